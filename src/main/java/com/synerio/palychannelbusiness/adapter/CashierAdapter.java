/*
 * Lists Employee entries in a RecyclerView, one text row showing each display name. It reuses the
 * item_switch layout that CashMacAdapter also uses. onCreateViewHolder inflates the row through
 * inflateViewHolder, and onBindViewHolder casts the holder and hands it to bindItem, which sets
 * the name and an optional click handler. The employees list is stored by reference.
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
import com.synerio.palychannelbusiness.bean.Employee;

import java.util.List;

public class CashierAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Employee> employees;
    private OnItemClickListener2 clickListener;

    public CashierAdapter(Context context, List<Employee> employees, OnItemClickListener2 clickListener) {
        this.context = context;
        this.employees = employees;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder creates every holder this adapter uses.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        Employee employee = employees.get(position);
        holder.mText.setText(employee.getDisplayName());
        // Rows get a click handler only when a listener was given.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this row was bound.
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without attaching lets RecyclerView add the row and keeps the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch, parent, false);
        return new ViewHolder(view);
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
