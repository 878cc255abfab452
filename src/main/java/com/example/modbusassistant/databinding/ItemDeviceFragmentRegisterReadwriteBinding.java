/*
 * Declares the views of the read-write register list item, including an image view, along with the
 * Register they show and static factories for the item_device_fragment_register_readwrite layout.
 * The constructor stores each view once in a final field. A concrete subclass supplies
 * setReadwriteregister and the rebinding. The inflate overloads create a new view tree, while bind
 * attaches to a view already inflated from this layout. The deprecated overloads take an explicit
 * binding component, and the others pass DataBindingUtil's default one.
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

public abstract class ItemDeviceFragmentRegisterReadwriteBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout CLReadwriteregisterBack;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ConstraintLayout layoutRegisterItemReadWriteRegister;
    @NonNull
    public final Switch swRegisterItemReadWriteRegisterValue;
    @NonNull
    public final TextView tvRegisterItemReadWriteRegisterAddress;
    @NonNull
    public final TextView tvRegisterItemReadWriteRegisterName;
    @NonNull
    public final TextView tvRegisterItemReadWriteRegisterValue;
    /**
     * getReadwriteregister only reads this field, so it returns null until a subclass writes a
     * register into it.
     */
    @Bindable
    protected Register mReadwriteregister;

    /**
     * _localFieldCount sets how many observed-object slots the base class tracks; the seven views
     * are stored exactly as passed.
     */
    protected ItemDeviceFragmentRegisterReadwriteBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout CLReadwriteregisterBack, ImageView imageView2, ConstraintLayout layoutRegisterItemReadWriteRegister, Switch swRegisterItemReadWriteRegisterValue, TextView tvRegisterItemReadWriteRegisterAddress, TextView tvRegisterItemReadWriteRegisterName, TextView tvRegisterItemReadWriteRegisterValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CLReadwriteregisterBack = CLReadwriteregisterBack;
        this.imageView2 = imageView2;
        this.layoutRegisterItemReadWriteRegister = layoutRegisterItemReadWriteRegister;
        this.swRegisterItemReadWriteRegisterValue = swRegisterItemReadWriteRegisterValue;
        this.tvRegisterItemReadWriteRegisterAddress = tvRegisterItemReadWriteRegisterAddress;
        this.tvRegisterItemReadWriteRegisterName = tvRegisterItemReadWriteRegisterName;
        this.tvRegisterItemReadWriteRegisterValue = tvRegisterItemReadWriteRegisterValue;
    }

    /**
     * Declared abstract so a concrete binding decides how a new register is watched and how the
     * views are rebound.
     */
    public abstract void setReadwriteregister(@Nullable Register readwriteregister);

    @Nullable
    public Register getReadwriteregister() {
        return mReadwriteregister;
    }

    @NonNull
    public static ItemDeviceFragmentRegisterReadwriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceFragmentRegisterReadwriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<ItemDeviceFragmentRegisterReadwriteBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_readwrite, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDeviceFragmentRegisterReadwriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceFragmentRegisterReadwriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // wherever it is needed.
        return ViewDataBinding.<ItemDeviceFragmentRegisterReadwriteBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_readwrite, null, false, component);
    }
    @NonNull
    public static ItemDeviceFragmentRegisterReadwriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceFragmentRegisterReadwriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from
        // item_device_fragment_register_readwrite.
        return (ItemDeviceFragmentRegisterReadwriteBinding)bind(component, view, R.layout.item_device_fragment_register_readwrite);
    }
}
