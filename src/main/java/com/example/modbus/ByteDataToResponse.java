/*
 * Package-private bridge that hands raw frame bytes to ModBusResponseTool for parsing.
 */
package com.example.modbus;

import com.serotonin.modbus4j.msg.ModbusResponse;

public class ByteDataToResponse {
    static ModbusResponse byteDataToResponse(byte[] bytes){
        return ModBusResponseTool.getModbusResponse(bytes);
    }
}
