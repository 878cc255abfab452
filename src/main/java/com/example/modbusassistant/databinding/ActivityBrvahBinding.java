/*
 * Offers typed fields for the activity_brvah screen (a toolbar, a bottom navigation view, three
 * SuperTextView rows and a RecyclerView) plus one bindable AddViewModel variable. It builds the
 * binding either by inflating R.layout.activity_brvah or by wrapping a view already inflated from
 * it. The subclass fills the view fields through the constructor and decides what setAddviewmodel
 * does, while getAddviewmodel just returns the shared mAddviewmodel field, which is null until
 * something is set.
 */
package com.example.modbusassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.viewmodel.AddViewModel;

public abstract class ActivityBrvahBinding extends ViewDataBinding {
    /**
     * All six views are passed in by the subclass constructor and are final, so each refers to the
     * same view object for the binding's lifetime.
     */
    @NonNull
    public final Toolbar AddActivityToolbarBack;
    @NonNull
    public final BottomNavigationView BNVAddActivityNavView;
    @NonNull
    public final SuperTextView STVAddActivityConfig;
    @NonNull
    public final SuperTextView STVAddActivityDevice;
    @NonNull
    public final SuperTextView STVAddActivityIPConfig;
    @NonNull
    public final RecyclerView recvcle;

    /**
     * Null until setAddviewmodel stores a value.
     */
    @Bindable
    protected AddViewModel mAddviewmodel;
    protected ActivityBrvahBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar AddActivityToolbarBack, BottomNavigationView BNVAddActivityNavView,
        SuperTextView STVAddActivityConfig, SuperTextView STVAddActivityDevice,
        SuperTextView STVAddActivityIPConfig, RecyclerView recvcle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AddActivityToolbarBack = AddActivityToolbarBack;
        this.BNVAddActivityNavView = BNVAddActivityNavView;
        this.STVAddActivityConfig = STVAddActivityConfig;
        this.STVAddActivityDevice = STVAddActivityDevice;
        this.STVAddActivityIPConfig = STVAddActivityIPConfig;
        this.recvcle = recvcle;
    }

    /**
     * Implementations must write mAddviewmodel for getAddviewmodel to see the value.
     */
    public abstract void setAddviewmodel(@Nullable AddViewModel Addviewmodel);

    @Nullable
    public AddViewModel getAddviewmodel() {
        return mAddviewmodel;
    }

    @NonNull
    public static ActivityBrvahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component; attachToRoot decides whether the
        // inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrvahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_brvah under the optional parent and returns the binding typed
        // for it.
        return ViewDataBinding.<ActivityBrvahBinding>inflateInternal(inflater, R.layout.activity_brvah, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBrvahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrvahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must place the root view itself.
        return ViewDataBinding.<ActivityBrvahBinding>inflateInternal(inflater, R.layout.activity_brvah, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityBrvahBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrvahBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_brvah.
        return (ActivityBrvahBinding)bind(bindingComponent, view, R.layout.activity_brvah);
    }
}
