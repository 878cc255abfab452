/*
 * Holds the views of one item_adapter_add_brvah row: a swipe layout whose content area shows a
 * Register's name, address and type, and a right-side delete label. It also holds the Register
 * variable addreg. The subclass fills the fields from the views it maps and keeps the name and
 * address texts in step with the Register. The static inflate methods create a row from the
 * layout, and bind wraps an existing row view. Forms without a component use DataBindingUtil's
 * default.
 */
package com.example.modbusassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.easyswipemenulayout.EasySwipeMenuLayout;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

public abstract class ItemAdapterAddBrvahBinding extends ViewDataBinding {
  public final LinearLayout content;

  public final EasySwipeMenuLayout easyLayout;

  public final TextView itemAddRegAddress;

  public final TextView itemAddRegName;

  public final TextView itemAddRegType;

  public final TextView itemDelete;

  public final LinearLayout right;

  /**
   * The Register shown by the row; the subclass also observes it, so changes to its name or
   * address refresh the texts. It may be null.
   */
  @Bindable
  protected Register mAddreg;

  protected ItemAdapterAddBrvahBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, EasySwipeMenuLayout easyLayout, TextView itemAddRegAddress,
      TextView itemAddRegName, TextView itemAddRegType, TextView itemDelete,
      LinearLayout right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.easyLayout = easyLayout;
    this.itemAddRegAddress = itemAddRegAddress;
    this.itemAddRegName = itemAddRegName;
    this.itemAddRegType = itemAddRegType;
    this.itemDelete = itemDelete;
    this.right = right;
  }

  /**
   * Abstract because setting the Register must also register it for change events and raise dirty
   * flags in the subclass.
   */
  public abstract void setAddreg(Register addreg);

  public Register getAddreg() {
    return mAddreg;
  }

  /**
   * Pass the list's parent with attachToRoot false, so the row gets that parent's layout
   * parameters without being added to it.
   */
  public static ItemAdapterAddBrvahBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterAddBrvahBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_adapter_add_brvah, root, attachToRoot, component);
  }

  public static ItemAdapterAddBrvahBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterAddBrvahBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemAdapterAddBrvahBinding>inflateInternal(inflater, R.layout.item_adapter_add_brvah, null, false, component);
  }

  /**
   * Wraps a row view already inflated from item_adapter_add_brvah, for example a recycled one.
   */
  public static ItemAdapterAddBrvahBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterAddBrvahBinding bind(View view, Object component) {
    return (ItemAdapterAddBrvahBinding)bind(component, view, R.layout.item_adapter_add_brvah);
  }
}
