package com.example.enumutil;

/**
 * Modbus data area. The order is the spinner order and ordinal()+1 is the item type and the
 * ten-thousands prefix of Register addresses (coil 1, discrete input 2, input 3, holding 4).
 */
public enum ModBusTypeEnum {
    线圈, 离散输入, 输入寄存器, 保持寄存器
}
