/*
 * Maps this module's layout resource ids to their generated binding classes for Android data
 * binding. getDataBinder first turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId runs the other way, from tag
 * to R.layout id, and convertBrIdToString turns BR ids back into names. All tables are static and
 * filled once, and layouts not listed here yield null or 0.
 */
package com.example.modbusassistant;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.example.modbusassistant.databinding.AboutFragmentBindingImpl;
import com.example.modbusassistant.databinding.ActivityAboutBindingImpl;
import com.example.modbusassistant.databinding.ActivityBrvahBindingImpl;
import com.example.modbusassistant.databinding.ActivityControlBindingImpl;
import com.example.modbusassistant.databinding.ActivityDevUpdateBindingImpl;
import com.example.modbusassistant.databinding.ActivityFeedbackBindingImpl;
import com.example.modbusassistant.databinding.DeviceFragmentBindingImpl;
import com.example.modbusassistant.databinding.ItemAdapterAddBrvahBindingImpl;
import com.example.modbusassistant.databinding.ItemDeviceFragmentDeviceBindingImpl;
import com.example.modbusassistant.databinding.ItemDeviceFragmentRegisterCoilBindingImpl;
import com.example.modbusassistant.databinding.ItemDeviceFragmentRegisterDiscreteinputBindingImpl;
import com.example.modbusassistant.databinding.ItemDeviceFragmentRegisterReadonlyBindingImpl;
import com.example.modbusassistant.databinding.ItemDeviceFragmentRegisterReadwriteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * stands for a layout this mapper does not handle.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYBRVAH = 3;

  private static final int LAYOUT_ACTIVITYCONTROL = 4;

  private static final int LAYOUT_ACTIVITYDEVUPDATE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_DEVICEFRAGMENT = 7;

  private static final int LAYOUT_ITEMADAPTERADDBRVAH = 8;

  private static final int LAYOUT_ITEMDEVICEFRAGMENTDEVICE = 9;

  private static final int LAYOUT_ITEMDEVICEFRAGMENTREGISTERCOIL = 10;

  private static final int LAYOUT_ITEMDEVICEFRAGMENTREGISTERDISCRETEINPUT = 11;

  private static final int LAYOUT_ITEMDEVICEFRAGMENTREGISTERREADONLY = 12;

  private static final int LAYOUT_ITEMDEVICEFRAGMENTREGISTERREADWRITE = 13;

  /**
   * Keys are R.layout ids and values are the local constants above; it has thirteen entries, one
   * per layout, matching the capacity given.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brvah, LAYOUT_ACTIVITYBRVAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control, LAYOUT_ACTIVITYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_update, LAYOUT_ACTIVITYDEVUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment, LAYOUT_DEVICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_add_brvah, LAYOUT_ITEMADAPTERADDBRVAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_fragment_device, LAYOUT_ITEMDEVICEFRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_fragment_register_coil, LAYOUT_ITEMDEVICEFRAGMENTREGISTERCOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_fragment_register_discreteinput, LAYOUT_ITEMDEVICEFRAGMENTREGISTERDISCRETEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_fragment_register_readonly, LAYOUT_ITEMDEVICEFRAGMENTREGISTERREADONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_fragment_register_readwrite, LAYOUT_ITEMDEVICEFRAGMENTREGISTERREADWRITE);
  }

  /**
   * Called with the layout id a view was inflated from. Returns the matching generated binding,
   * returns null for a layout outside this mapper, or throws when the tag does not fit.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from elsewhere reads back as 0, skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a layout variant, so it fails with a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Adding a layout needs four matching pieces: a new constant, a lookup entry, a case here
      // and an InnerLayoutIdLookup entry, all keyed by the same layout name.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // Only the variant tag ending in _0 is accepted. For example, a view inflated from
          // item_device_fragment_register_coil maps to constant 10 and must carry
          // "layout/item_device_fragment_register_coil_0"; any other tag gives an
          // IllegalArgumentException naming what was received.
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRVAH: {
          if ("layout/activity_brvah_0".equals(tag)) {
            return new ActivityBrvahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brvah is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROL: {
          if ("layout/activity_control_0".equals(tag)) {
            return new ActivityControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVUPDATE: {
          if ("layout/activity_dev_update_0".equals(tag)) {
            return new ActivityDevUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENT: {
          if ("layout/device_fragment_0".equals(tag)) {
            return new DeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERADDBRVAH: {
          if ("layout/item_adapter_add_brvah_0".equals(tag)) {
            return new ItemAdapterAddBrvahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_add_brvah is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFRAGMENTDEVICE: {
          if ("layout/item_device_fragment_device_0".equals(tag)) {
            return new ItemDeviceFragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFRAGMENTREGISTERCOIL: {
          if ("layout/item_device_fragment_register_coil_0".equals(tag)) {
            return new ItemDeviceFragmentRegisterCoilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_fragment_register_coil is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFRAGMENTREGISTERDISCRETEINPUT: {
          if ("layout/item_device_fragment_register_discreteinput_0".equals(tag)) {
            return new ItemDeviceFragmentRegisterDiscreteinputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_fragment_register_discreteinput is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFRAGMENTREGISTERREADONLY: {
          if ("layout/item_device_fragment_register_readonly_0".equals(tag)) {
            return new ItemDeviceFragmentRegisterReadonlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_fragment_register_readonly is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFRAGMENTREGISTERREADWRITE: {
          if ("layout/item_device_fragment_register_readwrite_0".equals(tag)) {
            return new ItemDeviceFragmentRegisterReadwriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_fragment_register_readwrite is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table, since every case above either
    // returns or throws.
    return null;
  }

  /**
   * Variant for a binding over several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The switch below has no cases, so a known layout whose first view has a tag still returns
      // null; an untagged first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in reverse of the tag check: a tag such as "layout/device_fragment_0" gives
   * R.layout.device_fragment, while an unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id with no entry, so any id outside 0 to 25 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, the data-binding library's base-adapter mapper, so bindings defined
   * there can be found alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table is built by the JVM on the first call to convertBrIdToString, not
   * when DataBinderMapperImpl loads. Ids 0 to 25 mirror the BR constants one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "coilregister");
      sKeys.put(2, "readwriteregister");
      sKeys.put(3, "deviceName");
      sKeys.put(4, "devicePresenter");
      sKeys.put(5, "slaveAddress");
      sKeys.put(6, "clickevent");
      sKeys.put(7, "registers");
      sKeys.put(8, "iPConfig");
      sKeys.put(9, "readonlyregister");
      sKeys.put(10, "value");
      sKeys.put(11, "regType");
      sKeys.put(12, "address");
      sKeys.put(13, "viewmodel");
      sKeys.put(14, "addreg");
      sKeys.put(15, "intent");
      sKeys.put(16, "clickchagne");
      sKeys.put(17, "modBusTypeEnum");
      sKeys.put(18, "addviewmodel");
      sKeys.put(19, "name");
      sKeys.put(20, "ipDevice");
      sKeys.put(21, "device");
      sKeys.put(22, "config");
      sKeys.put(23, "inputregister");
      sKeys.put(24, "open");
      sKeys.put(25, "deviceTypeEnum");
    }
  }

  /**
   * Also a lazily initialised holder, keyed by the same "_0" tag strings that getDataBinder
   * accepts and valued by R.layout ids, one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_brvah_0", R.layout.activity_brvah);
      sKeys.put("layout/activity_control_0", R.layout.activity_control);
      sKeys.put("layout/activity_dev_update_0", R.layout.activity_dev_update);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/device_fragment_0", R.layout.device_fragment);
      sKeys.put("layout/item_adapter_add_brvah_0", R.layout.item_adapter_add_brvah);
      sKeys.put("layout/item_device_fragment_device_0", R.layout.item_device_fragment_device);
      sKeys.put("layout/item_device_fragment_register_coil_0", R.layout.item_device_fragment_register_coil);
      sKeys.put("layout/item_device_fragment_register_discreteinput_0", R.layout.item_device_fragment_register_discreteinput);
      sKeys.put("layout/item_device_fragment_register_readonly_0", R.layout.item_device_fragment_register_readonly);
      sKeys.put("layout/item_device_fragment_register_readwrite_0", R.layout.item_device_fragment_register_readwrite);
    }
  }
}
