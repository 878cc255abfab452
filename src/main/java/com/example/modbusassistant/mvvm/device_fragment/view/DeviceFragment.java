package com.example.modbusassistant.mvvm.device_fragment.view;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.data_base.DeviceDataBase;
import com.example.modbusassistant.R;
import com.example.modbusassistant.databinding.DeviceFragmentBinding;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.device_fragment.adapter.DeviceAdapter;
import com.example.modbusassistant.mvvm.device_fragment.presenter.DeviceListPresenter;
import com.example.modbusassistant.mvvm.device_fragment.viewmodel.DeviceViewModel;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */
public class DeviceFragment extends Fragment {
    DeviceFragmentBinding binding;
    DeviceViewModel deviceViewModel;
    DeviceListPresenter devicePresenter;
    DeviceAdapter deviceAdapter;
    /**
     * 适配器持有的列表，数据变化时就地替换内容
     */
    List<DeviceBean> deviceBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.device_fragment, container, false);
        deviceViewModel = ViewModelProviders.of(this).get(DeviceViewModel.class);
        devicePresenter = new DeviceListPresenter();
        deviceAdapter = new DeviceAdapter(R.layout.item_device_fragment_device, deviceBeans);
        binding.rvDeviceFragmentDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDeviceFragmentDevice.setAdapter(deviceAdapter);
        //点击设备进入控制界面
        deviceAdapter.setOnItemClickListener((adapter, view, position) ->
            devicePresenter.getRegister(view, deviceAdapter.getItem(position)));
        //点击编辑按钮进入编辑界面
        deviceAdapter.setOnItemChildClickListener(devicePresenter.getChilcdItemClickAdapter());
        deviceViewModel.getListLiveData().observe(getViewLifecycleOwner(), list -> {
            deviceBeans.clear();
            deviceBeans.addAll(list);
            deviceAdapter.notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        //从数据库重新读取设备
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceDataBase deviceDataBase : LitePal.findAll(DeviceDataBase.class)) {
            list.add(new DeviceBean().fromJson(deviceDataBase));
        }
        deviceViewModel.setListLiveData(list);
    }
}
