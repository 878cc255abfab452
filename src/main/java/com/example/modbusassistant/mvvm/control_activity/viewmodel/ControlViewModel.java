/*
 * Holds the register list shown on the control screen in one LiveData. Both the getter and the
 * setter create it on first use, so observers and the setter always share the same instance.
 */
package com.example.modbusassistant.mvvm.control_activity.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.example.modbusassistant.mvvm.add_activity.model.Register;

import java.util.List;

public class ControlViewModel extends ViewModel {
    MutableLiveData<List<Register>> listLiveData;

    public MutableLiveData<List<Register>> getListLiveData() {
        if (listLiveData==null){
            listLiveData=new MutableLiveData<>();
        }
        return listLiveData;
    }

    public void setListLiveData(List<Register> values) {
        if (listLiveData==null){
            listLiveData=new MutableLiveData<>();
        }
        // setValue must run on the main thread, per the LiveData contract.
        this.listLiveData.setValue(values);
    }
}
