/*
 * Renders Cash entries as rows showing getCashMacText(), a subtotal count and a "￥" subtotal
 * income. Each holder is inflated from item_income_offline, and its TextViews are bound by
 * ButterKnife. bindItem copies one Cash per position into them and then wires the optional click
 * callback.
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
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class IncomeOfflineAdapter extends RecyclerView.Adapter<IncomeOfflineAdapter.ViewHolder> {

    private Context context;
    private List<Cash> cashes;
    private OnItemClickListener2 listener;

    /**
     * The cashes list is stored as given. After later additions or removals, the caller must make
     * a notify call before RecyclerView redraws. A null list fails at the first getItemCount.
     */
    public IncomeOfflineAdapter(Context context, List<Cash> cashes, OnItemClickListener2 listener){
        this.context = context;
        this.cashes = cashes;
        this.listener = listener;
    }

    public void bindItem(final IncomeOfflineAdapter.ViewHolder holder, final int position){
        Cash cash = cashes.get(position);
        holder.mCashName.setText(cash.getCashMacText());
        // Appending "" makes the count a String, so setText shows it as text. An int passed alone
        // would pick the setText(int) overload and be read as a string resource id.
        holder.mCount.setText(cash.getSubtotalCount()+"");
        holder.mAmount.setText("￥"+ DataCodec.formatAmount(cash.getSubtotalIncomeAmount()));
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onItemClick(holder.itemView,position);
                }
            });
        }
    }

    public IncomeOfflineAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent still supplies layout params, but RecyclerView
        // itself adds the view. Attaching here would give the row a parent before RecyclerView
        // adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_offline, parent, false);
        return new IncomeOfflineAdapter.ViewHolder(view);
    }

    @Override
    public IncomeOfflineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final IncomeOfflineAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return cashes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cash_name)
        public
        TextView mCashName;
        @BindView(R.id.count)
        public
        TextView mCount;
        @BindView(R.id.price)
        public
        TextView mAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
