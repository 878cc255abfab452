/*
 * Shows Register items through the item_adapter_add_brvah data-binding layout by handing each
 * Register to the binding's addreg variable. The content and delete views are registered as
 * child-click targets, so taps on them reach the listener given to setOnItemChildClickListener;
 * onClick shows a Delete toast when passed the delete view.
 */
package com.example.modbusassistant.mvvm.add_activity.adapter;

import android.content.Context;
import android.view.View;

import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.modbusassistant.R;
import com.example.modbusassistant.databinding.ItemAdapterAddBrvahBinding;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

import java.util.List;

public class MyDemoAdapter extends BaseQAdapter<Register, ItemAdapterAddBrvahBinding, MVViewHolder<ItemAdapterAddBrvahBinding>>
        implements View.OnClickListener {
    /**
     * Context used to build the toast in onClick.
     */
    Context context;

    public MyDemoAdapter(Context con, int layoutId, List<Register> data) {
        super(R.layout.item_adapter_add_brvah, data);
        this.context = con;
    }

    @Override
    protected void convert(MVViewHolder<ItemAdapterAddBrvahBinding> helper, Register item) {
        // The layout's bound expressions read their values from the Register set here.
        helper.getDataViewBinding().setAddreg(item);

        // child clicks are delivered to the listener set via setOnItemChildClickListener
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.item_delete);

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_delete) {
            BToast.normal(context).text(R.string.Delete).show();
        }

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
