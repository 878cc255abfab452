/*
 * Gives typed access to the activity_control layout: a toolbar, a log TextView, a RecyclerView and
 * the ConstraintLayout that is the layout's root, with no bindable variables. The static inflate
 * and bind methods create the binding for R.layout.activity_control, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.modbusassistant.R;

public abstract class ActivityControlBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar TBControlActivityToolBar;
    /**
     * The subclass fills this from slot 0, the root view itself, so it is the same view the
     * binding was built on.
     */
    @NonNull
    public final ConstraintLayout layoutControlConstraintLayout;
    @NonNull
    public final RecyclerView rvControlActivityRegister;
    @NonNull
    public final TextView tvControlToolbarLog;
    /**
     * The subclass passes the views in this parameter order, which differs from the order of its
     * mapped array.
     */
    protected ActivityControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar TBControlActivityToolBar, ConstraintLayout layoutControlConstraintLayout,
        RecyclerView rvControlActivityRegister, TextView tvControlToolbarLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TBControlActivityToolBar = TBControlActivityToolBar;
        this.layoutControlConstraintLayout = layoutControlConstraintLayout;
        this.rvControlActivityRegister = rvControlActivityRegister;
        this.tvControlToolbarLog = tvControlToolbarLog;
    }
    @NonNull
    public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityControlBinding>inflateInternal(inflater, R.layout.activity_control, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller places the root.
        return ViewDataBinding.<ActivityControlBinding>inflateInternal(inflater, R.layout.activity_control, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_control.
        return (ActivityControlBinding)bind(bindingComponent, view, R.layout.activity_control);
    }
}
