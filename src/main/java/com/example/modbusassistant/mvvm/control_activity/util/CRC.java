/*
 * Computes the Modbus RTU CRC-16: start value 0xFFFF, bits processed right-shifted with the
 * reflected polynomial 0xA001, and no final XOR. AddCrc appends the two CRC bytes to a frame.
 * CrcCheck runs the same loop over a whole frame including those bytes; an intact frame leaves a
 * remainder of 0.
 */
package com.example.modbusassistant.mvvm.control_activity.util;

/**
 * 生成循环冗余码(CRC)
 */
public class CRC {
    /**
     * CRC校验
     */
    public static boolean CrcCheck(byte[] arr_buff)
    {
        // An empty array leaves crc at 0xFFFF, so CrcCheck returns false for it.
        int crc = 0xFFFF;
        for (int i = 0; i < arr_buff.length; i++)
        {
            crc = (crc ^ (arr_buff[i] & 0xFF)); //byte转int &0xff
            for (int j = 0; j < 8; j++)
            {
                if ((crc & 0x0001) != 0) {
                    // When the low bit is set, shift right and fold in the polynomial; otherwise
                    // just shift.
                    crc = (crc >> 1) ^ 0xA001;
                }else {crc = crc >> 1; }
            }
        }
        return crc == 0;
    }
    public static byte[] AddCrc(byte[] arr_buff)
    {
        int crc = 0xFFFF;
        for (int i = 0; i < arr_buff.length; i++){
            crc = (crc ^ (arr_buff[i] & 0xFF)); //byte转int &0xff
            for (int j = 0; j < 8; j++){
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                }else {crc = crc >> 1; }
            }
        }
        // Low byte first, as Modbus RTU sends it. An empty input gives the two bytes 0xFF, 0xFF.
        byte[] crcArray={(byte)(crc&0xff),(byte)((crc>>8)&0xff)};
        byte[] resultarr=new byte[arr_buff.length+2];
        System.arraycopy(arr_buff, 0, resultarr, 0, arr_buff.length);
        System.arraycopy(crcArray, 0, resultarr, arr_buff.length, crcArray.length);
        return resultarr;
    }
}
