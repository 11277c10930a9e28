/*
 * Builds the customer's goods page from the fragment arguments: the view is inflated, the product
 * list stored under "pdus" is read back, and CustomerPduAdapter shows it in a vertical
 * RecyclerView with dividers.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.adapter.CustomerPduAdapter;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.util.DividerDecoration;

import java.util.List;

/**
 * The "产品" page of CustomerDetailActivity: the goods the customer bought, as handed over in
 * "pdus", with the quantity left of each.
 */
public class ProductListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fr_product_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // Expects the creator to have put a serializable List of Product under "pdus"; the cast is
        // unchecked, so the element type is not verified here.
        List<Product> pdus = (List<Product>) getArguments().getSerializable("pdus");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration());
        recyclerView.setAdapter(new CustomerPduAdapter(getActivity(), pdus, null));
        return view;
    }
}
