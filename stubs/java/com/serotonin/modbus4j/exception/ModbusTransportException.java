// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.exception;

/** A request that cannot be framed or a reply that cannot be parsed. */
public class ModbusTransportException extends Exception {
    public ModbusTransportException(String message) {
        super(message);
    }
}
