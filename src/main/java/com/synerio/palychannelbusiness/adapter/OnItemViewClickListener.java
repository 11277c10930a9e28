package com.synerio.palychannelbusiness.adapter;

/**
 * Adds no methods to OnItemClickListener2; implementing it means implementing onItemClick(view,
 * position).
 */
public interface OnItemViewClickListener extends OnItemClickListener2 {
}
