/*
 * Lists Cash entries in a RecyclerView, one text row each, using the item_switch layout.
 * RecyclerView calls onCreateViewHolder, which delegates to inflateViewHolder, then
 * onBindViewHolder, which casts the holder and calls bindItem to set the cash machine text and an
 * optional click handler. The cashes list is stored by reference.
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
import com.synerio.palychannelbusiness.bean.Cash;

import java.util.List;

public class CashMacAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Cash> cashes;
    private OnItemClickListener2 clickListener;

    public CashMacAdapter(Context context, List<Cash> cashes, OnItemClickListener2 clickListener) {
        this.context = context;
        this.cashes = cashes;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cashes.size();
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
        Cash cash = cashes.get(position);
        holder.mText.setText(cash.getCashMacText());
        // A null listener leaves rows without a click handler.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position as it was at bind time, along with the row view.
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // false for attachToRoot keeps the row detached so RecyclerView can add it itself.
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
