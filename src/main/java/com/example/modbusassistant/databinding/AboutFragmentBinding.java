/*
 * Exposes the views of the about_fragment layout as typed fields, plus one bindable
 * AboutFragment.IntentActivity variable, and creates such a binding either by inflating
 * R.layout.about_fragment or by wrapping a view already inflated from it. The one-argument and
 * three-argument forms pass DataBindingUtil's default component on to the deprecated forms that
 * take an explicit component. Storing the variable is left to the subclass through the abstract
 * setIntent, while getIntent reads the shared mIntent field directly.
 */
package com.example.modbusassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.about_fragment.AboutFragment;

public abstract class AboutFragmentBinding extends ViewDataBinding {
    /**
     * The six clickable rows of the layout are handed in by the subclass constructor in a fixed
     * order and are final, so each refers to the same view for the binding's lifetime.
     */
    @NonNull
    public final SuperTextView STVAboutFragmentAbout;
    @NonNull
    public final SuperTextView STVAboutFragmentCommodity;
    @NonNull
    public final SuperTextView STVAboutFragmentDOC;
    @NonNull
    public final SuperTextView STVAboutFragmentDeviceUpdate;
    @NonNull
    public final SuperTextView STVAboutFragmentFeedBack;
    @NonNull
    public final SuperTextView STVAboutFragmentUpdate;

    /**
     * Null until setIntent stores a handler, and it may be set back to null later.
     */
    @Bindable
    protected AboutFragment.IntentActivity mIntent;
    protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperTextView STVAboutFragmentAbout, SuperTextView STVAboutFragmentCommodity,
        SuperTextView STVAboutFragmentDOC, SuperTextView STVAboutFragmentDeviceUpdate,
        SuperTextView STVAboutFragmentFeedBack, SuperTextView STVAboutFragmentUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.STVAboutFragmentAbout = STVAboutFragmentAbout;
        this.STVAboutFragmentCommodity = STVAboutFragmentCommodity;
        this.STVAboutFragmentDOC = STVAboutFragmentDOC;
        this.STVAboutFragmentDeviceUpdate = STVAboutFragmentDeviceUpdate;
        this.STVAboutFragmentFeedBack = STVAboutFragmentFeedBack;
        this.STVAboutFragmentUpdate = STVAboutFragmentUpdate;
    }

    /**
     * Implementations must write mIntent, because getIntent returns that field and nothing else.
     */
    public abstract void setIntent(@Nullable AboutFragment.IntentActivity Intent);

    @Nullable
    public AboutFragment.IntentActivity getIntent() {
        return mIntent;
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.about_fragment under the optional parent and returns the binding typed
        // for it.
        return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must place the root view itself, for example
        // through getRoot().
        return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static AboutFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from about_fragment.
        return (AboutFragmentBinding)bind(bindingComponent, view, R.layout.about_fragment);
    }
}
