// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

/** Reply to function 6: the echoed register offset and value. */
public class WriteRegisterResponse extends WriteResponse {
    @Override
    public byte getFunctionCode() {
        return 6;
    }
}
