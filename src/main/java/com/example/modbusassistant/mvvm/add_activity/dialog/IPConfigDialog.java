/*
 * Dialog for entering a network address and port. newInstance stores the initial strings in the
 * arguments, and onCreateView fills the two fields from them. Save rejects a blank field with a
 * toast, otherwise passes both trimmed strings to the IPConfigSaveLinstener and closes; Cancel
 * only closes.
 */
package com.example.modbusassistant.mvvm.add_activity.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bravin.btoast.BToast;
import com.example.modbusassistant.R;

public class IPConfigDialog extends DialogFragment implements View.OnClickListener {
    Button bt_save, bt_cancel;


    EditText et_ip, et_port;

    IPConfigSaveLinstener ipConfigSaveLinstener;

    public static IPConfigDialog newInstance(String url, String port) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("port", port);

        IPConfigDialog ipConfigDialog = new IPConfigDialog();
        ipConfigDialog.setArguments(args);
        return ipConfigDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_activity_ipconfig, container, false);
        et_ip = view.findViewById(R.id.ti_et_dialog_ip);
        et_port = view.findViewById(R.id.ti_et_dialog_port);
        bt_save = view.findViewById(R.id.bt_dialog_ipconfigDialog_save);
        bt_save.setOnClickListener(this::onClick);
        bt_cancel = view.findViewById(R.id.bt_dialog_ipconfigDialog_cancel);
        bt_cancel.setOnClickListener(this::onClick);

        // Blank or missing values leave the field with its layout default; getArguments is read
        // without a null check, so create the dialog through newInstance.
        if (getArguments().getString("url") != null && !TextUtils.isEmpty(getArguments().getString("url")))
            et_ip.setText(getArguments().getString("url"));
        if (getArguments().getString("port") != null && !TextUtils.isEmpty(getArguments().getString("port")))
            et_port.setText(getArguments().getString("port"));
        return view;
    }


    public IPConfigSaveLinstener getIpConfigSaveLinstener() {
        return ipConfigSaveLinstener;
    }

    public void setIpConfigSaveLinstener(IPConfigSaveLinstener ipConfigSaveLinstener) {
        this.ipConfigSaveLinstener = ipConfigSaveLinstener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_ipconfigDialog_save:
                // Only emptiness is checked; the address format and port range are passed on
                // exactly as typed.
                if (TextUtils.isEmpty(et_ip.getText().toString().trim())) {
                    showToast(R.string.Toast_IP);
                    return;
                }
                if (TextUtils.isEmpty(et_port.getText().toString().trim())) {
                    showToast(R.string.Toast_Port);
                    return;
                }

                // The listener must be set before Save is pressed; the port stays a string, so any
                // parsing is up to the listener.
                ipConfigSaveLinstener.setIPConfig(et_ip.getText().toString().trim(), et_port.getText().toString().trim());
                dismiss();

                break;
            case R.id.bt_dialog_ipconfigDialog_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast from a string resource id; used for the validation messages.
     */
    public void showToast(int id) {
        BToast.normal(getContext()).text(id).show();
    }
}
