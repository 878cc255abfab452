/*
 * Shows a register's name and address as text and its open state on a switch, rewriting only the
 * views whose source properties changed. setCoilregister watches the register in observable slot 0
 * and marks it dirty, and property events on it go through onFieldChange, each mapped to one bit.
 * executeBindings snapshots and clears the flags under the lock, then reads and writes only what
 * the bits select. The view model is only stored and never causes a rebind.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;
import com.example.modbusassistant.mvvm.device_fragment.viewmodel.DeviceViewModel;

public class ItemDeviceFragmentRegisterCoilBindingImpl extends ItemDeviceFragmentRegisterCoilBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two id-only views take slots 4 and 5, after the four tagged views at 0 to 3.
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }
    /**
     * -1 keeps everything pending until invalidateAll in the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceFragmentRegisterCoilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceFragmentRegisterCoilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 feeds imageView and slot 4 feeds layout, matching sViewsWithIds; one observed
        // local field, the register.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.CLCoilregisterBack.setTag(null);
        this.swRegisterItemCoilAddress.setTag(null);
        this.swRegisterItemCoilValue.setTag(null);
        this.tvRegisterItemCoilName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes all three masks (0x25, 0x31, 0x29), so the first pass writes every
                // view; with no register that gives null name text, an address of "0" and an
                // unchecked switch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than coilregister or viewmodel returns false and changes nothing.
        if (BR.coilregister == variableId) {
            setCoilregister((Register) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoilregister(@Nullable Register Coilregister) {
        // Replaces the observed register in slot 0, so only the current register can trigger
        // rebinds.
        updateRegistration(0, Coilregister);
        this.mCoilregister = Coilregister;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coilregister);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable DeviceViewModel Viewmodel) {
        // Sets no flag and requests no rebind; executeBindings never reads the view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoilregister((Register) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoilregister(Register Coilregister, int fieldId) {
        // 0x1 stands for the whole register and passes every mask; name, open and address map to
        // 0x4, 0x8 and 0x10, each selecting one view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.open) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean coilregisterOpen = false;
        java.lang.String coilregisterNameJavaLangString = null;
        java.lang.String coilregisterAddressJavaLangString = null;
        com.example.modbusassistant.mvvm.add_activity.model.Register coilregister = mCoilregister;
        int coilregisterAddress = 0;

        // 0x3d is every bit except 0x2. Example: a change to open sets 0x8, which passes only 0x29,
        // so only the switch is updated.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                if (coilregister != null) {
                    // read coilregister.name
                    coilregisterNameJavaLangString = coilregister.getName();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (coilregister != null) {
                    // read coilregister.address
                    coilregisterAddress = coilregister.getAddress();
                }

                // read String.valueOf(coilregister.address)
                coilregisterAddressJavaLangString = java.lang.String.valueOf(coilregisterAddress);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (coilregister != null) {
                    // read coilregister.open
                    coilregisterOpen = coilregister.isOpen();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.swRegisterItemCoilAddress, coilregisterAddressJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRegisterItemCoilValue, coilregisterOpen);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterItemCoilName, coilregisterNameJavaLangString);
        }
    }
}
