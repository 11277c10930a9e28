/*
 * Base of OnItemClickListener and OnItemViewClickListener, neither of which adds a method of its
 * own.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;

/**
 * Told when a list row is clicked: the row's view and its position.
 */
public interface OnItemClickListener2 {
    void onItemClick(View view, int position);
}
