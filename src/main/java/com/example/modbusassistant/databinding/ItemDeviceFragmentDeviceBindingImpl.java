/*
 * Pushes a device bean's name, slave address and configuration into the item's three text views,
 * tracking changes as bit flags so each pass rewrites only the affected views. setDevice watches
 * the bean in observable slot 0 and marks it dirty, and later property events on that bean arrive
 * through onFieldChange, which maps each property id to one bit. executeBindings takes and clears
 * the flags under the lock, reads only the bean properties the flags select, then writes the text.
 * The presenter is stored but never triggers or takes part in a rebind.
 */
package com.example.modbusassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.device_fragment.presenter.DeviceListPresenter;

public class ItemDeviceFragmentDeviceBindingImpl extends ItemDeviceFragmentDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the two id-only views slots 4 and 5 in the array that mapBindings fills, after the
        // four tagged views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_devicetype, 4);
        sViewsWithIds.put(R.id.iv_deviceitem_device, 5);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until invalidateAll in the constructor
     * narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceFragmentDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 6-element array, one slot per
        // bound or id-carrying view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceFragmentDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 because only the device is observed; the array indices must match the tag
        // order and the sViewsWithIds slots.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags only served to find views during mapping, so they are cleared; setRootTag then
        // links the root view back to this binding.
        this.CLDeviceBack.setTag(null);
        this.tvDeviceItemDeviceConfig.setTag(null);
        this.tvDeviceItemDeviceMaster.setTag(null);
        this.tvDeviceItemDeviceName.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views show a defined state before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 matches no property but passes all three write masks (0x85, 0x89, 0xf1), so
                // every view is rewritten; with a null device the name and config texts become
                // null and the master text shows "0".
                mDirtyFlags = 0x80L;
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
     * devicePresenter and device are the only variables this layout declares. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.devicePresenter == variableId) {
            setDevicePresenter((DeviceListPresenter) variable);
        }
        else if (BR.device == variableId) {
            setDevice((DeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevicePresenter(@Nullable DeviceListPresenter DevicePresenter) {
        // Only stores the value: no flag is set and no rebind is requested, and executeBindings
        // never reads it, so nothing on screen changes.
        this.mDevicePresenter = DevicePresenter;
    }
    public void setDevice(@Nullable DeviceBean Device) {
        // Moves the slot-0 listener to the new bean, so property events from a replaced bean stop
        // reaching this binding.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // 0x1 stands for the whole device and passes every mask, so all three views are
            // rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so events from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((DeviceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(DeviceBean Device, int fieldId) {
        // Each property id sets its own bit and returns true so the base class schedules a rebind;
        // an unknown id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.slaveAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.ipDevice) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.iPConfig) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.config) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that lands during this pass sets
            // fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceConfigDeviceConfig = null;
        java.lang.String deviceDeviceName = null;
        java.lang.String deviceSlaveAddressJavaLangString = null;
        java.lang.String deviceConfigToString = null;
        java.lang.String deviceIPConfigToString = null;
        boolean deviceIsIpDevice = false;
        com.example.modbusassistant.mvvm.add_activity.model.SerialPortBean deviceConfig = null;
        com.example.modbusassistant.mvvm.add_activity.model.IPBean deviceIPConfig = null;
        com.example.modbusassistant.mvvm.add_activity.model.DeviceBean device = mDevice;
        int deviceSlaveAddress = 0;

        // 0xfd is every bit except 0x2. Example: a change to slaveAddress sets only 0x8, which
        // passes 0x89 but not 0x85 or 0xf1, so only the master text is rewritten.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0x85L) != 0) {
                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (device != null) {
                    // read device.slaveAddress
                    deviceSlaveAddress = device.getSlaveAddress();
                }

                // read String.valueOf(device.slaveAddress)
                deviceSlaveAddressJavaLangString = java.lang.String.valueOf(deviceSlaveAddress);
            }
            if ((dirtyFlags & 0xf1L) != 0) {
                if (device != null) {
                    // read device.isIpDevice
                    deviceIsIpDevice = device.isIpDevice();
                }
                // choose which configuration is read below
                if (deviceIsIpDevice) {
                    // 0x200 and 0x100 exist only in this local copy and choose which configuration
                    // is fetched, so the other one is never read; for example ipDevice true with
                    // flags 0x10 becomes 0x210 and reads IPConfig.
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (device != null) {
                // read device.config
                deviceConfig = device.getConfig();
            }
            // A null configuration leaves its string null, and that null becomes the config text.
            if (deviceConfig != null) {
                deviceConfigToString = deviceConfig.toString();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (device != null) {
                // read device.IPConfig
                deviceIPConfig = device.getIPConfig();
            }
            if (deviceIPConfig != null) {
                deviceIPConfigToString = deviceIPConfig.toString();
            }
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            // Reuses the same branch flag, so the string picked here always comes from the
            // configuration fetched above and the other stays null.
            deviceConfigDeviceConfig = (deviceIsIpDevice) ? deviceIPConfigToString : deviceConfigToString;
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceItemDeviceConfig, deviceConfigDeviceConfig);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceItemDeviceMaster, deviceSlaveAddressJavaLangString);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceItemDeviceName, deviceDeviceName);
        }
    }
}
