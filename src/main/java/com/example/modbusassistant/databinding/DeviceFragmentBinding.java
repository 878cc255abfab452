/*
 * Gives typed access to the RecyclerView in the device_fragment layout, along with static methods
 * to create or attach a binding for it. inflate builds new views from device_fragment, and bind
 * wraps views that already exist. No variables are declared, so the binding serves purely as a
 * view holder.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.modbusassistant.R;

public abstract class DeviceFragmentBinding extends ViewDataBinding {
  public final RecyclerView rvDeviceFragmentDevice;

  /**
   * The subclass supplies rvDeviceFragmentDevice from the view it maps for this layout.
   */
  protected DeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDeviceFragmentDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDeviceFragmentDevice = rvDeviceFragmentDevice;
  }

  public static DeviceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_fragment, root, attachToRoot, component);
  }

  /**
   * Creates a detached view tree: the parent is null and attachToRoot is false.
   */
  public static DeviceFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DeviceFragmentBinding>inflateInternal(inflater, R.layout.device_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from device_fragment and returns the binding for it.
   */
  public static DeviceFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentBinding bind(View view, Object component) {
    return (DeviceFragmentBinding)bind(component, view, R.layout.device_fragment);
  }
}
