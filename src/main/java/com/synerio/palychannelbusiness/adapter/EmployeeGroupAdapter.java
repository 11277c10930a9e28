/*
 * Feeds an ExpandableListView from two parallel lists: the group count comes from groupNames, and
 * each group's children come from the list at the same index of groupUsers. Group rows use
 * item_employee_group and child rows use item_switch. Each row is filled by position, with the
 * group name or the employee's display name.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Employee;

import java.util.List;

/**
 * Employees by group, for an ExpandableListView. groupUsers.get(i) holds the employees of the group
 * named groupNames.get(i); a group row shows its name and a child row the employee's display name.
 */
public class EmployeeGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupNames;
    /**
     * Must hold at least as many lists as groupNames has names, since getChildrenCount and
     * getChildView index it by group position; an empty inner list gives a group with no children.
     */
    private List<List<Employee>> groupUsers;

    public EmployeeGroupAdapter(Context context, List<String> groupNames, List<List<Employee>> groupUsers) {
        this.context = context;
        this.groupNames = groupNames;
        this.groupUsers = groupUsers;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupUsers.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupUsers.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions only, which is why hasStableIds returns false: the same id can mean
        // another employee after the data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_employee_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(groupNames.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_switch, parent, false);
        }
        Employee employee = groupUsers.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(employee.getDisplayName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be clicked, so a child click listener on the list
        // receives them.
        return true;
    }
}
