package com.example.enumutil;

/**
 * Device connection type. 串口设备 must stay first (ordinal 0 = serial); every other constant is an
 * IP device. Gson stores the constant names, so do not rename them.
 */
public enum DeviceTypeEnum {
    串口设备, IP设备
}
