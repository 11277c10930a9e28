/*
 * Shows settlement records, one row per SubcontractSettle with its period, day count, creation
 * time, amount and a coloured status. bindViewHolder fills the texts and gets the status from
 * getStatusColor and getStatusText, which both switch on the same integer state. The Context
 * passed to the constructor is used for the colour lookup. Rows have no click handling.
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
import com.synerio.palychannelbusiness.bean.SubcontractSettle;

import java.util.List;

/**
 * 分包结算 Adapter
 */
public class SubcontractSettleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SubcontractSettle> settles;

    public SubcontractSettleAdapter(Context context, List<SubcontractSettle> settles) {
        this.context = context;
        this.settles = settles;
    }

    @Override
    public int getItemCount() {
        return settles.size();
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
        SubcontractSettle settle = settles.get(position);
        holder.mSettleDate.setText(settle.getStartDate() + " - " + settle.getEndDate());
        // Wraps the count in brackets, so for example 7 becomes "(共7天)".
        holder.mSettleDay.setText("(共" + settle.getSettleDay() + "天)");
        holder.mDate.setText(settle.getCreateTime());
        // "" + gives setText a String, so the amount is shown as plain text with no formatting.
        holder.mSettleAmount.setText("" + settle.getSettleAmount());
        // Colour and text come from the same state value. For a state outside 0 to 2, the colour
        // is 0 and the text is empty.
        holder.mStatus.setTextColor(getStatusColor(settle.getSettleState()));
        holder.mStatus.setText(getStatusText(settle.getSettleState()));
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcontract_settle, parent, false);
        return new ViewHolder(view);
    }

    private int getStatusColor(int status) {
        // Stays 0 for any state other than 0, 1 and 2; as an ARGB int, 0 is fully transparent.
        int color = 0;
        switch (status) {
            case 0:
                // The colour resource is resolved through the adapter's Context; for example,
                // state 1 gives color_green.
                color = context.getResources().getColor(R.color.color_main);
                break;
            case 1:
                color = context.getResources().getColor(R.color.color_green);
                break;
            case 2:
                color = context.getResources().getColor(R.color.color_red);
                break;
        }
        return color;
    }

    private String getStatusText(int status) {
        // Defaults to the empty string, so an unknown state shows no status text.
        String text = "";
        switch (status) {
            case 0:
                text = "发起结算";
                break;
            case 1:
                text = "结算成功";
                break;
            case 2:
                text = "分包商否定";
                break;
        }
        return text;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.settle_date)
        public TextView mSettleDate;
        @BindView(R.id.settle_day)
        public TextView mSettleDay;
        @BindView(R.id.date)
        public TextView mDate;
        @BindView(R.id.settle_amount)
        public TextView mSettleAmount;
        @BindView(R.id.status)
        public TextView mStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
