package com.example.modbusassistant.mvvm.control_activity.util;

import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.control_activity.model.RTURequestModels;

public class ModbusRequest {
    /**
     * One models instance is shared by every caller of this class.
     */
    private static RTURequestModels models =new RTURequestModels();
    public static void makeModBusRTURuquest(DeviceBean deviceBean){

    }
}
