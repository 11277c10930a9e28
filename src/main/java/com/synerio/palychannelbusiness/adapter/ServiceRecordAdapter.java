/*
 * Shows ServiceRecord objects in a RecyclerView, one item_service_record row per record, with
 * product name, final price, use count and use amount. RecyclerView's create and bind calls hand
 * off to the public inflateViewHolder and bindViewHolder. ButterKnife fills the holder's fields
 * once, when the holder is built. The record list is kept by reference, so changes the caller
 * makes to it show only after the adapter is notified.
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
import com.synerio.palychannelbusiness.bean.ServiceRecord;
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class ServiceRecordAdapter extends RecyclerView.Adapter {

    private OnItemClickListener2 listener;
    private Context context;
    private List<ServiceRecord> records;

    public ServiceRecordAdapter(Context context, List<ServiceRecord> records, OnItemClickListener2 listener) {
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // records must be non-null from construction on, because the count reads it directly.
        return records.size();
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
        ServiceRecord record = records.get(position);
        holder.mPduName.setText(record.getPduName());
        // Both money values go to text with + "", through DataCodec.formatAmount, and get the yuan
        // sign in front. For example, if getUseAmount returns 30.0, formatAmount receives "30.0".
        holder.mPrice.setText("￥" + DataCodec.formatAmount(record.getPriceFinal() + ""));
        // Appending "" makes this a CharSequence; a bare int passed to setText would be taken as a
        // string resource id.
        holder.mCount.setText(record.getUseCount() + "");
        holder.mMoney.setText("￥" + DataCodec.formatAmount(record.getUseAmount() + ""));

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
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_record, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pdu)
        public TextView mPduName;
        @BindView(R.id.count)
        public TextView mCount;
        @BindView(R.id.price)
        public TextView mPrice;
        @BindView(R.id.money)
        public TextView mMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields, so each holder looks up its views once
            // instead of on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
