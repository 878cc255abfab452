/*
 * Base adapter that builds rows from data-binding layouts instead of plain inflated views. For
 * ordinary items, onCreateViewHolder inflates mLayoutResId through DataBindingUtil, wraps the
 * binding in an MVViewHolder, attaches item click and long-click listeners and links the holder
 * back to this adapter. The library's loading, header, empty and footer types get the default
 * holder. Subclasses fill each row in convert through the holder's binding.
 */
package com.example.modbusassistant.mvvm.add_activity.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseQAdapter<T,
        D extends ViewDataBinding,
        K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    public BaseQAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQAdapter(List<T> data) {
        super(data);
    }

    public BaseQAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K k = null;
        // the library's special view types keep the default holder
        if (viewType == LOADING_VIEW || viewType == HEADER_VIEW || viewType == EMPTY_VIEW || viewType == FOOTER_VIEW) {
            k = super.onCreateViewHolder(parent, viewType);
        } else {
            // A null root with attachToParent false means the view is not added to parent here;
            // the RecyclerView attaches it when the holder is laid out.
            D binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutResId, null, false);
            binding.executePendingBindings();

            MVViewHolder<D> holder = new MVViewHolder<>(binding);
            bindViewClickListener(holder);
            holder.setQAdapter(this);
            // Unchecked cast: subclasses must declare K as MVViewHolder<D> or a type it can be
            // assigned to, or the holder fails where it is used as K.
            k = (K) holder;
        }

        return k;
    }

    /**
     * bind the item click and long click listener for {@link com.chad.library.adapter.base.BaseViewHolder}
     */
    private void bindViewClickListener(final BaseViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        final View view = viewHolder.itemView;
        if (view == null) {
            return;
        }

        // The listeners are checked when a holder is created, so a click listener set after some
        // holders exist reaches only holders created later.
        if (getOnItemClickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout positions count header rows, so subtracting getHeaderLayoutCount
                    // gives the data index; with one header, layout position 3 reports index 2.
                    getOnItemClickListener().onItemClick(BaseQAdapter.this, v, viewHolder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });

        }
        if (getOnItemLongClickListener() != null) {
            view.setOnLongClickListener(v -> getOnItemLongClickListener().onItemLongClick(
                    BaseQAdapter.this, v, viewHolder.getLayoutPosition() - getHeaderLayoutCount()
            ));
        }

    }
}
