// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

/** Reply to function 4. */
public class ReadInputRegistersResponse extends ReadResponse {
    @Override
    public byte getFunctionCode() {
        return 4;
    }
}
