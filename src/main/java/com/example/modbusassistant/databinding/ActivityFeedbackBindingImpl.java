/*
 * Wires the feedback screen's save button to the OnClick handler through one click listener with
 * source id 1. Creation maps five views into an array, hands four of them to the parent, clears
 * the tags of the save button and the root, and calls invalidateAll. invalidateAll sets flag 0x2
 * and schedules executeBindings, which clears the flags under a lock and, when 0x2 was set,
 * attaches the listener to the save button. On a click, _internalCallbackOnClick reads the current
 * handler and calls sendFeedback if one is set.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.generated.callback.OnClickListener;
import com.example.modbusassistant.mvvm.feedback_activity.FeedbackActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar, message field and guideline are found by id into slots 2 to 4; slot 0 is
        // the root and slot 1 is the save button.
        sViewsWithIds.put(R.id.feedback_activity_toolbar_back, 2);
        sViewsWithIds.put(R.id.feedback_activity_MET_message, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 sizes the bindings array for view indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (MaterialEditText) bindings[3]
            , (Toolbar) bindings[2]
            , (Guideline) bindings[4]
            );
        this.feedbackActivityBtSave.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that makes executeBindings attach the listener; 0x1 only records
                // that the handler changed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickchagne == variableId) {
            setClickchagne((FeedbackActivity.OnClick) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setClickchagne(FeedbackActivity.OnClick Clickchagne) {
        this.mClickchagne = Clickchagne;
        synchronized(this) {
            // No binding work depends on 0x1, because the click listener reads mClickchagne when
            // it is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickchagne);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock as the setters keeps a flag raised
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackActivity.OnClick clickchagne = mClickchagne;

        if ((dirtyFlags & 0x2L) != 0) {
            this.feedbackActivityBtSave.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickchagne != null
        boolean clickchagneJavaLangObjectNull = false;
        // clickchagne
        FeedbackActivity.OnClick clickchagne = mClickchagne;

        // The handler is read once into a local, so a concurrent change cannot null it between
        // check and call; sourceId is not checked because this layout has a single listener.
        clickchagneJavaLangObjectNull = (clickchagne) != (null);
        if (clickchagneJavaLangObjectNull) {
            clickchagne.sendFeedback();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickchagne
        flag 1 (0x2L): null
    flag mapping end*/
}
