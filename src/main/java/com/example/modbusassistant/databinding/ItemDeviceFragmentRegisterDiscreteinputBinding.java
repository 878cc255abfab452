/*
 * Binds the discrete input list item layout to a single register: it holds typed references to two
 * layouts and two text views, keeps the register as the only bindable variable, and offers static
 * inflate and bind entry points tied to the item_device_fragment_register_discreteinput layout.
 * Overloads without a component pass the default one to deprecated versions that delegate to
 * ViewDataBinding. The setter is abstract, so a concrete subclass decides how the register reaches
 * the views.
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
import android.widget.TextView;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

public abstract class ItemDeviceFragmentRegisterDiscreteinputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CLInputregisterBack;

  @NonNull
  public final ConstraintLayout latoutInput;

  @NonNull
  public final TextView swRegisterItemInputAddress;

  @NonNull
  public final TextView tvRegisterItemInputName;

  /**
   * May be null; the getter returns whatever the subclass setter last stored.
   */
  @Nullable
  @Bindable
  protected Register mInputregister;

  /**
   * The final view fields are assigned once here from the views the subclass located.
   */
  protected ItemDeviceFragmentRegisterDiscreteinputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout CLInputregisterBack, ConstraintLayout latoutInput,
      TextView swRegisterItemInputAddress, TextView tvRegisterItemInputName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CLInputregisterBack = CLInputregisterBack;
    this.latoutInput = latoutInput;
    this.swRegisterItemInputAddress = swRegisterItemInputAddress;
    this.tvRegisterItemInputName = tvRegisterItemInputName;
  }

  /**
   * Abstract, so how the register reaches the views, and whether it is observed, is up to the
   * subclass.
   */
  public abstract void setInputregister(@Nullable Register inputregister);

  @Nullable
  public Register getInputregister() {
    return mInputregister;
  }

  @NonNull
  public static ItemDeviceFragmentRegisterDiscreteinputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers avoid the deprecated overload while reaching the
    // same inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragmentRegisterDiscreteinputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the item takes layout params from root but is not added to it.
    return ViewDataBinding.<ItemDeviceFragmentRegisterDiscreteinputBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_discreteinput, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceFragmentRegisterDiscreteinputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragmentRegisterDiscreteinputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root stays detached and gets no container layout params.
    return ViewDataBinding.<ItemDeviceFragmentRegisterDiscreteinputBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_discreteinput, null, false, component);
  }

  public static ItemDeviceFragmentRegisterDiscreteinputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceFragmentRegisterDiscreteinputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or creates the binding for an already inflated view; the cast only holds
    // if the view came from the discrete input layout.
    return (ItemDeviceFragmentRegisterDiscreteinputBinding)bind(component, view, R.layout.item_device_fragment_register_discreteinput);
  }
}
