/*
 * Binds the coil register list item layout: it holds typed references to the item's views,
 * including a switch, keeps a register and a view model as bindable variables, and exposes static
 * inflate and bind entry points for the item_device_fragment_register_coil layout. Overloads
 * without a component pass the default one to the deprecated versions, which delegate to
 * ViewDataBinding. Both setters are abstract, so a concrete subclass decides how each value
 * reaches the views.
 */
package com.example.modbusassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;
import com.example.modbusassistant.mvvm.device_fragment.viewmodel.DeviceViewModel;

public abstract class ItemDeviceFragmentRegisterCoilBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CLCoilregisterBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView swRegisterItemCoilAddress;

  @NonNull
  public final Switch swRegisterItemCoilValue;

  @NonNull
  public final TextView tvRegisterItemCoilName;

  /**
   * Readable through getViewmodel; whether setting it affects any view is up to the subclass
   * setter.
   */
  @Nullable
  @Bindable
  protected DeviceViewModel mViewmodel;

  /**
   * The register whose name, address and state the item shows; may be null.
   */
  @Nullable
  @Bindable
  protected Register mCoilregister;

  /**
   * The final view fields are assigned once here from the views the subclass located.
   */
  protected ItemDeviceFragmentRegisterCoilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout CLCoilregisterBack, ImageView imageView,
      ConstraintLayout layout, TextView swRegisterItemCoilAddress, Switch swRegisterItemCoilValue,
      TextView tvRegisterItemCoilName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CLCoilregisterBack = CLCoilregisterBack;
    this.imageView = imageView;
    this.layout = layout;
    this.swRegisterItemCoilAddress = swRegisterItemCoilAddress;
    this.swRegisterItemCoilValue = swRegisterItemCoilValue;
    this.tvRegisterItemCoilName = tvRegisterItemCoilName;
  }

  public abstract void setViewmodel(@Nullable DeviceViewModel viewmodel);

  @Nullable
  public DeviceViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setCoilregister(@Nullable Register coilregister);

  @Nullable
  public Register getCoilregister() {
    return mCoilregister;
  }

  @NonNull
  public static ItemDeviceFragmentRegisterCoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragmentRegisterCoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the item takes layout params from root but is not added to it.
    return ViewDataBinding.<ItemDeviceFragmentRegisterCoilBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_coil, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceFragmentRegisterCoilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragmentRegisterCoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root stays detached and gets no container layout params.
    return ViewDataBinding.<ItemDeviceFragmentRegisterCoilBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_coil, null, false, component);
  }

  public static ItemDeviceFragmentRegisterCoilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceFragmentRegisterCoilBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from the coil register layout.
    return (ItemDeviceFragmentRegisterCoilBinding)bind(component, view, R.layout.item_device_fragment_register_coil);
  }
}
