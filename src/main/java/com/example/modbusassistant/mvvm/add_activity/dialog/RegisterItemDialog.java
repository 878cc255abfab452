/*
 * A dialog for entering one register's name, address, Modbus type and register type. newInstance
 * stores the starting values in the fragment arguments, and onCreateView reads them back to
 * pre-fill the fields and spinners. The Modbus-type spinner controls whether the register-type
 * spinner is enabled. Save checks that the name and address are not empty, then passes the trimmed
 * values and spinner positions to the RegisterItemSaveListener and closes the dialog. The listener
 * must be set with setRegisterItemSaveListener before Save is pressed, because onClick calls it
 * directly.
 */
package com.example.modbusassistant.mvvm.add_activity.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.bravin.btoast.BToast;
import com.example.modbusassistant.R;

import java.util.Objects;

public class RegisterItemDialog extends DialogFragment implements View.OnClickListener {
    EditText et_regName;
    EditText et_regAddress;
    Spinner sp_modbusType;
    Spinner sp_regType;
    Button bt_cancel;
    Button bt_save;
    RegisterItemSaveListener registerItemSaveListener;

    /**
     * The keys written here must match the ones onCreateView reads. An address of -1 or 0 leaves
     * the address field blank. A modbusType of 4 or more, or a registerType of 10 or more, falls
     * back to spinner position 0.
     */
    public static RegisterItemDialog newInstance(String name, int address, int modbusType, int registerType) {
        Bundle bundle = new Bundle();
        bundle.putString("registerName", name);
        bundle.putInt("registerAddress", address);
        bundle.putInt("modbusType", modbusType);
        bundle.putInt("registerType", registerType);
        RegisterItemDialog dialog = new RegisterItemDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_activity_register, container, false);
        et_regName = view.findViewById(R.id.et_regDialog_regName);
        et_regAddress = view.findViewById(R.id.et_regDialog_regAddress);
        sp_modbusType = view.findViewById(R.id.sp_regDialog_regType);
        // Any Modbus-type selection, including one made by the setSelection calls below, goes
        // through this listener's rule for enabling the register-type spinner.
        sp_modbusType.setOnItemSelectedListener(new onRegTypeSelectedListener());
        sp_regType = view.findViewById(R.id.sp_regDialog_Type);
        bt_cancel = view.findViewById(R.id.bt_dialog_RegisterDialog_cancel);
        // Both buttons send their clicks to onClick, which tells them apart by view id.
        bt_cancel.setOnClickListener(this::onClick);
        bt_save = view.findViewById(R.id.bt_dialog_RegisterDialog_save);
        bt_save.setOnClickListener(this::onClick);
        String[] regType = getResources().getStringArray(R.array.regType);
        // requireNonNull throws NullPointerException if the fragment has no context when the view
        // is created.
        ArrayAdapter<String> regTypeAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getContext()), android.R.layout.simple_spinner_dropdown_item, regType);
        sp_regType.setAdapter(regTypeAdapter);
        // The name is filled in only when the arguments hold a non-empty string; otherwise the
        // field is cleared.
        if ((getArguments() != null ? getArguments().getString("registerName") : null) != null
                && !TextUtils.isEmpty(getArguments().getString("registerName"))) {
            et_regName.setText(getArguments().getString("registerName"));
        } else {
            et_regName.setText("");
        }
        // getInt returns 0 for a missing key, so a missing address, 0 and -1 all show an empty
        // field. For example, newInstance("x", -1, 0, 0) opens with a blank address.
        if ((getArguments() != null ? getArguments().getInt("registerAddress") : 0) != 0) {
            if (getArguments().getInt("registerAddress") != -1)
                et_regAddress.setText(String.valueOf(getArguments().getInt("registerAddress")));
            else et_regAddress.setText("");
        } else et_regAddress.setText("");

        if ((getArguments() != null ? getArguments().getInt("modbusType") : 5) < 4) {
            sp_modbusType.setSelection(getArguments().getInt("modbusType"));
            sp_regType.setEnabled(getArguments().getInt("modbusType") > 1);
        } else sp_modbusType.setSelection(0);

        // When arguments are null the default of 10 makes the else branch select position 0.
        if ((getArguments() != null ? getArguments().getInt("registerType") : 10) < 10)
            sp_regType.setSelection(getArguments().getInt("registerType"));
        else sp_regType.setSelection(0);
        return view;
    }

    public RegisterItemSaveListener getRegisterItemSaveListener() {
        return registerItemSaveListener;
    }

    public void setRegisterItemSaveListener(RegisterItemSaveListener registerItemSaveListener) {
        this.registerItemSaveListener = registerItemSaveListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_RegisterDialog_cancel:
                dismiss();
                break;
            case R.id.bt_dialog_RegisterDialog_save:
                // The name is checked before the address, so only the first missing field gets a
                // toast. Both checks use trimmed text, so input made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(et_regName.getText().toString().trim())) {
                    BToast.normal(getContext()).text(R.string.Toast_ResourcesName).tag(1).show();
                } else if (TextUtils.isEmpty(et_regAddress.getText().toString().trim())) {
                    BToast.normal(getContext()).text(R.string.Toast_ResourcesAddress).tag(2).show();
                } else {
                    // Integer.parseInt throws NumberFormatException unless the trimmed address is
                    // a plain integer. When the register-type spinner is disabled (Modbus
                    // positions 0 and 1), register type 0 is reported whatever that spinner shows.
                    registerItemSaveListener.onRegisterItem(et_regName.getText().toString().trim(),
                            Integer.parseInt(et_regAddress.getText().toString().trim()), sp_modbusType.getSelectedItemPosition(), sp_regType.isEnabled() ? sp_regType.getSelectedItemPosition() : 0);
                    // The dialog closes only after the listener returns, and only on a successful
                    // save.
                    dismiss();
                }
                break;
            default:
        }
    }

    /**
     * Modbus positions 0 and 1 disable the register-type spinner, and 2 and 3 enable it. Any other
     * position leaves its state as it was.
     */
    private class onRegTypeSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                sp_regType.setEnabled(false);
            } else if (position == 1) {
                sp_regType.setEnabled(false);
            } else if (position == 2) {
                sp_regType.setEnabled(true);
            } else if (position == 3) {
                sp_regType.setEnabled(true);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        private class dataItemSelectedListener implements AdapterView.OnItemSelectedListener {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }
    }
}
