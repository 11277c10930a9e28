/*
 * Displays Employee records as rows with a round avatar loaded by Glide, a user name and a display
 * name. onCreateViewHolder inflates item_employee_all through inflateViewHolder, and the
 * ViewHolder binds its views with ButterKnife. bindItem fills each row and attaches the optional
 * click callback. The stored context is what Glide.with uses for each image request.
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

import com.bumptech.glide.Glide;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.view.CircleImageView;

import java.util.List;

public class EmployeeAllAdapter extends RecyclerView.Adapter<EmployeeAllAdapter.ViewHolder> {

    private Context context;
    private List<Employee> employees;
    private OnItemClickListener2 listener;

    public EmployeeAllAdapter(Context context, List<Employee> employees, OnItemClickListener2 listener){
        this.context = context;
        this.employees = employees;
        this.listener = listener;
    }

    public void bindItem(final EmployeeAllAdapter.ViewHolder holder, final int position){
        Employee employee = employees.get(position);
        // The image is decoded as a bitmap, center-cropped to the view, and shows default_head
        // until it loads. Calling into() on a recycled view replaces that view's earlier request.
        Glide.with(context).load(employee.getAvatarUrl()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(holder.mHeadImg);
        holder.mNickName.setText(employee.getUserName());
        holder.mName.setText(employee.getDisplayName());
        // The listener is set only in the constructor, so either every bound row gets this handler
        // or none does. A tap reports the row view and the position the row had when it was bound.
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onItemClick(holder.itemView,position);
                }
            });
        }
    }

    public EmployeeAllAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_all, parent, false);
        return new EmployeeAllAdapter.ViewHolder(view);
    }

    @Override
    public EmployeeAllAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final EmployeeAllAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty employees list shows nothing. The list must be non-null, since its size is read
        // here.
        return employees.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headImg)
        public
        CircleImageView mHeadImg;
        @BindView(R.id.tv_nickname)
        public
        TextView mNickName;
        @BindView(R.id.tv_name)
        public
        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
