package com.example.util

open class ByteArrayReverse {
    companion object {
        /**
         * 将byte 数组 反向排列
         * 例如你的数据是 12 34 56 78 那么使用之后 数组的值将变成 78 56 34 12
         * @param bytes 输入byte 数组
         * @return   反向排列好的数组
         */
        fun byteReverse(bytes:ByteArray):ByteArray{
            // The result is a new array, and the input stays unchanged.
            return bytes.reversedArray()
        }
        /**
         * 高字节在前的byte数组转成 低字节在前的数组
         * 例如你的数据是12 34 56 78 那么这个数据实际会被返回 56 78 12 34
         * @param bigBytes 至少4个字节的输入数组
         * @return 前后两个字交换后的4字节数组
         */
        fun bigBytesToSmall(bigBytes:ByteArray) :ByteArray{
            // Only the first four bytes are used. Fewer than four throws an index exception, and
            // any extra bytes are dropped.
            val rel:ByteArray = ByteArray(4)
            rel[0] = bigBytes[2]
            rel[1] = bigBytes[3]
            rel[2] = bigBytes[0]
            rel[3] = bigBytes[1]
            return rel
        }
    }
}
