// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

/** Reply to function 15: start offset and number of coils written. */
public class WriteCoilsResponse extends WriteResponse {
    @Override
    public byte getFunctionCode() {
        return 15;
    }
}
