/*
 * Shows DeviceBean rows through data-binding layouts inside a BaseQuickAdapter list. getItemView
 * inflates each row with DataBindingUtil and stores the binding in the row view's tag.
 * DeviceViewHolder.getBinding reads that tag back, and convert then puts the item into the device
 * variable. Clicks on the row's icon are passed to the adapter's child-click listener.
 */
package com.example.modbusassistant.mvvm.device_fragment.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceBean, DeviceAdapter.DeviceViewHolder> {
    public DeviceAdapter(int layoutResId, List<DeviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(DeviceViewHolder helper, DeviceBean item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(BR.device, item);
        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous item.
        binding.executePendingBindings();
        // Without this registration, taps on the icon never reach OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_deviceitem_device);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        ViewDataBinding binding =
                DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout with no data-binding root returns null. The fallback view then has no binding
        // tag for getBinding to read.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class DeviceViewHolder extends BaseViewHolder {
        public DeviceViewHolder(View view) {
            super(view);
        }
        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

}
