/*
 * Builds one read request per Modbus data area for a device, covering the span from that area's
 * lowest to its highest register address. The requests go into a single static RTURequestModels,
 * which getModels returns. Each call overwrites the previous device's requests, so read the models
 * only after makeModBusRTURuquest has run.
 */
package com.example.modbusassistant.mvvm.control_activity.util;

import com.example.modbus.ReadModBusRequestTool;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.model.Register;
import com.example.modbusassistant.mvvm.control_activity.model.RTURequestModels;

public class ModbusRequest {
    private static RTURequestModels models =new RTURequestModels();
    public static void makeModBusRTURuquest(DeviceBean deviceBean){
        // One range per Modbus type (item type 1..4), from its lowest to its highest address.
        int[] first = new int[5], last = new int[5], count = new int[5];
        for (Register register : deviceBean.getRegisters()) {
            // The item type indexes arrays of length 5, so any type outside 0..4 throws
            // ArrayIndexOutOfBoundsException.
            int type = register.getItemType();
            // first uses 0 to mean unset. For example, type-1 addresses 3, 7 and 5 give first 3,
            // last 7 and count 5.
            if (first[type] == 0 || register.getAddress() < first[type]) first[type] = register.getAddress();
            if (register.getAddress() > last[type]) last[type] = register.getAddress();
        }
        // A type without registers keeps count 0, which gives an empty list.
        for (int type = 1; type < 5; type++) if (last[type] != 0) count[type] = last[type] - first[type] + 1;
        ReadModBusRequestTool tool = ReadModBusRequestTool.Instance();
        int slave = deviceBean.getSlaveAddress();
        // Each request reads the whole span, gaps included, from the device's slave address.
        models.setCoil(tool.ReadCoilsRequestData(slave, first[Register.COIL], count[Register.COIL]));
        models.setDiscreteInput(tool.ReadDiscreteInputsRequestData(slave, first[Register.DiscreteInput], count[Register.DiscreteInput]));
        models.setReadOnlyRegister(tool.ReadInputRegistersRequestData(slave, first[Register.ReadOnlyRegister], count[Register.ReadOnlyRegister]));
        models.setReadWriteRegister(tool.ReadHoldingRegistersRequestData(slave, first[Register.ReadWriteRegister], count[Register.ReadWriteRegister]));
    }

    public static RTURequestModels getModels() {
        return models;
    }
}
