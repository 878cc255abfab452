// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

/** Reply to function 5: the echoed coil offset and value. */
public class WriteCoilResponse extends WriteResponse {
    @Override
    public byte getFunctionCode() {
        return 5;
    }

    public boolean isWriteValue() {
        return word == 0xFF00;
    }
}
