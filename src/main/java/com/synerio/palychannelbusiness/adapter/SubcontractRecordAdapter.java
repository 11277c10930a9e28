/*
 * Shows one row per Product with its settlement figures: name, ticket count, price, total and
 * actual income. bindViewHolder builds each label by putting a caption before the value. The price
 * and the total are first turned into strings with "" + and then passed through
 * DataCodec.formatAmount. Row taps go to the optional listener together with the position captured
 * at bind time.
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

/**
 * 分包结算明细 Adapter
 */
public class SubcontractRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Product> products;
    private OnItemClickListener2 listener;

    public SubcontractRecordAdapter(Context context, List<Product> products, OnItemClickListener2 listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        Product product = products.get(position);
        holder.mPduName.setText(product.getPduName());
        // formatAmount is given the String form of the price, built by "" +, and its result is
        // placed after the ￥ sign.
        holder.mPduPrice.setText("项目价格：￥" + DataCodec.formatAmount("" + product.getPduPrice()));
        // The ticket count is shown as it is given, with no formatting.
        holder.mCount.setText("验票数：" + product.getTotalCheckCount());
        holder.mTotalAmount.setText("总金额：￥" + DataCodec.formatAmount("" + product.getTotalCheckAmount()));
        // Actual income is appended directly, without DataCodec.formatAmount.
        holder.mRealAmount.setText("实际收入：￥" + product.getTotalSettleAmount());

        // The listener is fixed at construction, so either every row gets a click handler or none
        // does. Each handler reports the position it was bound with.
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
        // attachToRoot is false, so RecyclerView attaches the row itself while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcontract_record, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pdu)
        public TextView mPduName;
        @BindView(R.id.count)
        public TextView mCount;
        @BindView(R.id.pdu_price)
        public TextView mPduPrice;
        @BindView(R.id.total_amount)
        public TextView mTotalAmount;
        @BindView(R.id.real_amount)
        public TextView mRealAmount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
