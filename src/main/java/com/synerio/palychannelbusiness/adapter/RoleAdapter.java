/*
 * Serves one List<Role> through both RecyclerView.Adapter and ListAdapter, so the same object can
 * back either kind of list. The RecyclerView side only reads role names and reports clicks. The
 * ListView side writes each role's checked flag from its check box, and getSelectedIds later reads
 * those flags back. The list is kept by reference, not copied, so the flags set here are seen by
 * anything else holding the same Role objects.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Role;

import java.util.Arrays;
import java.util.List;

/**
 * Lists Role names, one per item_switch row. A click reports the row view and its bound index.
 * In a ListView each row is instead an item_choose_pdu check box that sets the role's checked flag.
 */
public class RoleAdapter extends RecyclerView.Adapter implements ListAdapter{

    private OnItemClickListener2 listener;
    private Context context;
    private List<Role> roles;
    /**
     * Keeps the DataSetObservers that a ListView registers through registerDataSetObserver.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public RoleAdapter(Context context, List<Role> roles, OnItemClickListener2 listener) {
        this.context = context;
        this.roles = roles;
        this.listener = listener;
    }

    public RoleAdapter(Context context, List<Role> roles) {
        // Without a listener, the RecyclerView rows get no click handler.
        this(context, roles, null);
    }

    @Override
    public int getItemCount() {
        return roles.size();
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
        Role role = roles.get(position);
        holder.mText.setText(role.getName());

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reports the position the row was bound at, which stays fixed until the
                    // row is bound again.
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch, parent, false);
        return new ViewHolder(view);
    }

    /**
     * getCount and getItemCount both read the live list, so both sides always agree on the size.
     * ListAdapter's getItemId, hasStableIds and getItemViewType are supplied by
     * RecyclerView.Adapter.
     */
    @Override
    public int getCount() {
        return roles.size();
    }

    @Override
    public Object getItem(int position) {
        return roles.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Role role = roles.get(position);
        if (convertView == null) {
            // A recycled convertView is reused without a check, so it must come from this same
            // item_choose_pdu layout; a view type count of 1 lets the ListView rely on that.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_pdu, parent, false);
        }
        CheckBox checkBox = convertView.findViewById(R.id.checkbox);
        checkBox.setText(role.getName());
        // The listener is replaced before setChecked, so a recycled box never writes into the role
        // it showed before. If setChecked then fires the new listener, it writes back the role's
        // own flag, which leaves the flag unchanged.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                role.setChecked(isChecked);
            }
        });
        checkBox.setChecked(role.isChecked());
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return roles.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Every row counts as enabled, so the ListView draws no separator gaps and allows clicks
        // on any row.
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * The ids of the checked roles, in list order.
     */
    public int[] getSelectedIds() {
        // The array is sized for the worst case, every role checked, and count tracks how many
        // slots are filled. For example, roles with ids 5, 7 and 9, where only 5 and 9 are
        // checked, fill [5, 9, 0] with count 2, and the copy returns [5, 9].
        int[] ids = new int[roles.size()];
        int count = 0;
        for (Role role : roles) {
            if (role.isChecked()) {
                ids[count++] = role.getId();
            }
        }
        // An empty list, or no checked roles, gives an empty array rather than null.
        return Arrays.copyOf(ids, count);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        public TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills mText, so each holder looks up its view once.
            ButterKnife.bind(this, itemView);
        }
    }
}
