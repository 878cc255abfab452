/*
 * Binds one Register to a list item that shows its name, its address and an on/off switch. Setting
 * the register, through setVariable or setInputregister, watches it in observed slot 0, sets dirty
 * bit 0x1 and asks for a rebind. Later property changes on the register come back through
 * onFieldChange, which sets a separate bit for name, open or address. executeBindings takes and
 * clears the bits under the lock, reads only the properties whose bits are set, and pushes them
 * into the matching views. mDirtyFlags is the only state shared between these paths, and each
 * write to it is made inside synchronized(this).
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

public class ItemDeviceFragmentRegisterDiscreteinputBindingImpl extends ItemDeviceFragmentRegisterDiscreteinputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container with id latout_input is found by id, in bindings slot 4; the other
        // slots are filled from the views' binding tags.
        sViewsWithIds.put(R.id.latout_input, 4);
    }
    // views
    @NonNull
    private final Switch swRegisterItemInputValue;

    public ItemDeviceFragmentRegisterDiscreteinputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 5 slots, which the private
        // constructor then hands out to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceFragmentRegisterDiscreteinputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; its single slot 0 is the one used by
        // updateRegistration and checked in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.CLInputregisterBack.setTag(null);
        this.swRegisterItemInputValue = (Switch) bindings[2];
        this.swRegisterItemInputValue.setTag(null);
        this.swRegisterItemInputAddress.setTag(null);
        this.tvRegisterItemInputName.setTag(null);
        setRootTag(root);
        // Sets the all-bit so that the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is part of every mask in executeBindings
                // (0x15, 0x13 and 0x19), so all three views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was asked for and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only inputregister is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.inputregister == variableId) {
            setInputregister((Register) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputregister(@Nullable Register Inputregister) {
        // Replaces the object watched in slot 0, so the new register's property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Inputregister);
        this.mInputregister = Inputregister;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new register, or null, refreshes
            // all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputregister);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other id returns false and no rebind is
                // asked for.
                return onChangeInputregister((Register) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit: _all to 0x1, name to 0x2, open to 0x4 and address to
     * 0x8. Returning true tells the caller to rebind, and an unknown id returns false without
     * touching the flags.
     */
    private boolean onChangeInputregister(Register Inputregister, int fieldId) {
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
        else if (fieldId == BR.open) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing inside the lock means a change that arrives during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inputregisterName = null;
        String inputregisterAddressText = null;
        int inputregisterAddress = 0;
        Register inputregister = mInputregister;
        boolean inputregisterOpen = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is the whole-object bit, the open bit and the all-bit. For example, after only
            // a name change dirtyFlags is 0x2, so open is not read and the switch is left alone.
            if ((dirtyFlags & 0x15L) != 0) {
                if (inputregister != null) {
                    // read inputregister.open
                    inputregisterOpen = inputregister.isOpen();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (inputregister != null) {
                    // read inputregister.name
                    inputregisterName = inputregister.getName();
                }
            }
            // 0x19 covers whole object, address and all. With a null register the address stays 0,
            // so the label shows "0".
            if ((dirtyFlags & 0x19L) != 0) {
                if (inputregister != null) {
                    // read inputregister.address
                    inputregisterAddress = inputregister.getAddress();
                }

                // read (inputregister.address)
                inputregisterAddressText = String.valueOf(inputregisterAddress);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null register leaves inputregisterOpen false, so the switch is shown unchecked.
            CompoundButtonBindingAdapter.setChecked(this.swRegisterItemInputValue, inputregisterOpen);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.swRegisterItemInputAddress, inputregisterAddressText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterItemInputName, inputregisterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputregister
        flag 1 (0x2L): inputregister.name
        flag 2 (0x4L): inputregister.open
        flag 3 (0x8L): inputregister.address
        flag 4 (0x10L): null
    flag mapping end*/
}
