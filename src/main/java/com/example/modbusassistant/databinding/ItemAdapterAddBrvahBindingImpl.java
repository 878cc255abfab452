/*
 * Binds a Register to one row: its name goes into itemAddRegName and its address, as text, into
 * itemAddRegAddress. setAddreg registers the Register as observed field 0, so a change the
 * Register announces reaches onFieldChange and raises a bit in mDirtyFlags. The bits are 0x1 for
 * the whole object, 0x2 for the name and 0x4 for the address, while invalidateAll sets 0x8.
 * executeBindings takes the bits under a lock and tests masks that combine them, so each TextView
 * is rewritten only when its own property, the Register itself or a full refresh is dirty. The
 * type, content, right and delete views are mapped but not touched.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.easyswipemenulayout.EasySwipeMenuLayout;
import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

public class ItemAdapterAddBrvahBindingImpl extends ItemAdapterAddBrvahBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions take slots 3 to 6; slots 0 to 2 hold the root swipe layout,
        // the name text and the address text.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.item_add_regType, 4);
        sViewsWithIds.put(R.id.right, 5);
        sViewsWithIds.put(R.id.item_delete, 6);
    }

    public ItemAdapterAddBrvahBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAdapterAddBrvahBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent there is one observed field: the Register, registered as local
        // field 0 in setAddreg.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (EasySwipeMenuLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.easyLayout.setTag(null);
        this.itemAddRegAddress.setTag(null);
        this.itemAddRegName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.addreg == variableId) {
            setAddreg((Register) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setAddreg(Register Addreg) {
        // Registering before storing moves change tracking from any previous Register to this one,
        // so the old model no longer triggers updates of this row.
        updateRegistration(0, Addreg);
        this.mAddreg = Addreg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addreg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddreg((Register) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddreg(Register Addreg, int fieldId) {
        // A change to all properties raises 0x1, which both masks contain, so the name and the
        // address are both reread; an unknown property id returns false and raises nothing.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Register addreg = mAddreg;
        java.lang.String addregName = null;
        java.lang.String addregAddressJavaLangStringItemAddRegAddressAndroidStringAddregAddress = null;
        int addregAddress = 0;

        // 0xf covers every known bit; when none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8 | 0x2 | 0x1, meaning a full refresh, a name change or a new Register. For
            // example, a name change alone gives flags 0x2: 0x2 & 0xb = 0x2, so the name is
            // reread, while 0x2 & 0xd = 0, so the address text is left as it is.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (addreg != null) {
                        // read addreg.name
                        addregName = addreg.getName();
                    }
                    }
            // 0xd is 0x8 | 0x4 | 0x1; the int address is converted to its decimal text, so 502
            // becomes "502".
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null Register the address stays 0 and the text becomes "0", while the
                    // name stays null.
                    if (addreg != null) {
                        // read addreg.address
                        addregAddress = addreg.getAddress();
                    }

                // read (addreg.address)+("")
                addregAddressJavaLangStringItemAddRegAddressAndroidStringAddregAddress = (addregAddress)+("");
            }
        }
        // The texts are set after the reads using the same masks, so each TextView is written only
        // when its value was just recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.itemAddRegAddress, addregAddressJavaLangStringItemAddRegAddressAndroidStringAddregAddress);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.itemAddRegName, addregName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addreg
        flag 1 (0x2L): addreg.name
        flag 2 (0x4L): addreg.address
        flag 3 (0x8L): null
    flag mapping end*/
}
