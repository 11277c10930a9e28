/*
 * Lets the user choose products from a RecyclerView list in which each row is a check box labelled
 * with the product name. Checked state lives in two places: on each Product through setChecked,
 * and in the selected set, which getSelected copies out. The constructor seeds the set from
 * products that start checked, and bindItem keeps both places in step through the check box
 * listener. The Product objects are shared with the caller's list, so toggles also change those
 * objects.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoosePduAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Product> products;

    private OnItemClickListener2 clickListener;

    // Products whose check box is currently checked
    private Set<Product> selected;

    public ChoosePduAdapter(Context context, List<Product> products, OnItemClickListener2 clickListener) {
        this.context = context;
        this.products = products;
        this.clickListener = clickListener;
        selected = new HashSet<>();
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder creates every holder this adapter uses.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        final Product product = products.get(position);
        holder.mCheckBox.setText(product.getPduName());
        // The row click handler is optional, but the check box listener below is set on every
        // bind.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // The listener must be set before setChecked. On a recycled holder, setChecked fires the
        // listener it has at that moment, and an older listener would write the new box state into
        // the previous row's product.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Writing the state back to the product is what lets a rebound row show the user's
                // last choice.
                product.setChecked(isChecked);
                if (isChecked) {
                    selected.add(product);
                } else {
                    selected.remove(product);
                }
            }
        });

        // The box starts from product.isChecked(), which user toggles keep up to date, so a row
        // bound again shows the user's choice.
        holder.mCheckBox.setChecked(product.isChecked());
        // Adding a product that is already selected leaves the set unchanged, so rebinding the
        // same row does no harm.
        if (product.isChecked()) {
            selected.add(product);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without attaching lets RecyclerView add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_pdu, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the selection as a new list, so later toggles leave the caller's copy unchanged.
     */
    public List<Product> getSelected() {
        // The order follows the HashSet's iteration, not the order of the products list.
        return new ArrayList<>(selected);
    }


	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.checkbox)
		public CheckBox mCheckBox;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
