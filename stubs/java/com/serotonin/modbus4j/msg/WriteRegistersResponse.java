// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

/** Reply to function 16: start offset and number of registers written. */
public class WriteRegistersResponse extends WriteResponse {
    @Override
    public byte getFunctionCode() {
        return 16;
    }
}
