/*
 * Maps the activity_brvah views by id and keeps the AddViewModel variable, but binds no
 * expressions: executeBindings only clears the dirty flags. setAddviewmodel stores the model
 * without flagging it or requesting a rebind, so setting it changes no view; the model is only
 * readable back through getAddviewmodel.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.allen.library.SuperTextView;
import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.viewmodel.AddViewModel;

public class ActivityBrvahBindingImpl extends ActivityBrvahBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 6 in the order listed here; slot 0 is the root, which is why
        // mapBindings is asked for 7 entries.
        sViewsWithIds.put(R.id.AddActivity_toolbar_back, 1);
        sViewsWithIds.put(R.id.STV_AddActivity_Device, 2);
        sViewsWithIds.put(R.id.STV_AddActivity_Config, 3);
        sViewsWithIds.put(R.id.STV_AddActivity_IPConfig, 4);
        sViewsWithIds.put(R.id.recvcle, 5);
        sViewsWithIds.put(R.id.BNV_AddActivity_nav_view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBrvahBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBrvahBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the super parameter order, not slot order, e.g. slot 6 (navigation
        // view) is the second argument and slot 2 (Device row) the fourth.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (BottomNavigationView) bindings[6]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag; bit 0x1, listed for addviewmodel, is never set
                // by this class.
                mDirtyFlags = 0x2L;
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
        // Any other id yields false, so the caller can tell the variable is not part of this
        // layout.
        if (BR.addviewmodel == variableId) {
            setAddviewmodel((AddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddviewmodel(@Nullable AddViewModel Addviewmodel) {
        // No dirty bit, property notification or rebind follows, so no view reacts to the new
        // model.
        this.mAddviewmodel = Addviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock; nothing else is done with them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addviewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
