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
import com.synerio.palychannelbusiness.bean.Role;

import java.util.List;

/**
 * Lists Role names, one per item_switch row. A click reports the row view and its bound index.
 */
public class RoleAdapter extends RecyclerView.Adapter{

    private OnItemClickListener2 listener;
    private Context context;
    private List<Role> roles;

    public RoleAdapter(Context context, List<Role> roles, OnItemClickListener2 listener) {
        this.context = context;
        this.roles = roles;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every holder this adapter gets comes from inflateViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        Role role = roles.get(position);
        holder.mText.setText(role.getName());

        // With no listener, rows get no click handler. The position is fixed when the row is
        // bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        public TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
