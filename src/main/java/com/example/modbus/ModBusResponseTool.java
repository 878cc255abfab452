/*
 * Parses one Modbus RTU response frame into a modbus4j response object by wrapping the bytes in a
 * ByteQueue and running an RtuMessageParser over them. Any exception while parsing is printed and
 * the method returns null, which every caller in this package checks for.
 */
package com.example.modbus;

import com.serotonin.modbus4j.msg.ModbusResponse;
import com.serotonin.modbus4j.serial.rtu.RtuMessageParser;
import com.serotonin.modbus4j.serial.rtu.RtuMessageResponse;
import com.serotonin.modbus4j.sero.util.queue.ByteQueue;

public class ModBusResponseTool {

    public static ModbusResponse getModbusResponse(byte[] data){
        ByteQueue byteQueue = new ByteQueue(data);
        try {
            // Passing true makes the parser read the bytes as a response coming back to a master,
            // not as a request.
            RtuMessageParser rtuMessageParser = new RtuMessageParser(true);

            RtuMessageResponse response = (RtuMessageResponse) rtuMessageParser.parseMessage(byteQueue);
            return response.getModbusResponse();
        }catch (Exception e){
            e.printStackTrace();
            System.out.println("转换ModBusResponse 错误" + e);
        }
        return null;
    }



}
