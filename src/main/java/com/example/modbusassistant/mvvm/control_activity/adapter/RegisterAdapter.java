/*
 * Shows a device's registers in a RecyclerView through the BaseRecyclerViewAdapterHelper
 * multi-type adapter, picking one of four data-binding layouts by each Register's item type.
 * getItemView inflates the layout with DataBindingUtil and keeps the binding in a view tag, and
 * RegisterViewHolder reads that tag back. convert then binds the Register to that layout's
 * variable, adds child clicks for writable value widgets and stripes rows by position.
 */
package com.example.modbusassistant.mvvm.control_activity.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.modbusassistant.BR;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

import java.util.List;

public class RegisterAdapter extends BaseMultiItemQuickAdapter<Register, RegisterAdapter.RegisterViewHolder> {

    /**
     * Maps each item-type constant on Register to its layout; each item is drawn with the layout
     * registered for the type it reports.
     */
    public RegisterAdapter(Context context, List<Register> data) {
        super(data);
        addItemType(Register.COIL, R.layout.item_device_fragment_register_coil);
        addItemType(Register.DiscreteInput, R.layout.item_device_fragment_register_discreteinput);
        addItemType(Register.ReadOnlyRegister, R.layout.item_device_fragment_register_readonly);
        addItemType(Register.ReadWriteRegister, R.layout.item_device_fragment_register_readwrite);

    }

    @Override
    protected void convert(RegisterViewHolder holder, Register item) {
        // Each of the four layouts must be a data-binding layout; otherwise getItemView stores no
        // tag and this is null.
        ViewDataBinding binding = holder.getBinding();
        View view = binding.getRoot();

        switch (holder.getItemViewType()) {
            case Register.COIL:
                binding.setVariable(BR.coilregister, item);
                // Only the coil switch and, below, the read-write switch and value text get child
                // click listeners, so taps on them reach the adapter's item-child click callback.
                // Discrete inputs and read-only registers get none.
                holder.addOnClickListener(R.id.sw_registerItem_coil_value);
                TextView tvCoilName = holder.getBinding().getRoot().findViewById(R.id.tv_registerItem_coil_name);
                TextView swCoilAddress = view.findViewById(R.id.sw_registerItem_coil_address);
                // Stripes rows by layout position: even rows get #FFE5E5E5 and odd rows get
                // #FFF4F4F5, e.g. position 3 gives 3 % 2 = 1 and the lighter grey. Both branches
                // set background and black text on every bind, so a recycled holder moved to a row
                // of the other parity keeps no stale color.
                int coilInt = holder.getLayoutPosition() % 2;
                switch (coilInt) {
                    case 0:
                        holder.setBackgroundColor(R.id.CL_coilregister_back, Color.parseColor("#FFE5E5E5"));
                        tvCoilName.setTextColor(Color.parseColor("#FF000000"));
                        swCoilAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                    case 1:
                        holder.setBackgroundColor(R.id.CL_coilregister_back, Color.parseColor("#FFF4F4F5"));
                        tvCoilName.setTextColor(Color.parseColor("#FF000000"));
                        swCoilAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                }
                break;
            case Register.DiscreteInput:
                binding.setVariable(BR.inputregister, item);
                TextView tvInputName = view.findViewById(R.id.tv_registerItem_input_name);
                TextView swInputAddress = view.findViewById(R.id.sw_registerItem_input_address);
                // Same striping as the coil rows, on this layout's own view ids.
                int inputInt = holder.getLayoutPosition() % 2;

                switch (inputInt) {
                    case 0:
                        holder.setBackgroundColor(R.id.CL_inputregister_back, Color.parseColor("#FFE5E5E5"));
                        tvInputName.setTextColor(Color.parseColor("#FF000000"));
                        swInputAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                    case 1:
                        holder.setBackgroundColor(R.id.CL_inputregister_back, Color.parseColor("#FFF4F4F5"));
                        tvInputName.setTextColor(Color.parseColor("#FF000000"));
                        swInputAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                }
                break;
            case Register.ReadOnlyRegister:
                binding.setVariable(BR.readonlyregister, item);
                TextView tvReadOnlyName = view.findViewById(R.id.tv_registerItem_ReadOnlyRegister_name);
                TextView tvReadOnlyAddress = view.findViewById(R.id.tv_registerItem_ReadOnlyRegister_address);
                int readOnlyInt = holder.getLayoutPosition() % 2;
                switch (readOnlyInt) {
                    case 0:
                        holder.setBackgroundColor(R.id.CL_readonlyregister_back, Color.parseColor("#FFE5E5E5"));
                        tvReadOnlyName.setTextColor(Color.parseColor("#FF000000"));
                        tvReadOnlyAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                    case 1:
                        holder.setBackgroundColor(R.id.CL_readonlyregister_back, Color.parseColor("#FFF4F4F5"));
                        tvReadOnlyName.setTextColor(Color.parseColor("#FF000000"));
                        tvReadOnlyAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                }
                break;
            case Register.ReadWriteRegister:
                binding.setVariable(BR.readwriteregister, item);
                // addOnClickListener returns the holder, so both child views are registered in one
                // chained call.
                holder.addOnClickListener(R.id.sw_registerItem_ReadWriteRegister_value).addOnClickListener(R.id.tv_registerItem_ReadWriteRegister_value);
                TextView tvReadWriteName = view.findViewById(R.id.tv_registerItem_ReadWriteRegister_name);
                TextView tvReadWriteAddress = view.findViewById(R.id.tv_registerItem_ReadWriteRegister_address);
                int readWriteInt = holder.getLayoutPosition() % 2;
                switch (readWriteInt) {
                    case 0:
                        holder.setBackgroundColor(R.id.CL_readwriteregister_back, Color.parseColor("#FFE5E5E5"));
                        tvReadWriteName.setTextColor(Color.parseColor("#FF000000"));
                        tvReadWriteAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                    case 1:
                        holder.setBackgroundColor(R.id.CL_readwriteregister_back, Color.parseColor("#FFF4F4F5"));
                        tvReadWriteName.setTextColor(Color.parseColor("#FF000000"));
                        tvReadWriteAddress.setTextColor(Color.parseColor("#FF000000"));
                        break;
                }
                break;
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without a data-binding root yields null here, so the library's plain inflation
        // is used instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // RegisterViewHolder.getBinding finds the binding later through this tag, which uses the
        // library's id.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    /**
     * Kept a public static class with a (View) constructor, since the base adapter creates holders
     * of its generic type reflectively from the view that getItemView returns.
     */
    public static class RegisterViewHolder extends BaseViewHolder {

        public RegisterViewHolder(View view) {
            super(view);
        }

        /**
         * Returns the binding stored by getItemView, or null when that view was inflated without
         * data binding.
         */
        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }

    }
}
