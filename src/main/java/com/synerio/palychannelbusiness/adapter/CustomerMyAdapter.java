/*
 * Shows customers in a RecyclerView, each row with a head image, a nickname and two amounts
 * prefixed with ￥. onCreateViewHolder inflates item_customer_my through inflateViewHolder, and
 * onBindViewHolder casts the holder and calls bindItem. bindItem fills the texts, loads the photo
 * with Glide and sets two click paths. A tap on the row goes to clickListener with the row view
 * and position. A tap on the head image goes to headListener with the position only.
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

import com.bumptech.glide.Glide;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.view.CircleImageView;

import java.util.List;

public class CustomerMyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyCustomer> customers;
    private OnItemClickListener2 clickListener;
    private OnPhotoClickListener headListener;

    public CustomerMyAdapter(Context context, List<MyCustomer> customers, OnItemClickListener2 clickListener, OnPhotoClickListener headListener) {
        this.context = context;
        this.customers = customers;
        this.clickListener = clickListener;
        this.headListener = headListener;
    }

    @Override
    public int getItemCount() {
        return customers.size();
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
        final MyCustomer customer = customers.get(position);
        holder.mNickName.setText(customer.getNickName());
        // Concatenating with "" turns the recharge amount into a string before
        // DataCodec.formatAmount gets it, and the result is shown after ￥.
        holder.mPay.setText("￥" + DataCodec.formatAmount("" + customer.getRechargeAmount()));
        // The price view shows the use amount, converted to a string the same way as the recharge
        // amount.
        holder.mPrice.setText("￥" + DataCodec.formatAmount("" + customer.getUseAmount()));
        // Load the avatar, falling back to the default head image
        Glide.with(context).load(customer.getPhoto()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(holder.mHeadImg);
        // The row click handler is set only when a listener was given.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at this bind, with the row view.
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // The head image handler is set on every bind without checking the listener, so
        // headListener must be non-null for a head tap to work.
        holder.mHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position captured at bind time is passed, with no view.
                headListener.onPhotoClick(position);
            }
        });
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // false for attachToRoot lets RecyclerView attach the row, while the parent supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_my, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headImg)
        public CircleImageView mHeadImg;
        @BindView(R.id.nickname)
        public TextView mNickName;
        @BindView(R.id.pay)
        public TextView mPay;
        @BindView(R.id.price)
        public TextView mPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
