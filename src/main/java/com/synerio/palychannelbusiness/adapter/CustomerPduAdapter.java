/*
 * Shows a list of Product objects as RecyclerView rows, each with the product name and a "数量："
 * (quantity) label followed by getBalanceNum(). onCreateViewHolder inflates item_customer_pdu
 * through inflateViewHolder, and the ViewHolder binds its two TextViews with ButterKnife.
 * onBindViewHolder then hands each position to bindItem, which fills the row and wires the
 * optional click listener.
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

import java.util.List;

public class CustomerPduAdapter extends RecyclerView.Adapter<CustomerPduAdapter.ViewHolder> {

    private Context context;
    private List<Product> products;
    private OnItemClickListener2 listener;

    /**
     * The list is kept by reference, so a caller that changes it later must notify the adapter. It
     * must not be null, because getItemCount reads its size.
     */
    public CustomerPduAdapter(Context context, List<Product> products, OnItemClickListener2 listener){
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    public void bindItem(final CustomerPduAdapter.ViewHolder holder, final int position){
        Product product = products.get(position);
        holder.mPdu.setText(product.getPduName());
        holder.mNum.setText("数量："+product.getBalanceNum());
        // With a null listener no click handler is set and taps do nothing. Otherwise a tap
        // reports the row view and the position captured when the row was bound.
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onItemClick(holder.itemView,position);
                }
            });
        }
    }

    public CustomerPduAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params but leaves adding
        // the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_pdu, parent, false);
        return new CustomerPduAdapter.ViewHolder(view);
    }

    @Override
    public CustomerPduAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CustomerPduAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pdu)
        public
        TextView mPdu;
        @BindView(R.id.num)
        public
        TextView mNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
