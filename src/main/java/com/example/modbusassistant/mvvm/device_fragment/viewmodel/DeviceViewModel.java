package com.example.modbusassistant.mvvm.device_fragment.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;

import java.util.List;

/**
 * 设备列表ViewModel
 */
public class DeviceViewModel extends ViewModel {
    MutableLiveData<List<DeviceBean>> listLiveData;

    public MutableLiveData<List<DeviceBean>> getListLiveData() {
        if (listLiveData==null){
            listLiveData=new MutableLiveData<>();
        }
        return listLiveData;
    }

    public void setListLiveData(List<DeviceBean> values) {
        getListLiveData().setValue(values);
    }
}
