/*
 * An observable model for one register: its name, Modbus type, register type, current value and
 * open flag, plus an address that encodes its Modbus type. The item type used by the multi-item
 * adapter comes from the Modbus type, and compareTo orders registers by the encoded address.
 * setModBusTypeEnum must be called before setAddress or getItemType, because both read it.
 */
package com.example.modbusassistant.mvvm.add_activity.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.enumutil.ModBusTypeEnum;
import com.example.enumutil.RegTypeEnum;
import com.example.modbusassistant.BR;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Register extends BaseObservable implements Comparable<Register>, MultiItemEntity, Serializable {
    /**
     * These values 1 to 4 are the range that getItemType returns for the first four ModBusTypeEnum
     * constants.
     */
    public static final int COIL = 1;
    public static final int DiscreteInput = 2;
    public static final int ReadOnlyRegister = 3;
    public static final int ReadWriteRegister = 4;

    @Expose
    private boolean isOpen = false;

    @Bindable
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
        notifyPropertyChanged(BR.open);
    }

    /**
     * Declared as Object and starting as an empty string, so callers must check its runtime type
     * before using it.
     */
    @Expose
    private Object value = "";

    @Bindable
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        notifyPropertyChanged(BR.value);
    }

    private RegTypeEnum RegType;

    @Bindable
    public RegTypeEnum getRegType() {
        return RegType;
    }

    public void setRegType(RegTypeEnum rte) {
        RegType = rte;
        notifyPropertyChanged(BR.regType);
    }

    private ModBusTypeEnum modBusTypeEnum;

    @Bindable
    public ModBusTypeEnum getModBusTypeEnum() {
        return modBusTypeEnum;
    }

    public void setModBusTypeEnum(ModBusTypeEnum modBusTypeEnum) {
        this.modBusTypeEnum = modBusTypeEnum;
        notifyPropertyChanged(BR.modBusTypeEnum);
    }

    private int Address;

    @Bindable
    public int getAddress() {
        return Address;
    }

    public void setAddress(int address) {
        // The Modbus type is added as a 10000-per-type offset. For example, ordinal 2 with address
        // 5 stores 30005. Passing getAddress back in would add the offset again, turning 30005
        // into 60005.
        Address = (modBusTypeEnum.ordinal() + 1) * 10000 + address;
        notifyPropertyChanged(BR.address);
    }

    private String Name;

    @Bindable
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
        notifyPropertyChanged(BR.name);
    }

    @Override
    public int getItemType() {
        // Adds one to the ordinal so item types start at 1.
        return modBusTypeEnum.ordinal() + 1;
    }

    /**
     * The two enum names are joined with no separator. When rte is null only the Modbus type name
     * is returned.
     */
    public static String modbusString(ModBusTypeEnum modBusTypeEnum, RegTypeEnum rte) {
        String result = "";
        if (rte != null)
            result += "" + modBusTypeEnum + rte;
        else result += modBusTypeEnum;
        return result;
    }


    public boolean isSwitch() {
        // True only for the first RegTypeEnum constant. RegType must not be null.
        if (RegType.ordinal() == 0)
            return true;
        else return false;
    }

    @Override
    public int compareTo(Register o) {
        if (Address < o.getAddress())
            return -1;
        else if (Address > o.getAddress())
            return 1;
        else return 0;
    }
}
