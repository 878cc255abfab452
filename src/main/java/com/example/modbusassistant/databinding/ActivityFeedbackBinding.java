/*
 * Exposes the views of the activity_feedback layout as final fields: a save button, a
 * MaterialEditText for the message, a toolbar and a guideline. It also holds the OnClick handler
 * variable named clickchagne. The static inflate and bind methods pass the activity_feedback
 * layout id to ViewDataBinding, so the object returned is the concrete subclass built for that
 * layout. The forms without a component use DataBindingUtil's default component, and the forms
 * that take one are marked deprecated.
 */
package com.example.modbusassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.feedback_activity.FeedbackActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  public final Button feedbackActivityBtSave;

  public final MaterialEditText feedbackActivityMETMessage;

  public final Toolbar feedbackActivityToolbarBack;

  public final Guideline guideline2;

  /**
   * Handler for the save button; it stays null until setClickchagne is called, and the subclass
   * ignores clicks made before then.
   */
  @Bindable
  protected FeedbackActivity.OnClick mClickchagne;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button feedbackActivityBtSave, MaterialEditText feedbackActivityMETMessage,
      Toolbar feedbackActivityToolbarBack, Guideline guideline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackActivityBtSave = feedbackActivityBtSave;
    this.feedbackActivityMETMessage = feedbackActivityMETMessage;
    this.feedbackActivityToolbarBack = feedbackActivityToolbarBack;
    this.guideline2 = guideline2;
  }

  /**
   * Abstract so that the subclass can record the change in its dirty flags and ask for a rebind.
   */
  public abstract void setClickchagne(FeedbackActivity.OnClick clickchagne);

  public FeedbackActivity.OnClick getClickchagne() {
    return mClickchagne;
  }

  /**
   * The root supplies layout parameters; the view is added to it only when attachToRoot is true.
   */
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_feedback to get a binding for it.
   */
  public static ActivityFeedbackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(View view, Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
