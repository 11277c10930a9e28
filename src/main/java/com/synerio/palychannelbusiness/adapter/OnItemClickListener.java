/*
 * Adds nothing to OnItemClickListener2; implementers receive onItemClick with the row view and
 * position.
 */
package com.synerio.palychannelbusiness.adapter;

public interface OnItemClickListener extends OnItemClickListener2 {
}
