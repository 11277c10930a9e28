/*
 * Lets the user pick products and set a quantity for each in a RecyclerView of
 * item_pdu_packet_pdu_list rows. Each row has a check box with the product name, a count, and
 * mJian and mJia controls that lower and raise the count. A set of checked products is seeded in
 * the constructor, kept up to date by bindViewHolder and the row listeners, and handed out by
 * getSelectedProducts. The checked flag and the count are also written back onto each Product, so
 * they outlive row recycling.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Product;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PduPacketPduListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<Product> products;
    /**
     * Membership depends on Product's equals and hashCode. Adding a product that is already in the
     * set changes nothing.
     */
    private Set<Product> selected;

    public PduPacketPduListAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        this.selected = new HashSet<>();
        // Products that come in checked are selected from the start, whether or not their rows
        // are ever bound.
        for (Product product : products) {
            if (product.isChecked()) {
                selected.add(product);
            }
        }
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        final Product product = products.get(position);
        holder.mPduNameCb.setText(product.getPduName());
        // This picks up products whose flag was set after construction. Bind only adds products
        // here; it never removes one whose flag is clear.
        if (product.isChecked()) {
            selected.add(product);
        }
        // The listener of the product this recycled row showed before must not hear the new state.
        holder.mPduNameCb.setOnCheckedChangeListener(null);
        // The new listener is attached only after this call, so binding a row never changes a
        // product or the set.
        holder.mPduNameCb.setChecked(product.isChecked());
        holder.mNum.setText(product.getNum() + "");


        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is read back from the text view, so the text must be a plain
                // integer. The count stops at 1: a count of 2 becomes 1, and a further click
                // leaves it at 1.
                int num = Integer.valueOf(holder.mNum.getText().toString()) ;
                if (num > 1) {
                    num--;
                    holder.mNum.setText(num + "");
                    // The count is stored on the product so the row shows it again after
                    // recycling.
                    product.setNum(num);
                    // A checked product is already in the set, because checking it added it. This
                    // add changes nothing, and the count travels on the product object itself.
                    if (holder.mPduNameCb.isChecked()) {
                        selected.add(product);
                    }
                }
            }
        });

        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit here; for example, a count of 5 becomes 6 and is stored
                // on the product.
                int num = Integer.valueOf(holder.mNum.getText().toString()) + 1;
                holder.mNum.setText(num + "");
                product.setNum(num);
                if (holder.mPduNameCb.isChecked()) {
                    selected.add(product);
                }
            }
        });

        holder.mPduNameCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking removes the product from the set, but its edited num stays on the
                // object. The flag keeps the box right when the row is bound again.
                product.setChecked(isChecked);
                if (isChecked) {
                    selected.add(product);
                } else {
                    selected.remove(product);
                }
            }
        });

    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdu_packet_pdu_list, parent, false);
        return new ViewHolder(view);
    }

    public Set<Product> getSelectedProducts() {
        // This returns the live set, not a copy. Later checks and unchecks change what the caller
        // holds, and changes the caller makes reach the adapter.
        return selected;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_pduname)
        public CheckBox mPduNameCb;
        @BindView(R.id.jian)
        public TextView mJian;
        @BindView(R.id.num)
        public TextView mNum;
        @BindView(R.id.jia)
        public TextView mJia;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields, so each holder looks up its views once
            // instead of on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
