/*
 * Shows PduPacket objects in a RecyclerView, one item_pdu_packet row per packet. Each row shows
 * the packet's text, its platform type as a label and background, a count, a cash amount and a
 * fail marker. RecyclerView's create and bind calls hand off to the public inflateViewHolder and
 * bindViewHolder, and ButterKnife fills the holder's fields once, when the holder is built. The
 * packet list is kept by reference, not copied.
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
import com.synerio.palychannelbusiness.bean.PduPacket;

import java.util.List;

public class PduPacketAdapter extends RecyclerView.Adapter{

    private OnItemClickListener2 listener;
    private Context context;
    private List<PduPacket> packets;

    public PduPacketAdapter(Context context, List<PduPacket> packets, OnItemClickListener2 listener) {
        this.context = context;
        this.packets = packets;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // packets must be non-null from construction on, because the count reads it directly.
        return packets.size();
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
        PduPacket packet = packets.get(position);
        holder.mName.setText(packet.getCardModelText());
        // Platform type 1 selects the first label and the round_bg_online background. Any other
        // value, including 0, selects the second label and round_bg_offline. The text and the
        // background are set from the same test, so they always match.
        holder.mType.setText(packet.getPlatformTypeId() == 1 ? "线上" : "线下");
        holder.mType.setBackgroundResource(packet.getPlatformTypeId() == 1 ? R.drawable.round_bg_online : R.drawable.round_bg_offline);
        // Appending "" makes this a CharSequence; a bare int passed to setText would be taken as a
        // string resource id.
        holder.mNum.setText(packet.getNum() + "");
        // Cash is shown as it comes, without DataCodec.formatAmount, unlike the income adapters.
        holder.mAmount.setText("￥" + packet.getCash());
        // Visibility is set in both branches because a recycled row keeps whatever state the
        // packet it showed before left on it. GONE also removes the marker's space from the
        // layout.
        if (packet.isFail()) {
            holder.mIsFail.setVisibility(View.VISIBLE);
        } else {
            holder.mIsFail.setVisibility(View.GONE);
        }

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
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdu_packet, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pdu_packet_name)
        public TextView mName;
        @BindView(R.id.type)
        public TextView mType;
        @BindView(R.id.isFail)
        public TextView mIsFail;
        @BindView(R.id.num)
        public TextView mNum;
        @BindView(R.id.amount)
        public TextView mAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields, so each holder looks up its views once
            // instead of on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
