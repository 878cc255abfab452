// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

/** Reply to function 2. */
public class ReadDiscreteInputsResponse extends ReadResponse {
    @Override
    public byte getFunctionCode() {
        return 2;
    }
}
