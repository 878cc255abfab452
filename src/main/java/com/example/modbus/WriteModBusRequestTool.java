/*
 * Builds one Modbus RTU request frame for each of the four write functions: 05, 15, 06 and 16.
 * Each method wraps the matching modbus4j request in an RtuMessageRequest and returns its frame
 * bytes, or null if the library throws ModbusTransportException. Unlike the read builders,
 * writeOffset goes to the library as given, with no last-four-digits-minus-one conversion and no
 * paging, so callers pass the zero-based offset themselves.
 */
package com.example.modbus;

import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.msg.WriteCoilRequest;
import com.serotonin.modbus4j.msg.WriteCoilsRequest;
import com.serotonin.modbus4j.msg.WriteRegisterRequest;
import com.serotonin.modbus4j.msg.WriteRegistersRequest;
import com.serotonin.modbus4j.serial.rtu.RtuMessageRequest;

public class WriteModBusRequestTool {
    /**
     * Instance :
     * 每次返回新的实例
     *
     * @return WriteModBusRequestTool
     */
    public static WriteModBusRequestTool Instance(){
        return new WriteModBusRequestTool();
    }

    /**
     * WriteCoilRequestData : 写线圈 05
     *
     * @param slaveId
     * @param writeOffset
     * @param writevalue
     * @return byte[]
     */
    public byte[] WriteCoilRequestData(int slaveId, int writeOffset, boolean writevalue)
    {
        try{
            // Under the Modbus standard, a single-coil write carries 0xFF00 for true and 0x0000
            // for false.
            WriteCoilRequest writeCoilRequest = new WriteCoilRequest(slaveId,writeOffset,writevalue);
            RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(writeCoilRequest);
            return rtuMessageRequest.getMessageData();
        } catch (ModbusTransportException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * WriteCoilsRequestData : 写多个线圈 15
     *
     * @param slaveId
     * @param writeOffset
     * @param writevalue
     * @return byte[]
     */
    public  byte[] WriteCoilsRequestData(int slaveId, int writeOffset, boolean[] writevalue)
    {
        try{
            // The array length sets the coil count, and the library packs the values eight coils
            // per byte into the frame.
            WriteCoilsRequest writeCoilsRequest = new WriteCoilsRequest(slaveId,writeOffset,writevalue);
            RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(writeCoilsRequest);
            return rtuMessageRequest.getMessageData();
        } catch (ModbusTransportException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * WriteRegisterRequestData : 写寄存器06
     *
     * @param slaveId
     * @param writeOffset
     * @param writevalue
     * @return byte[]
     */
    public byte[] WriteRegisterRequestData(int slaveId, int writeOffset, int  writevalue)
    {
        try{
            // A Modbus register holds 16 bits, so a value outside that range cannot be carried as
            // given.
            WriteRegisterRequest writeRegisterRequest = new WriteRegisterRequest(slaveId,writeOffset,writevalue);
            RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(writeRegisterRequest);
            return rtuMessageRequest.getMessageData();
        } catch (ModbusTransportException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * WriteRegistersRequestData : 写多个寄存器 16
     *
     * @param slaveId
     * @param writeOffset
     * @param writevalue
     * @return byte[]
     */
    public byte[] WriteRegistersRequestData(int slaveId,int writeOffset, short[] writevalue)
    {
        try{
            // Each short becomes one register, and the array length sets the register count and
            // byte count in the frame.
            WriteRegistersRequest writeRegistersRequest= new WriteRegistersRequest(slaveId,writeOffset,writevalue);
            RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(writeRegistersRequest);
            return rtuMessageRequest.getMessageData();
        } catch (ModbusTransportException e) {
            e.printStackTrace();
            return null;
        }
    }
}
