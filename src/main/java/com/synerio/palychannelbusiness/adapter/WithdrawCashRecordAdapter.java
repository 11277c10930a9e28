/*
 * Shows withdrawal records in a RecyclerView, one row per record, with a date, an amount and a
 * status label. onCreateViewHolder inflates the row layout, and the ViewHolder binds its three
 * TextViews through ButterKnife. onBindViewHolder then fills those views from the record at that
 * position. The list and listener are stored as passed in and not copied here, so the row count
 * follows the given list.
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
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.bean.WithdrawCashRecord;

import java.util.List;

public class WithdrawCashRecordAdapter extends RecyclerView.Adapter<WithdrawCashRecordAdapter.ViewHolder> {

  private Context context;
  private List<WithdrawCashRecord> records;
  private OnItemClickListener2 listener;

  public WithdrawCashRecordAdapter(Context context, List<WithdrawCashRecord> records,
      OnItemClickListener2 listener) {
    this.context = context;
    this.records = records;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return records.size();
  }

  @Override public void onBindViewHolder(final ViewHolder holder, final int position) {
    WithdrawCashRecord record = records.get(position);
    holder.mDate.setText(record.getAddTime());
    holder.mStatus.setText(getStatusText(record.getCashOutStateId()));
    // The amount is made a string by concatenation, formatted by DataCodec and prefixed with the
    // fullwidth yuan sign U+FFE5.
    holder.mAmount.setText("\uFFE5" + DataCodec.formatAmount("" + record.getCashOut()));
    // Only codes 1000 and 2000 set a colour, red and green; any other code sets no colour.
    if (record.getCashOutStateId() == 1000) {
      holder.mStatus.setTextColor(context.getResources().getColor(R.color.color_red));
    } else if (record.getCashOutStateId() == 2000) {
      holder.mStatus.setTextColor(context.getResources().getColor(R.color.color_green));
    }

    // A click listener is attached only when one was given, and it reports the row view and the
    // position captured at bind time.
    if (listener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.onItemClick(holder.itemView, position);
        }
      });
    }
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawcash_record, parent, false);
    return new ViewHolder(v);
  }

  /**
   * Maps a status code to its label: 1000 gives 申请提现, 2000 gives 完成提现, and any other code gives an
   * empty string.
   */
  private String getStatusText(int status) {
    String text = "";
    switch (status) {
      case 1000:
        text = "申请提现";
        break;
      case 2000:
        text = "完成提现";
        break;
    }
    return text;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.date) public TextView mDate;
    @BindView(R.id.amount) public TextView mAmount;
    @BindView(R.id.status) public TextView mStatus;

    public ViewHolder(View itemView) {
      super(itemView);
      // ButterKnife finds the generated binding for this class, which fills mDate, mAmount and
      // mStatus from itemView.
      ButterKnife.bind(this, itemView);
    }
  }
}
