/*
 * Binds the about_fragment rows to click handling: six rows each get a listener carrying a source
 * id from 1 to 6, and each click is dispatched by that id to one method of the current
 * AboutFragment.IntentActivity. The constructor maps the views, creates the listeners and marks
 * bit 0x2 dirty, and the first executeBindings then attaches the listeners. setIntent only swaps
 * mIntent and flags bit 0x1, because each click reads mIntent at the moment it happens rather than
 * at bind time. mDirtyFlags is shared between the setters and executeBindings and is only touched
 * under the binding's own lock.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.allen.library.SuperTextView;
import com.example.modbusassistant.BR;
import com.example.modbusassistant.generated.callback.OnClickListener;
import com.example.modbusassistant.mvvm.about_fragment.AboutFragment;

public class AboutFragmentBindingImpl extends AboutFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: this layout has no included layouts and no views listed by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners, keyed by source id
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the array holds the root ConstraintLayout and slots 1 to 6 hold the six rows,
        // hence a size of 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the super parameters out of order, e.g. slot 4 becomes
        // STVAboutFragmentAbout and slot 1 becomes STVAboutFragmentCommodity; changing either side
        // means changing both.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[1]
            , (SuperTextView) bindings[5]
            , (SuperTextView) bindings[6]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[2]
            );
        // Clears the tag on each mapped view now that a reference to it is held.
        this.STVAboutFragmentAbout.setTag(null);
        this.STVAboutFragmentCommodity.setTag(null);
        this.STVAboutFragmentDOC.setTag(null);
        this.STVAboutFragmentDeviceUpdate.setTag(null);
        this.STVAboutFragmentFeedBack.setTag(null);
        this.STVAboutFragmentUpdate.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view so the library can find this binding from the view later.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 6);
        mCallback9 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Schedules the first executeBindings, which is the step that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-refresh bit, so a full invalidate reattaches the
                // listeners without touching the intent bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll or setIntent has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (BR.intent == variableId) {
            setIntent((AboutFragment.IntentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIntent(@Nullable AboutFragment.IntentActivity Intent) {
        // Stores the value first, then flags bit 0x1, announces the intent property and requests a
        // rebind; null is accepted and makes every click do nothing.
        this.mIntent = Intent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.intent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (local field count 0), so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during this call
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read here but applied to no view; the click handlers fetch mIntent themselves.
        AboutFragment.IntentActivity intent = mIntent;
        // Listeners are attached only after a full invalidate; with flags of 0x1 alone (only
        // setIntent called), 0x1 & 0x2 is 0 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Row-to-id pairs: About 4, Commodity 1, DOC 5, DeviceUpdate 6, FeedBack 3, Update 2.
            this.STVAboutFragmentAbout.setOnClickListener(mCallback8);
            this.STVAboutFragmentCommodity.setOnClickListener(mCallback5);
            this.STVAboutFragmentDOC.setOnClickListener(mCallback9);
            this.STVAboutFragmentDeviceUpdate.setOnClickListener(mCallback10);
            this.STVAboutFragmentFeedBack.setOnClickListener(mCallback7);
            this.STVAboutFragmentUpdate.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; an id outside 1 to 6
        // matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from the Commodity row; every case copies mIntent to a local so the null
            // check and the call use the same object even if setIntent runs in between.
            case 1: {
                // localize variables for thread safety
                // Intent != null
                boolean IntentJavaLangObjectNull = false;
                // Intent
                AboutFragment.IntentActivity intent = mIntent;



                // With a null handler the click is ignored instead of throwing.
                IntentJavaLangObjectNull = (intent) != (null);
                if (IntentJavaLangObjectNull) {


                    intent.startTaobao();
                }
                break;
            }
            // Id 2 comes from the Update row.
            case 2: {
                // localize variables for thread safety
                // Intent != null
                boolean IntentJavaLangObjectNull = false;
                // Intent
                AboutFragment.IntentActivity intent = mIntent;



                IntentJavaLangObjectNull = (intent) != (null);
                if (IntentJavaLangObjectNull) {


                    intent.checkAUpdate();
                }
                break;
            }
            // Id 3 comes from the FeedBack row.
            case 3: {
                // localize variables for thread safety
                // Intent != null
                boolean IntentJavaLangObjectNull = false;
                // Intent
                AboutFragment.IntentActivity intent = mIntent;



                IntentJavaLangObjectNull = (intent) != (null);
                if (IntentJavaLangObjectNull) {


                    intent.startFeedBackActivity();
                }
                break;
            }
            // Id 4 comes from the About row.
            case 4: {
                // localize variables for thread safety
                // Intent != null
                boolean IntentJavaLangObjectNull = false;
                // Intent
                AboutFragment.IntentActivity intent = mIntent;



                IntentJavaLangObjectNull = (intent) != (null);
                if (IntentJavaLangObjectNull) {


                    intent.StartAbout();
                }
                break;
            }
            // Id 5 comes from the DOC row.
            case 5: {
                // localize variables for thread safety
                // Intent != null
                boolean IntentJavaLangObjectNull = false;
                // Intent
                AboutFragment.IntentActivity intent = mIntent;



                IntentJavaLangObjectNull = (intent) != (null);
                if (IntentJavaLangObjectNull) {


                    intent.BBS();
                }
                break;
            }
            // Id 6 comes from the DeviceUpdate row.
            case 6: {
                // localize variables for thread safety
                // Intent != null
                boolean IntentJavaLangObjectNull = false;
                // Intent
                AboutFragment.IntentActivity intent = mIntent;



                IntentJavaLangObjectNull = (intent) != (null);
                if (IntentJavaLangObjectNull) {


                    intent.updateOnline();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Intent
        flag 1 (0x2L): null
    flag mapping end*/
}
