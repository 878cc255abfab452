package com.example.modbusassistant.mvvm.device_fragment.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;

/**
 * 设备列表逻辑
 */
public class DeviceListPresenter {

    public void getRegister(View view, DeviceBean bean){

    }

    /**
     * Receives clicks on item child views that an adapter registered with addOnClickListener.
     */
    private class ChilcdItemClickAdapter implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }
    }

}
