/*
 * Dialog for entering a device's name, slave address and type. newInstance stores the initial
 * values in the arguments, and onCreateView fills the text fields and the type spinner from them.
 * A text watcher marks addresses above 255 while the user types. Save checks the name and address,
 * then passes them with the selected DeviceTypeEnum to the DeviceSaveListener and closes, so the
 * listener must be set first; Cancel only closes.
 */
package com.example.modbusassistant.mvvm.add_activity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.bravin.btoast.BToast;
import com.example.enumutil.DeviceTypeEnum;
import com.example.modbusassistant.R;

public class DeviceDialog extends DialogFragment implements View.OnClickListener {
    private Context context;
    Spinner sp_deviceType;
    Button bt_cancel, bt_save;
    EditText tiEt_deviceName, tiEt_deviceMaster;
    DeviceSaveListener deviceSaveListener;


    /**
     * deviceType is the spinner position to preselect, the same index Save later uses into
     * DeviceTypeEnum.values().
     */
    public static DeviceDialog newInstance(String deviceName, String deviceMaster, int deviceType) {
        Bundle args = new Bundle();
        args.putString("deviceName", deviceName);
        args.putString("deviceMaster", deviceMaster);
        args.putInt("deviceType", deviceType);
        DeviceDialog deviceDialog = new DeviceDialog();
        deviceDialog.setArguments(args);
        return deviceDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_add_activity_devcie, container, false);
        sp_deviceType = mView.findViewById(R.id.sp_dialog_devicetype);
        sp_deviceType.setOnItemSelectedListener(new deviceTypeChangeLinstener());
        bt_save = mView.findViewById(R.id.bt_dialog_deviceDialog_save);
        bt_cancel = mView.findViewById(R.id.bt_dialog_deviceDialog_cancel);
        bt_save.setOnClickListener(this::onClick);
        bt_cancel.setOnClickListener(this::onClick);

        tiEt_deviceName = mView.findViewById(R.id.ti_et_dialog_deviceDeviceName);
        tiEt_deviceMaster = mView.findViewById(R.id.ti_et_dialog_deviceMaster);
        tiEt_deviceMaster.addTextChangedListener(new maxNumberTextChangedListener());

        // getArguments is read without a null check, so the dialog has to be created through
        // newInstance.
        if (getArguments().getString("deviceName") != null && !TextUtils.isEmpty(getArguments().getString("deviceName"))) {
            tiEt_deviceName.setText(getArguments().getString("deviceName"));
        }
        if (getArguments().getString("deviceMaster") != null && !TextUtils.isEmpty(getArguments().getString("deviceMaster"))) {
            tiEt_deviceMaster.setText(getArguments().getString("deviceMaster"));
        }

        // The spinner's entries must follow DeviceTypeEnum's declaration order, since the position
        // doubles as the enum index on save.
        sp_deviceType.setSelection(getArguments().getInt("deviceType"));
        return mView;
    }


    public DeviceSaveListener getDeviceSaveListener() {
        return deviceSaveListener;
    }

    public void setDeviceSaveListener(DeviceSaveListener deviceSaveListener) {
        this.deviceSaveListener = deviceSaveListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_deviceDialog_save:
                // The checks run in order and stop at the first failure, each toast with its own
                // tag: empty name, then empty address, then an address above 255.
                if (TextUtils.isEmpty(tiEt_deviceName.getText().toString().trim())) {
                    BToast.normal(getContext()).text(R.string.Add_Activity_EditText_DeviceName).tag(1).show();
                    return;
                }
                if (TextUtils.isEmpty(tiEt_deviceMaster.getText().toString().trim())) {
                    BToast.normal(getContext()).text(R.string.Toast_SlaveMaster).tag(2).show();
                    return;
                }
                // The comparison uses the parsed integer, so "300" is rejected while "0255" counts
                // as 255 and passes.
                if (Integer.parseInt(tiEt_deviceMaster.getText().toString().trim()) > 255) {
                    BToast.normal(getContext()).text(R.string.Toast_SlaveAddress255).tag(3).show();
                    return;
                }

                // The type comes from the spinner's selected position used as an index into
                // DeviceTypeEnum.values().
                deviceSaveListener.onDevcieClick(tiEt_deviceName.getText().toString().trim(),
                        Integer.parseInt(tiEt_deviceMaster.getText().toString().trim()),
                        DeviceTypeEnum.values()[sp_deviceType.getSelectedItemPosition()]);
                dismiss();

                break;
            case R.id.bt_dialog_deviceDialog_cancel:
                dismiss();
                break;
            default:
                break;

        }
    }


    /**
     * Selection changes need no handling because Save reads the spinner position directly.
     */
    private class deviceTypeChangeLinstener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Puts an error on the address field whenever its text, read as a number, is above 255.
     */
    private class maxNumberTextChangedListener implements TextWatcher {
        boolean isJudge;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Single-character text is never checked, since one digit cannot exceed 255; isJudge
            // carries this result into afterTextChanged.
            isJudge = s.length() > 1;
            if (isJudge && Integer.valueOf(s.toString().trim()) > 255) {
                if (s.length() <= 1) {
                    return;
                }
                // The error message is the literal text 255, the upper limit.
                tiEt_deviceMaster.setError("255");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Logs the field's text under the tag "edit" on every change.
            Log.e("edit", s == null ? null : s.toString());
            if (s == null) return;
            // Repeats the check on the final text, so typing "256" sets the error when the third
            // digit arrives.
            if (isJudge && Integer.valueOf(s.toString().trim()) > 255) {
                if (s.length() <= 1) {
                    return;
                }
                tiEt_deviceMaster.setError("255");
            }
        }
    }

}
