/*
 * Reads the result out of write-function response frames (05, 15, 06, 16) parsed through
 * ByteDataToResponse. Each method parses the frame once to test for null and again to read it, and
 * a frame of another function type makes the cast throw ClassCastException.
 */
package com.example.modbus;

import com.serotonin.modbus4j.msg.WriteCoilResponse;
import com.serotonin.modbus4j.msg.WriteCoilsResponse;
import com.serotonin.modbus4j.msg.WriteRegisterResponse;
import com.serotonin.modbus4j.msg.WriteRegistersResponse;

public class WriteModBusResponseTool {
    /**
     * WriteCoilResponseData : 写线圈 05
     *
     * @param data
     * @return boolean 写入的值，解析失败返回false
     */
    public boolean WriteCoilResponseData(byte[] data)
    {
        if(ByteDataToResponse.byteDataToResponse(data) == null) return false;
        // Returns the coil value the device echoed back, so false can mean either a parse failure
        // or an echoed false.
        return ((WriteCoilResponse) ByteDataToResponse.byteDataToResponse(data)).isWriteValue();
    }
    /**
     * WriteCoilsResponseData : 写多个线圈 15
     *
     * @param data
     * @return byte 异常码，解析失败返回5
     *
     */
    public byte WriteCoilsResponseData(byte[] data)
    {
        // 5 is returned when the frame does not parse; otherwise the result is the response's own
        // exception code.
        if(ByteDataToResponse.byteDataToResponse(data) == null) return 5;
        WriteCoilsResponse response = (WriteCoilsResponse) ByteDataToResponse.byteDataToResponse(data);
        // The 0 branch is reached only if the second parse returns null after the first one
        // succeeded.
        return  response != null ? response.getExceptionCode() : 0;
    }
    /**
     * WriteRegisterResponseData : 写寄存器 06
     *
     * @param data
     * @return byte 异常码，解析失败返回5
     */
    public byte WriteRegisterResponseData(byte[] data)
    {
        if(ByteDataToResponse.byteDataToResponse(data) == null) return 5;
        WriteRegisterResponse response= (WriteRegisterResponse) ByteDataToResponse.byteDataToResponse(data);
        return   response != null ? response.getExceptionCode(): 0;
    }
    /**
     * WriteRegistersResponseData : 写多个寄存器 16
     *
     * @param data
     * @return byte 异常码，解析失败返回5
     */
    public byte WriteRegistersResponseData(byte[] data)
    {
        if(ByteDataToResponse.byteDataToResponse(data) == null) return 5;
        WriteRegistersResponse response= (WriteRegistersResponse) ByteDataToResponse.byteDataToResponse(data);
        return  response != null ? response.getExceptionCode() : 0;
    }
}
