package com.example.enumutil;

/**
 * Register value type, in the order of R.array.regType. The first constant is the switch type
 * (Register.isSwitch()).
 */
public enum RegTypeEnum {
    开关, 有符号16位, 无符号16位
}
