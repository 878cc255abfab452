/*
 * Binds the device list item layout to a device bean and a presenter. It holds typed references to
 * the item's root and child views, keeps the two bindable variables, and offers static inflate and
 * bind entry points that all resolve to the item_device_fragment_device layout. The overloads
 * without a component pass the default binding component to their deprecated counterparts, which
 * hand the work to ViewDataBinding. Setting either variable is abstract, so a concrete subclass
 * decides whether and how each value reaches the views.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.device_fragment.presenter.DeviceListPresenter;

public abstract class ItemDeviceFragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CLDeviceBack;

  @NonNull
  public final ImageView imDevicetype;

  @NonNull
  public final ImageButton ivDeviceitemDevice;

  @NonNull
  public final TextView tvDeviceItemDeviceConfig;

  @NonNull
  public final TextView tvDeviceItemDeviceMaster;

  @NonNull
  public final TextView tvDeviceItemDeviceName;

  /**
   * Readable through getDevicePresenter; whether setting it refreshes any view depends on the
   * subclass setter.
   */
  @Nullable
  @Bindable
  protected DeviceListPresenter mDevicePresenter;

  /**
   * The device whose values the item shows; the annotation allows null, so the subclass has to
   * cope with a missing device.
   */
  @Nullable
  @Bindable
  protected DeviceBean mDevice;

  /**
   * _localFieldCount tells the base class how many observable objects this binding can watch; each
   * view reference is final, so it is assigned once here and never replaced.
   */
  protected ItemDeviceFragmentDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout CLDeviceBack, ImageView imDevicetype,
      ImageButton ivDeviceitemDevice, TextView tvDeviceItemDeviceConfig,
      TextView tvDeviceItemDeviceMaster, TextView tvDeviceItemDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CLDeviceBack = CLDeviceBack;
    this.imDevicetype = imDevicetype;
    this.ivDeviceitemDevice = ivDeviceitemDevice;
    this.tvDeviceItemDeviceConfig = tvDeviceItemDeviceConfig;
    this.tvDeviceItemDeviceMaster = tvDeviceItemDeviceMaster;
    this.tvDeviceItemDeviceName = tvDeviceItemDeviceName;
  }

  public abstract void setDevicePresenter(@Nullable DeviceListPresenter devicePresenter);

  @Nullable
  public DeviceListPresenter getDevicePresenter() {
    return mDevicePresenter;
  }

  public abstract void setDevice(@Nullable DeviceBean device);

  @Nullable
  public DeviceBean getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemDeviceFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers avoid the deprecated overload while still reaching
    // the same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflated item takes layout params from the
    // parent but is not added to it, which suits list items.
    return ViewDataBinding.<ItemDeviceFragmentDeviceBinding>inflateInternal(inflater, R.layout.item_device_fragment_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<ItemDeviceFragmentDeviceBinding>inflateInternal(inflater, R.layout.item_device_fragment_device, null, false, component);
  }

  public static ItemDeviceFragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceFragmentDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or creates the binding for this layout on an already inflated view; the
    // cast only holds if the view came from that layout.
    return (ItemDeviceFragmentDeviceBinding)bind(component, view, R.layout.item_device_fragment_device);
  }
}
