/*
 * Declares the views of the read-only register list item and the Register they show, plus static
 * factories that either inflate item_device_fragment_register_readonly or attach to a view already
 * inflated from it. The constructor receives each view once and keeps it in a final field. A
 * concrete subclass supplies setReadonlyregister and the rebinding logic. The deprecated overloads
 * take an explicit binding component, while the others pass DataBindingUtil's default component.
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
import android.widget.Switch;
import android.widget.TextView;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

public abstract class ItemDeviceFragmentRegisterReadonlyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout CLReadonlyregisterBack;
    @NonNull
    public final ConstraintLayout layoutRegisterItemReadOnlyRegister;
    @NonNull
    public final Switch swRegisterItemReadOnlyRegisterValue;
    @NonNull
    public final TextView tvRegisterItemReadOnlyRegisterAddress;
    @NonNull
    public final TextView tvRegisterItemReadOnlyRegisterName;
    @NonNull
    public final TextView tvRegisterItemReadOnlyRegisterValue;
    /**
     * The register now shown. It is null until a subclass writes it, and it becomes null again if
     * null is set.
     */
    @Bindable
    protected Register mReadonlyregister;

    /**
     * _localFieldCount tells the base class how many observed-object slots to keep; the view
     * arguments are stored as given.
     */
    protected ItemDeviceFragmentRegisterReadonlyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout CLReadonlyregisterBack, ConstraintLayout layoutRegisterItemReadOnlyRegister, Switch swRegisterItemReadOnlyRegisterValue, TextView tvRegisterItemReadOnlyRegisterAddress, TextView tvRegisterItemReadOnlyRegisterName, TextView tvRegisterItemReadOnlyRegisterValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CLReadonlyregisterBack = CLReadonlyregisterBack;
        this.layoutRegisterItemReadOnlyRegister = layoutRegisterItemReadOnlyRegister;
        this.swRegisterItemReadOnlyRegisterValue = swRegisterItemReadOnlyRegisterValue;
        this.tvRegisterItemReadOnlyRegisterAddress = tvRegisterItemReadOnlyRegisterAddress;
        this.tvRegisterItemReadOnlyRegisterName = tvRegisterItemReadOnlyRegisterName;
        this.tvRegisterItemReadOnlyRegisterValue = tvRegisterItemReadOnlyRegisterValue;
    }

    /**
     * ItemDeviceFragmentRegisterReadonlyBindingImpl implements this by watching the register,
     * storing it in mReadonlyregister and requesting a rebind.
     */
    public abstract void setReadonlyregister(@Nullable Register readonlyregister);

    @Nullable
    public Register getReadonlyregister() {
        return mReadonlyregister;
    }

    @NonNull
    public static ItemDeviceFragmentRegisterReadonlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceFragmentRegisterReadonlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<ItemDeviceFragmentRegisterReadonlyBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_readonly, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDeviceFragmentRegisterReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceFragmentRegisterReadonlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the layout is inflated standalone and the
        // caller must add the root view itself.
        return ViewDataBinding.<ItemDeviceFragmentRegisterReadonlyBinding>inflateInternal(inflater, R.layout.item_device_fragment_register_readonly, null, false, component);
    }
    @NonNull
    public static ItemDeviceFragmentRegisterReadonlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceFragmentRegisterReadonlyBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from this layout; the cast assumes that the
        // view came from item_device_fragment_register_readonly.
        return (ItemDeviceFragmentRegisterReadonlyBinding)bind(component, view, R.layout.item_device_fragment_register_readonly);
    }
}
