/*
 * Binds one Register to the read-only list item, which has name, address and value labels and an
 * on/off switch. The register's switch property decides whether the toggle or the value label is
 * visible. Setting the register, through setVariable or setReadonlyregister, watches it in
 * observed slot 0, sets bit 0x1 and asks for a rebind. Property callbacks for name, address, value
 * and open set their own bits through onFieldChange. executeBindings snapshots and clears
 * mDirtyFlags under the lock, reads only the properties whose bits are set, and updates the
 * matching views.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

public class ItemDeviceFragmentRegisterReadonlyBindingImpl extends ItemDeviceFragmentRegisterReadonlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the item layout is found by id, in bindings slot 5; the other slots come from the
        // views' binding tags.
        sViewsWithIds.put(R.id.layout_registerItem_ReadOnlyRegister, 5);
    }

    public ItemDeviceFragmentRegisterReadonlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceFragmentRegisterReadonlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as follows: 0 is the background, 5 the item layout, 4 the switch, 2 the
        // address, 1 the name and 3 the value label. The 1 is the number of observed objects.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (Switch) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.CLReadonlyregisterBack.setTag(null);
        this.swRegisterItemReadOnlyRegisterValue.setTag(null);
        this.tvRegisterItemReadOnlyRegisterAddress.setTag(null);
        this.tvRegisterItemReadOnlyRegisterName.setTag(null);
        this.tvRegisterItemReadOnlyRegisterValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask used by executeBindings (0x23, 0x25, 0x21, 0x29 and
                // 0x31), so all five views are refreshed.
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
        // Only readonlyregister is accepted; any other id leaves the binding unchanged.
        boolean variableSet = true;
        // Only readonlyregister is accepted. Any other id returns false.
        if (BR.readonlyregister == variableId) {
            setReadonlyregister((Register) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadonlyregister(@Nullable Register Readonlyregister) {
        // Replaces the object watched in slot 0, so the new register's property callbacks arrive
        // at onFieldChange with localFieldId 0.
        updateRegistration(0, Readonlyregister);
        this.mReadonlyregister = Readonlyregister;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so setting a register, or null,
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.readonlyregister);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReadonlyregister((Register) object, fieldId);
        }
        return false;
    }
    /**
     * Maps name to 0x2, address to 0x4, value to 0x8, open to 0x10 and _all to 0x1. Any other
     * property id returns false and asks for no rebind.
     */
    private boolean onChangeReadonlyregister(Register Readonlyregister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.open) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets a change that arrives mid-bind set new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        String readonlyregisterValue = null;
        String readonlyregisterName = null;
        boolean readonlyregisterOpen = false;
        String readonlyregisterAddressText = null;
        boolean readonlyregisterSwitch = false;
        Register readonlyregister = mReadonlyregister;
        int readonlyregisterSwitchVisibility = 0;
        int readonlyregisterValueVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {
                    if (readonlyregister != null) {
                        // read readonlyregister.name
                        readonlyregisterName = readonlyregister.getName();
                    }
            }
            // 0x25 covers whole object, address and all. A null register gives the address text
            // "0".
            if ((dirtyFlags & 0x25L) != 0) {
                    // read readonlyregister.address
                    readonlyregisterAddressText = String.valueOf(readonlyregister != null ? readonlyregister.getAddress() : 0);
            }
            // The visibility pair is recomputed only when the whole-object bit or the all-bit is
            // set, because no property callback sets a bit for the switch property.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (readonlyregister != null) {
                        // read readonlyregister.switch
                        readonlyregisterSwitch = readonlyregister.isSwitch();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(readonlyregisterSwitch) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // switch registers show the toggle, the others show the value text
                    readonlyregisterSwitchVisibility = ((readonlyregisterSwitch) ? (View.VISIBLE) : (View.GONE));
                    readonlyregisterValueVisibility = ((readonlyregisterSwitch) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x29 covers whole object, value and all. String.valueOf(Object) turns a null
            // register or a null value into the text "null".
            if ((dirtyFlags & 0x29L) != 0) {
                    Object value = null;
                    if (readonlyregister != null) {
                        // read readonlyregister.value
                        value = readonlyregister.getValue();
                    }
                    readonlyregisterValue = String.valueOf(value);
            }
            // 0x31 covers whole object, open and all; a null register leaves open false.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (readonlyregister != null) {
                        // read readonlyregister.open
                        readonlyregisterOpen = readonlyregister.isOpen();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swRegisterItemReadOnlyRegisterValue, readonlyregisterOpen);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The two views always get opposite visibilities, so exactly one of the toggle and the
            // value label is shown.
            this.swRegisterItemReadOnlyRegisterValue.setVisibility(readonlyregisterSwitchVisibility);
            this.tvRegisterItemReadOnlyRegisterValue.setVisibility(readonlyregisterValueVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterItemReadOnlyRegisterAddress, readonlyregisterAddressText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterItemReadOnlyRegisterName, readonlyregisterName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterItemReadOnlyRegisterValue, readonlyregisterValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readonlyregister
        flag 1 (0x2L): readonlyregister.name
        flag 2 (0x4L): readonlyregister.address
        flag 3 (0x8L): readonlyregister.value
        flag 4 (0x10L): readonlyregister.open
        flag 5 (0x20L): null
        flag 6 (0x40L): readonlyregister.switch is false
        flag 7 (0x80L): readonlyregister.switch is true
        flag 8 (0x100L): readonlyregister.switch is false
        flag 9 (0x200L): readonlyregister.switch is true
    flag mapping end*/
}
