/*
 * Lists products as checkboxes and keeps track of which ones the user ticked. selectedProducts
 * starts empty and is read back by getSelectedProducts; in this code it is changed only by the
 * checkbox listeners set in bindViewHolder. Each row's tick is redrawn from that list on every
 * bind, so a selection stays correct when rows scroll out of view and are reused.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class SubcontractAddPduListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Product> products;
    /**
     * contains and remove compare Products with equals; the same list object is handed to callers
     * of getSelectedProducts rather than copied.
     */
    private List<Product> selectedProducts;

    public SubcontractAddPduListAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        this.selectedProducts = new ArrayList<>();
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
        // product is final so that the listener created below keeps the product of this particular
        // binding.
        final Product product = products.get(position);
        holder.mPduNameCb.setText(product.getPduName());
        // A recycled row shows this product's tick, not the one it showed before, and the earlier
        // product's listener does not hear the change.
        holder.mPduNameCb.setOnCheckedChangeListener(null);
        holder.mPduNameCb.setChecked(selectedProducts.contains(product));
        holder.mPduNameCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Runs only on a real change of state made after binding, because the listener is
                // attached after setChecked. A tick adds the bound product, and an untick removes
                // one matching entry.
                if (checked) {
                    selectedProducts.add(product);
                } else {
                    selectedProducts.remove(product);
                }
            }
        });
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcontract_add_pdu_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the live list itself, so later ticks change what a caller already holds.
     */
    public List<Product> getSelectedProducts() {
        return selectedProducts;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_pduname)
        public CheckBox mPduNameCb;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
