/*
 * Lists Org entries by name, one text row each. RecyclerView's create and bind calls go through
 * inflateViewHolder and bindViewHolder. A tap reports the row view and its bound position to the
 * optional listener, which decides what the choice means.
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
import com.synerio.palychannelbusiness.bean.Org;

import java.util.List;

public class SwitchAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Org> orgs;
    private OnItemClickListener2 listener;

    public SwitchAdapter(Context context, List<Org> orgs, OnItemClickListener2 listener) {
        this.context = context;
        this.orgs = orgs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return orgs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is sound because onCreateViewHolder returns only this class's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        Org org = orgs.get(position);
        holder.mText.setText(org.getName());
        // With no listener, no click handler is set. Otherwise each bind replaces the row's
        // handler, so a recycled row reports its new position.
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
        // attachToRoot is false, which leaves adding the row to RecyclerView while parent still
        // provides the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        public TextView mText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
