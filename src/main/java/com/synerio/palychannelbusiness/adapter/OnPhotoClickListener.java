/*
 * The one callback carries only the row position, so the listener must look the item up in its own
 * data.
 */
package com.synerio.palychannelbusiness.adapter;

/**
 * Told when the photo of a list row is clicked, with the row's position.
 */
public interface OnPhotoClickListener {
    void onPhotoClick(int position);
}
