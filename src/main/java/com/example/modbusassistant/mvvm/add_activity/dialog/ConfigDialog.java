/*
 * Dialog for choosing serial settings: baud rate, stop bits, data bits and parity. newInstance
 * stores the current values in the arguments. onCreateView preselects the matching spinner
 * entries, and each spinner listener parses its selected text into the public fields. Save hands
 * those fields to the ConfigSaveListener and closes the dialog, so the listener must be set before
 * Save is pressed; Cancel only closes.
 */
package com.example.modbusassistant.mvvm.add_activity.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.example.modbusassistant.R;

public class ConfigDialog extends DialogFragment implements View.OnClickListener {
    Spinner sp_baud;
    Spinner sp_stop;
    Spinner sp_data;
    Spinner sp_parity;
    Button save;
    Button cancel;
    ConfigSaveListener configSaveListener;

    /**
     * These arrays only find the index to preselect, so their order has to match the entries each
     * spinner gets from the layout; the listeners read the spinner's own items, not these arrays.
     */
    int[] arrayBaudRate = new int[]{1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200};
    String[] arrayStop = new String[]{"1", "2"};
    String[] arrayData = new String[]{"5", "6", "7", "8"};
    String[] arrayParityType = new String[]{"None", "Odd", "Even"};

    // ----------------------当前选中的值---------------------
    public int baudRate;
    /**
     * These fields hold the latest spinner selections and are written only by the item-selected
     * listeners, so they keep their zero or null defaults until a spinner reports a selection.
     */
    public byte stopBit;
    public byte dataBit;
    public String parityType;
    /**
     * parity is the numeric code sent on save, derived from parityType, which keeps the text shown
     * in the spinner.
     */
    public byte parity;

    /**
     * Values go into the arguments Bundle so the fragment can read them again when it is
     * recreated.
     */
    public static ConfigDialog newInstance(int baud, String stop, String data, String parity) {
        Bundle args = new Bundle();
        args.putInt("regBaudRate", baud);
        args.putString("regStopBit", stop);
        args.putString("regDataBit", data);
        args.putString("regParityType", parity);
        ConfigDialog configDialog = new ConfigDialog();
        configDialog.setArguments(args);
        return configDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_activity_config, container, false);

        sp_baud = view.findViewById(R.id.sp_configDialog_baudRate);
        sp_baud.setOnItemSelectedListener(new MyOnBaudSelectedListener());
        sp_stop = view.findViewById(R.id.sp_configDialog_stopBits);
        sp_stop.setOnItemSelectedListener(new MyOnStopSelectedListener());
        sp_data = view.findViewById(R.id.sp_configDialog_dataBits);
        sp_data.setOnItemSelectedListener(new MyOnDataSelectedListener());
        sp_parity = view.findViewById(R.id.sp_configDialog_parity);
        sp_parity.setOnItemSelectedListener(new MyOnParitySelectedListener());

        save = view.findViewById(R.id.bt_dialog_configDialog_save);
        save.setOnClickListener(this::onClick);
        cancel = view.findViewById(R.id.bt_dialog_configDialog_cancel);
        cancel.setOnClickListener(this::onClick);

        // Missing arguments fall back to 0 or null, which skips the matching preselection below.
        int baud = getArguments() != null ? getArguments().getInt("regBaudRate") : 0;
        String stop = getArguments() != null ? getArguments().getString("regStopBit") : null;
        String data = getArguments() != null ? getArguments().getString("regDataBit") : null;
        String parity = getArguments() != null ? getArguments().getString("regParityType") : null;
        //-----------选择 波特率------------------------
        if (baud != 0) {
            // Only an exact match moves the spinner; a rate not in the array, such as 14400,
            // leaves the spinner's default entry selected.
            for (int i = 0; i < arrayBaudRate.length; i++) {
                if (getArguments().getInt("regBaudRate") == arrayBaudRate[i]) {
                    sp_baud.setSelection(i);
                }
            }
        }

        //-----------选择 停止位------------------------
        if (stop != null) {
            for (int i = 0; i < arrayStop.length; i++) {
                if (getArguments().getString("regStopBit").equals(arrayStop[i])) {
                    sp_stop.setSelection(i);
                }
            }
        }

        //-----------选择 数据位------------------------
        if (data != null) {
            for (int i = 0; i < arrayData.length; i++) {
                if (getArguments().getString("regDataBit").equals(arrayData[i])) {
                    sp_data.setSelection(i);
                }
            }
        }
        //-----------选择 奇偶校验位------------------------
        if (parity != null) {
            // Matching is on the text name, so "Even" selects index 2.
            for (int i = 0; i < arrayParityType.length; i++) {
                if (getArguments().getString("regParityType").equals(arrayParityType[i])) {
                    sp_parity.setSelection(i);
                }
            }
        }
        return view;
    }

    public ConfigSaveListener getConfigSaveListener() {
        return configSaveListener;
    }

    public void setConfigSaveListener(ConfigSaveListener configSaveListener) {
        this.configSaveListener = configSaveListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_configDialog_save:
                // Sends the values the spinner listeners last recorded, not values read from the
                // spinners at click time.
                configSaveListener.setConfig(baudRate, stopBit, dataBit, parity);
                dismiss();
                break;
            case R.id.bt_dialog_configDialog_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    // -------------------------------Spinner 选择事件------------------------------
    private class MyOnParitySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Text other than the three names leaves parity at its previous value.
            parityType = parent.getItemAtPosition(position).toString();
            // None = 0, Odd = 1, Even = 2
            if (parityType.compareTo("None") == 0) parity = 0;
            else if (parityType.compareTo("Odd") == 0) parity = 1;
            else if (parityType.compareTo("Even") == 0) parity = 2;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class MyOnDataSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The entry text is parsed as a number, so "8" becomes 8; text that is not a number
            // throws NumberFormatException.
            dataBit = (byte) Integer.parseInt(parent.getItemAtPosition(position).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class MyOnStopSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            stopBit = (byte) Integer.parseInt(parent.getItemAtPosition(position).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class MyOnBaudSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // baudRate stays an int because rates such as 115200 do not fit in a byte.
            baudRate = Integer.parseInt(parent.getItemAtPosition(position).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
