/*
 * Shows a list of Subcontract items in a RecyclerView, one row per item with its name and product
 * list text. RecyclerView's create and bind callbacks hand off to inflateViewHolder and
 * bindViewHolder. The list is kept by reference, so getItemCount and the rows follow whatever the
 * caller holds in it. A tap on a row is passed to the optional listener with the row view and its
 * position.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Subcontract;

import java.util.List;

/**
 * 分包项目 Adapter
 */
public class SubcontractAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Subcontract> subcontracts;
    private OnItemClickListener2 listener;

    public SubcontractAdapter(Context context, List<Subcontract> subcontracts, OnItemClickListener2 listener) {
        this.context = context;
        this.subcontracts = subcontracts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return subcontracts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only holders built by
        // inflateViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        Subcontract subcontract = subcontracts.get(position);
        holder.mName.setText(subcontract.getName());
        holder.mPdu.setText(subcontract.getPduList());

        // With no listener, rows get no click handler. Otherwise the position is captured at bind
        // time and passed as is.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent for its layout params but with attachToRoot false, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcontract, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.pdu)
        public TextView mPdu;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
