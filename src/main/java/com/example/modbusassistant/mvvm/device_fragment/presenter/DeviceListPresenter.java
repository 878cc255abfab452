/*
 * Routes device-list actions to other screens. getRegister opens ControlActivity for the given
 * device. The child-click listener opens AddActivity for the device at the clicked position with
 * Type set to 1. Both pass the DeviceBean under the same extra key, which the receiving activities
 * must read back.
 */
package com.example.modbusassistant.mvvm.device_fragment.presenter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.view.AddActivity;
import com.example.modbusassistant.mvvm.control_activity.view.ControlActivity;

/**
 * 设备列表逻辑
 */
public class DeviceListPresenter {

    public void getRegister(View view, DeviceBean bean){
        view.getContext().startActivity(new Intent(view.getContext(), ControlActivity.class).putExtra("单个设备对象", bean));
    }

    public BaseQuickAdapter.OnItemChildClickListener getChilcdItemClickAdapter() {
        return new ChilcdItemClickAdapter();
    }

    private class ChilcdItemClickAdapter implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only taps on the icon act; other child views registered for clicks are ignored.
            if (view.getId() == R.id.iv_deviceitem_device) {
                view.getContext().startActivity(new Intent(view.getContext(), AddActivity.class)
                        .putExtra("单个设备对象", (DeviceBean) adapter.getItem(position)).putExtra("Type", 1));
            }
        }
    }

}
