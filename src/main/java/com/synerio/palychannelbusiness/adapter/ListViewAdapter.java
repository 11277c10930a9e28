/*
 * Builds a tree from arbitrary beans and shows its visible part in a ListView. The constructor
 * reads each bean's annotated fields into a Node and links children to parents by id. It then lays
 * the nodes out depth first in nodes and computes shownNodes. Item clicks toggle a node and
 * recompute the shown rows. getView draws each shown node indented by level, with a mark for leaf,
 * expanded or collapsed.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.f.a.a.d;
import com.f.a.a.e;
import com.f.a.a.f;
import com.synerio.palychannelbusiness.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows beans as a tree in a ListView. Each bean's fields annotated @d (id), @e (label) and @f
 * (parent id) are read by reflection; a bean whose parent id matches no other bean's id is a root.
 * Rows are indented by level (a root is level 0), nodes of a level below defaultExpandLevel start
 * expanded, and a click on a node with children expands or collapses it.
 */
public class ListViewAdapter<T> extends BaseAdapter {
    private Context context;
    // Every node, parents before their children
    private List<Node> nodes = new ArrayList<>();
    // The nodes whose ancestors are all expanded, one per row
    private List<Node> shownNodes = new ArrayList<>();

    /**
     * Reading fields may throw IllegalAccessException; the click listener set here replaces any
     * earlier one on listView.
     */
    public ListViewAdapter(ListView listView, Context context, List<T> data, int defaultExpandLevel) throws IllegalAccessException {
        this.context = context;
        List<Node> all = new ArrayList<>();
        for (T item : data) {
            Node node = new Node();
            for (Field field : item.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(d.class)) {
                    node.id = field.get(item);
                } else if (field.isAnnotationPresent(e.class)) {
                    node.label = String.valueOf(field.get(item));
                } else if (field.isAnnotationPresent(f.class)) {
                    node.parentId = field.get(item);
                }
            }
            all.add(node);
        }
        for (Node parent : all) {
            for (Node child : all) {
                // A child attaches to the first node, in data order, whose non-null id equals its
                // parentId; the child.parent == null check keeps later matches from claiming it. A
                // node with a null id never gets children, and a null parentId matches nothing,
                // leaving that node a root.
                if (child != parent && child.parent == null && parent.id != null && parent.id.equals(child.parentId)) {
                    parent.children.add(child);
                    child.parent = parent;
                }
            }
        }
        for (Node node : all) {
            if (node.parent == null) {
                // Each root starts a depth-first walk, so nodes ends up in pre-order, with every
                // parent directly before its subtree.
                addInTreeOrder(node, 0, defaultExpandLevel);
            }
        }
        showExpanded();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Node node = shownNodes.get(position);
                // Clicking a leaf changes nothing; a toggle rebuilds shownNodes before notifying,
                // so getCount and getView see the new rows.
                if (!node.children.isEmpty()) {
                    node.expanded = !node.expanded;
                    showExpanded();
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void addInTreeOrder(Node node, int level, int defaultExpandLevel) {
        node.level = level;
        // Example: with defaultExpandLevel 1, roots start expanded and their children collapsed;
        // with 0 every node starts collapsed and only roots are shown.
        node.expanded = level < defaultExpandLevel;
        nodes.add(node);
        for (Node child : node.children) {
            addInTreeOrder(child, level + 1, defaultExpandLevel);
        }
    }

    private void showExpanded() {
        shownNodes.clear();
        for (Node node : nodes) {
            // Reads the parent's shown flag set earlier in this same loop, which works only
            // because nodes lists every parent before its children.
            node.shown = node.parent == null || node.parent.shown && node.parent.expanded;
            if (node.shown) {
                shownNodes.add(node);
            }
        }
    }

    @Override
    public int getCount() {
        return shownNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return shownNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_switch, parent, false);
        }
        Node node = shownNodes.get(position);
        int indent = (int) (20 * context.getResources().getDisplayMetrics().density);
        // Left padding is rewritten on every bind, so a recycled row never keeps another level's
        // indent. Example: density 2 gives an indent of 40 px, so a level-1 node gets 80 px.
        convertView.setPadding(indent * (node.level + 1), convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
        String mark = node.children.isEmpty() ? "· " : node.expanded ? "▾ " : "▸ ";
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(mark + node.label);
        return convertView;
    }

    private static class Node {
        Object id;
        Object parentId;
        String label;
        int level;
        boolean expanded;
        boolean shown;
        Node parent;
        List<Node> children = new ArrayList<>();
    }
}
