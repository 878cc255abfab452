/*
 * Holds the read-request frames for one device, as four lists of byte arrays: coils, discrete
 * inputs, input registers and holding registers. ModbusRequest.makeModBusRTURuquest fills all four
 * in one pass. The getters hand back the stored list itself, not a copy.
 */
package com.example.modbusassistant.mvvm.control_activity.model;

import java.util.List;

public class RTURequestModels {
    /**
     * Each list stays null until its setter is called.
     */
    private List<byte[]> Coil;
    private List<byte[]> DiscreteInput;
    private List<byte[]> ReadOnlyRegister;
    private List<byte[]> ReadWriteRegister;

    public List<byte[]> getCoil() {
        return Coil;
    }

    public void setCoil(List<byte[]> coil) {
        Coil = coil;
    }

    public List<byte[]> getDiscreteInput() {
        return DiscreteInput;
    }

    public void setDiscreteInput(List<byte[]> discreteInput) {
        DiscreteInput = discreteInput;
    }

    public List<byte[]> getReadOnlyRegister() {
        return ReadOnlyRegister;
    }

    public void setReadOnlyRegister(List<byte[]> readOnlyRegister) {
        ReadOnlyRegister = readOnlyRegister;
    }

    public List<byte[]> getReadWriteRegister() {
        return ReadWriteRegister;
    }

    public void setReadWriteRegister(List<byte[]> readWriteRegister) {
        ReadWriteRegister = readWriteRegister;
    }
}
