/*
 * Shows a list of Product objects in a RecyclerView, one row per product, with name, final price,
 * product count and amount. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand
 * off to the public inflateViewHolder and bindViewHolder. ButterKnife fills the holder's fields
 * once, when the holder is built. The list is kept by reference, so changes the caller makes to it
 * show only after the adapter is notified.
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
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class IncomeOnlinePduAdapter extends RecyclerView.Adapter{

    private OnItemClickListener2 listener;
    private Context context;
    private List<Product> products;

    public IncomeOnlinePduAdapter(Context context, List<Product> products, OnItemClickListener2 listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // products must be non-null from construction on, because the count reads it directly.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        Product product = products.get(position);
        holder.mName.setText(product.getPduName());
        // The value is turned into text with + "" and passed through DataCodec.formatAmount, then
        // the yuan sign is put in front. For example, if getPriceFinal returns 9.9, formatAmount
        // receives "9.9".
        holder.mPrice.setText("￥" + DataCodec.formatAmount(product.getPriceFinal() + ""));
        // Appending "" makes this a CharSequence; a bare int passed to setText would be taken as a
        // string resource id.
        holder.mCount.setText(product.getPduCount() + "");
        holder.mIncome.setText("￥" + DataCodec.formatAmount(product.getAmount() + ""));

        // With no listener the row gets no click handler. With one, the handler reports the
        // position this row was bound at, which stays fixed until the row is bound again.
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
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_online_card, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.price)
        public TextView mPrice;
        @BindView(R.id.count)
        public TextView mCount;
        @BindView(R.id.income)
        public TextView mIncome;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields, so each holder looks up its views once
            // instead of on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
