package com.example.modbusassistant.mvvm.add_activity.adapter;

import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BRVAH holder that keeps the row's data binding.
 */
public class MVViewHolder<D extends ViewDataBinding> extends BaseViewHolder {
    private final D binding;

    public MVViewHolder(D binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public D getDataViewBinding() {
        return binding;
    }

    /**
     * BaseQAdapter creates holders itself, so the adapter (needed by child click listeners) is set here.
     */
    public void setQAdapter(BaseQuickAdapter adapter) {
        setAdapter(adapter);
    }
}
