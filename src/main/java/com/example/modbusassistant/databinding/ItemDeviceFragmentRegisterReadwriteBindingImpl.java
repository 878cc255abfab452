/*
 * Binds one Register to a device-list row: name, address, value text and the switch's checked
 * state, with the switch shown for switch-type registers and the value text for the rest. Changes
 * set dirty bits, either through setReadwriteregister or through the Register's observable
 * properties via onFieldChange. requestRebind schedules executeBindings, which takes and clears
 * the bits under the lock and refreshes only the views whose bits are set. Bit 0x20 means a full
 * refresh, is set by invalidateAll, and is part of every mask that executeBindings tests.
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
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

/**
 * Shows one Register as a read-write row, bound like the read-only row: name, address, value text
 * and open switch, with isSwitch choosing between switch and value text.
 */
public class ItemDeviceFragmentRegisterReadwriteBindingImpl extends ItemDeviceFragmentRegisterReadwriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids have no binding expression, so they only get slots in the bindings array: 5
        // holds the inner layout and 6 the image. Both are passed to the superclass and never
        // updated here.
        sViewsWithIds.put(R.id.layout_registerItem_ReadWriteRegister, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
    }

    public ItemDeviceFragmentRegisterReadwriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the view tree. Slot 0 is the root, 1 to 3 are the
        // name, address and value texts, 4 is the switch, and 5 and 6 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDeviceFragmentRegisterReadwriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, the Register alone, which is tracked under
        // local field id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (Switch) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The tags left during inflation are cleared once the views are found, so they no longer
        // hold the layout's binding markers.
        this.CLReadwriteregisterBack.setTag(null);
        this.swRegisterItemReadWriteRegisterValue.setTag(null);
        this.tvRegisterItemReadWriteRegisterAddress.setTag(null);
        this.tvRegisterItemReadWriteRegisterName.setTag(null);
        this.tvRegisterItemReadWriteRegisterValue.setTag(null);
        setRootTag(root);
        // Starts with every view stale, so the first pass shows the register, or empty defaults if
        // none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit alone, which every mask in
                // executeBindings includes, so all views are rewritten.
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
        // Only the readwriteregister variable is accepted; any other id returns false, which tells
        // the caller the variable was not set here.
        if (BR.readwriteregister == variableId) {
            setReadwriteregister((Register) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadwriteregister(@Nullable Register Readwriteregister) {
        // Moves the observer from any previously bound Register to this one, so changes on the old
        // row's object stop reaching this binding.
        updateRegistration(0, Readwriteregister);
        this.mReadwriteregister = Readwriteregister;
        synchronized(this) {
            // Bit 0x1 means the whole Register was replaced, and every view mask contains it.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding itself, and super.requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.readwriteregister);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReadwriteregister((Register) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadwriteregister(Register Readwriteregister, int fieldId) {
        // BR._all, reported when every property of the Register changes at once, marks the object
        // bit. Each named property sets only its own bit: a change of value sets 0x8, which only
        // the value text's mask 0x29 contains. Returning true means the change was handled and a
        // rebind follows.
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
        // The bits are copied and cleared while holding the lock, so a change that arrives during
        // the update sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String readwriteregisterValue = null;
        String readwriteregisterName = null;
        boolean readwriteregisterOpen = false;
        String readwriteregisterAddressText = null;
        boolean readwriteregisterSwitch = false;
        Register readwriteregister = mReadwriteregister;
        int readwriteregisterSwitchVisibility = 0;
        int readwriteregisterValueVisibility = 0;

        // 0x3f covers bits 0 to 5, every source bit, and each later mask is a subset of it, so
        // without any of these bits no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the property's own bit plus 0x1 for a new Register and 0x20 for a full
            // refresh: the name uses 0x2, which gives 0x23.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (readwriteregister != null) {
                        // read readwriteregister.name
                        readwriteregisterName = readwriteregister.getName();
                    }
            }
            // Without a Register the address shows as "0", not as null.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read readwriteregister.address
                    readwriteregisterAddressText = String.valueOf(readwriteregister != null ? readwriteregister.getAddress() : 0);
            }
            // isSwitch has no change bit of its own, so the visibilities are recomputed only when
            // the Register is replaced or on a full refresh.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (readwriteregister != null) {
                        // read readwriteregister.switch
                        readwriteregisterSwitch = readwriteregister.isSwitch();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(readwriteregisterSwitch) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // readwriteregister.switch ? View.VISIBLE : View.GONE
                    readwriteregisterSwitchVisibility = ((readwriteregisterSwitch) ? (View.VISIBLE) : (View.GONE));
                    // readwriteregister.switch ? View.GONE : View.VISIBLE
                    readwriteregisterValueVisibility = ((readwriteregisterSwitch) ? (View.GONE) : (View.VISIBLE));
            }
            // A value change alone reaches this through bit 0x8, without rereading the other
            // properties.
            if ((dirtyFlags & 0x29L) != 0) {
                    Object value = null;
                    if (readwriteregister != null) {
                        // read readwriteregister.value
                        value = readwriteregister.getValue();
                    }
                    // String.valueOf(Object) gives the text "null" when there is no Register or no
                    // value.
                    readwriteregisterValue = String.valueOf(value);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (readwriteregister != null) {
                        // read readwriteregister.open
                        readwriteregisterOpen = readwriteregister.isOpen();
                    }
            }
        }
        // The checked state is rewritten only when open, the Register or a full refresh changed,
        // so a value change alone leaves the switch untouched.
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swRegisterItemReadWriteRegisterValue, readwriteregisterOpen);
        }
        // Both visibilities are written together, so one of switch and value text is shown and the
        // other takes no space.
        if ((dirtyFlags & 0x21L) != 0) {
            this.swRegisterItemReadWriteRegisterValue.setVisibility(readwriteregisterSwitchVisibility);
            this.tvRegisterItemReadWriteRegisterValue.setVisibility(readwriteregisterValueVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterItemReadWriteRegisterAddress, readwriteregisterAddressText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterItemReadWriteRegisterName, readwriteregisterName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterItemReadWriteRegisterValue, readwriteregisterValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readwriteregister
        flag 1 (0x2L): readwriteregister.name
        flag 2 (0x4L): readwriteregister.address
        flag 3 (0x8L): readwriteregister.value
        flag 4 (0x10L): readwriteregister.open
        flag 5 (0x20L): null
        flag 6 (0x40L): readwriteregister.switch is false
        flag 7 (0x80L): readwriteregister.switch is true
        flag 8 (0x100L): readwriteregister.switch is false
        flag 9 (0x200L): readwriteregister.switch is true
    flag mapping end*/
}
