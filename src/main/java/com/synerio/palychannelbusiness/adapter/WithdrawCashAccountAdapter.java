/*
 * Lists WithdrawCashAccount entries, one text row each showing the bank text joined to the card
 * remark. RecyclerView's callbacks forward to inflateViewHolder and bindViewHolder. A tap passes
 * the row view and its bound position to the optional listener. The account list is kept by
 * reference, so its size at each call gives the row count.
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
import com.synerio.palychannelbusiness.bean.WithdrawCashAccount;

import java.util.List;

public class WithdrawCashAccountAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WithdrawCashAccount> accounts;
    private OnItemClickListener2 listener;

    public WithdrawCashAccountAdapter(Context context, List<WithdrawCashAccount> accounts, OnItemClickListener2 listener) {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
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
        WithdrawCashAccount account = accounts.get(position);
        // The two parts are joined with no separator; under Java string concatenation, a null part
        // would appear as the text "null".
        holder.mText.setText(account.getBankText() + account.getCardRemark());

        // Each bind replaces the row's click handler, so a reused row reports the position of its
        // current item; with no listener, rows get no handler.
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
        // The row is inflated against parent for its layout params but not attached; RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_cash_account, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        public TextView mText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
