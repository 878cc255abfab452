/*
 * Connects the three buttons of the device update screen to the OnClickEvent handler and tracks
 * pending work with a dirty-flag bitmask. The constructor maps the layout's views into an array
 * and passes them to the parent. It then creates one click listener per button and calls
 * invalidateAll, which sets flag 0x2 and schedules executeBindings. executeBindings takes and
 * clears the flags under a lock and, when 0x2 is set, attaches the listeners. A click lands in
 * _internalCallbackOnClick, which reads the current handler and calls download, update or
 * initDevice by source id.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.generated.callback.OnClickListener;
import com.example.modbusassistant.mvvm.deviceupdate_activity.DevUpdateActivity;

public class ActivityDevUpdateBindingImpl extends ActivityDevUpdateBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and put at fixed slots 4 to 6 of the
        // bindings array; slots 0 to 3 hold the root and the three buttons.
        sViewsWithIds.put(R.id.AddActivity_toolbar_back, 4);
        sViewsWithIds.put(R.id.progress_horizontal, 5);
        sViewsWithIds.put(R.id.log, 6);
    }
    // views
    private final CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public ActivityDevUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, one slot for each view index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDevUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[5]
            );
        // Resets the tags of the mapped views to null once mapping is done, so the markers used to
        // find them do not linger.
        this.button.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings acts only
                // on 0x2, so nothing is lost.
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

    /**
     * Returns false for any id other than BR.clickevent so the caller can tell the variable does
     * not belong to this layout; a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickevent == variableId) {
            setClickevent((DevUpdateActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setClickevent(DevUpdateActivity.OnClickEvent Clickevent) {
        this.mClickevent = Clickevent;
        synchronized(this) {
            // Records that the handler changed; no listener is re-attached for it because the
            // click path reads mClickevent at click time, so a new handler takes effect at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickevent);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a flag raised while
            // this pass runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevUpdateActivity.OnClickEvent clickevent = mClickevent;

        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.button2.setOnClickListener(mCallback3);
            this.button3.setOnClickListener(mCallback4);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickevent != null
        boolean clickeventJavaLangObjectNull = false;
        // clickevent
        DevUpdateActivity.OnClickEvent clickevent = mClickevent;

        // The handler is read once into a local, so a concurrent setClickevent cannot null it
        // between the check and the call; a click with no handler, or with an unknown source id,
        // does nothing.
        clickeventJavaLangObjectNull = (clickevent) != (null);
        switch(sourceId) {
            case 2: {
                if (clickeventJavaLangObjectNull) {
                    clickevent.update();
                }
                break;
            }
            case 3: {
                if (clickeventJavaLangObjectNull) {
                    clickevent.initDevice();
                }
                break;
            }
            case 1: {
                if (clickeventJavaLangObjectNull) {
                    clickevent.download();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickevent
        flag 1 (0x2L): null
    flag mapping end*/
}
