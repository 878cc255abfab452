package com.example.extend;

import android.arch.lifecycle.MutableLiveData;

/**
 * MutableLiveData with an explicit "no value yet" flag that is kept apart from getValue().
 */
public class CheckNullLiveData<T> extends MutableLiveData<T> {
    private boolean isNull;

    public void setNull(boolean isNull) {
        this.isNull = isNull;
    }

    public boolean isNull() {
        return isNull;
    }
}
