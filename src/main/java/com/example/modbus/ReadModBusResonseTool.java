/*
 * Extracts the raw data bytes from read-function response frames (01 to 04) by parsing them
 * through ByteDataToResponse and casting to the matching modbus4j response type. Each method
 * parses the frame twice, once to test for null and once to read the data, and returns null when
 * parsing fails.
 */
package com.example.modbus;

import com.serotonin.modbus4j.msg.ReadCoilsResponse;
import com.serotonin.modbus4j.msg.ReadDiscreteInputsResponse;
import com.serotonin.modbus4j.msg.ReadHoldingRegistersResponse;
import com.serotonin.modbus4j.msg.ReadInputRegistersResponse;

public class ReadModBusResonseTool {

    /**
     * ReadCoilsResponseData : 读线圈响应 01
     *
     * @param data
     * @return byte[]
     */
    public byte[] ReadCoilsResponseData(byte[] data){
        if(ByteDataToResponse.byteDataToResponse(data) == null) return null;
        // A frame of another function type makes this cast throw ClassCastException, which is not
        // caught. Coil data comes back bit-packed, eight coils per byte, with the lowest address
        // in the lowest bit of the first byte.
        return ((ReadCoilsResponse)ByteDataToResponse.byteDataToResponse(data)).getData();
    }

    /**
     * ReadDiscreteInputsResponseData : 读离散输入响应 02
     *
     * @param data
     * @return byte[]
     */
    public byte[] ReadDiscreteInputsResponseData(byte[] data){
        if (ByteDataToResponse.byteDataToResponse(data) == null)return null;
        return ((ReadDiscreteInputsResponse) ByteDataToResponse.byteDataToResponse(data)).getData();
    }
    /**
     * ReadInputRegistersResponseData : 04
     *
     * @param data
     * @return byte[]
     */
    public byte[] ReadInputRegistersResponseData(byte[] data){
        if (ByteDataToResponse.byteDataToResponse(data) == null)return null;
        return ((ReadInputRegistersResponse) ByteDataToResponse.byteDataToResponse(data)).getData();
    }

    /**
     * ReadHoldingRegistersResponseData : 03
     *
     * @param data
     * @return byte[]
     */
    public byte[] ReadHoldingRegistersResponseData(byte[] data) {
        if (ByteDataToResponse.byteDataToResponse(data) == null) return null;
        // Register data holds two bytes per register, high byte first, as the Modbus standard lays
        // them out.
        return ((ReadHoldingRegistersResponse) ByteDataToResponse.byteDataToResponse(data)).getData();

    }
}
