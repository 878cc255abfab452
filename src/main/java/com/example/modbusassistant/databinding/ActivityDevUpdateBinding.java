/*
 * Declares typed handles for the views of the activity_dev_update layout and a click-event
 * variable, and offers static inflate and bind entry points that pass that layout id to
 * ViewDataBinding. The constructor fills the final fields once, from views the subclass looks up,
 * so callers reach the toolbar, three buttons, log text and progress bar directly. The handler
 * sits in mClickevent, but storing it also means raising dirty flags and asking for a rebind,
 * which only the subclass knows how to do, so setClickevent stays abstract. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.example.modbusassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.deviceupdate_activity.DevUpdateActivity;

public abstract class ActivityDevUpdateBinding extends ViewDataBinding {
  public final Toolbar AddActivityToolbarBack;

  public final Button button;

  public final Button button2;

  public final Button button3;

  public final TextView log;

  public final ProgressBar progressHorizontal;

  /**
   * Handler that the button clicks are routed to; it may be null, and getClickevent returns it
   * unchanged.
   */
  @Bindable
  protected DevUpdateActivity.OnClickEvent mClickevent;

  protected ActivityDevUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar AddActivityToolbarBack, Button button, Button button2, Button button3, TextView log,
      ProgressBar progressHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AddActivityToolbarBack = AddActivityToolbarBack;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.log = log;
    this.progressHorizontal = progressHorizontal;
  }

  public abstract void setClickevent(DevUpdateActivity.OnClickEvent clickevent);

  public DevUpdateActivity.OnClickEvent getClickevent() {
    return mClickevent;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters and the new view is not added
   * to it.
   */
  public static ActivityDevUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_update, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is a detached tree with no
   * parent layout parameters.
   */
  public static ActivityDevUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevUpdateBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDevUpdateBinding>inflateInternal(inflater, R.layout.activity_dev_update, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_dev_update instead of creating new views.
   */
  public static ActivityDevUpdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevUpdateBinding bind(View view, Object component) {
    return (ActivityDevUpdateBinding)bind(component, view, R.layout.activity_dev_update);
  }
}
