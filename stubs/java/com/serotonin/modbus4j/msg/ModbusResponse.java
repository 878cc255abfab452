// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.sero.util.queue.ByteQueue;

/**
 * A reply from one slave. An exception reply (function code with bit 0x80 set) keeps the
 * exception code and no data; a normal reply has exception code 0.
 */
public abstract class ModbusResponse {
    private int slaveId;
    private byte exceptionCode;

    public int getSlaveId() {
        return slaveId;
    }

    public abstract byte getFunctionCode();

    public byte getExceptionCode() {
        return exceptionCode;
    }

    abstract void readResponse(ByteQueue queue);

    /** Reads slave id, function code and body (no checksum) from the head of the queue. */
    public static ModbusResponse createModbusResponse(ByteQueue queue) throws ModbusTransportException {
        int slaveId = queue.popU1B();
        int functionCode = queue.popU1B();
        ModbusResponse response;
        switch (functionCode & 0x7f) {
            case 1: response = new ReadCoilsResponse(); break;
            case 2: response = new ReadDiscreteInputsResponse(); break;
            case 3: response = new ReadHoldingRegistersResponse(); break;
            case 4: response = new ReadInputRegistersResponse(); break;
            case 5: response = new WriteCoilResponse(); break;
            case 6: response = new WriteRegisterResponse(); break;
            case 15: response = new WriteCoilsResponse(); break;
            case 16: response = new WriteRegistersResponse(); break;
            default: throw new ModbusTransportException("Unsupported function code " + functionCode);
        }
        response.slaveId = slaveId;
        if ((functionCode & 0x80) != 0) response.exceptionCode = queue.pop();
        else response.readResponse(queue);
        return response;
    }
}
