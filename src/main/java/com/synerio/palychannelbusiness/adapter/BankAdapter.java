/*
 * Shows a list of Bank items in a RecyclerView, one text row per bank. RecyclerView calls
 * onCreateViewHolder, which inflates item_bank through inflateViewHolder, and then
 * onBindViewHolder, which passes the holder to bindItem to set the bank text and the optional
 * click handler. The list is stored by reference, so edits the caller makes to it appear after the
 * usual notify calls.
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
import com.synerio.palychannelbusiness.bean.Bank;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Bank> banks;
    private OnItemClickListener2 clickListener;

    public BankAdapter(Context context, List<Bank> banks, OnItemClickListener2 clickListener) {
        this.context = context;
        this.banks = banks;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from inflateViewHolder
        // and is a BankAdapter.ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        Bank bank = banks.get(position);
        holder.mText.setText(bank.getBankText());
        // With a null listener, rows get no click handler at all.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at this bind, together with the row view.
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false);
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
