/*
 * Shows a list of Register items where each row's root view is a SuperTextView with the register's
 * name on its left; the base adapter creates the ViewHolder and calls convert for each bound
 * position.
 */
package com.example.modbusassistant.mvvm.add_activity.adapter;

import android.view.View;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

import java.util.List;

public class Add_Activity_Adapter extends BaseQuickAdapter<Register, Add_Activity_Adapter.ViewHolder> {
    public Add_Activity_Adapter(int layoutResId, List<Register> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, Register item) {
        helper.superTextView.setLeftString(item.getName());
    }

    class ViewHolder extends BaseViewHolder {
        SuperTextView superTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the row layout's root element to be a SuperTextView; any other
            // root type throws ClassCastException when a row is created.
            superTextView = (SuperTextView) itemView;
        }
    }
}
