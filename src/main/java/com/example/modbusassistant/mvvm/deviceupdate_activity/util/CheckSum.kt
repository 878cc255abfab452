/*
 * Checks a frame whose last byte is chosen so that all bytes together sum to zero in their low
 * eight bits.
 */
package com.example.modbusassistant.mvvm.deviceupdate_activity.util

class CheckSum {
    /*
    进行累加和校验
    有一个字节数组,最后一个字节是校验和,
    其余字节的累加和加上校验和的低8位应为0 用法:
    CheckSum().checkSumByte(bytes)

    非累加和校验请自行重写
     */

    fun checkSumByte(bytes: ByteArray): Boolean {
        val sum: Int = bytes.sum() - bytes.last()//最后一个字节不要加
        val check = (sum % 256).toUByte()
        // 256.toByte() is 0. For example, with 01 02 FD the sum is 3 + 253 = 256, whose low byte
        // is 0, so the result is true.
        return (check + bytes.last().toUByte()).toByte() == 256.toByte()
    }
}
