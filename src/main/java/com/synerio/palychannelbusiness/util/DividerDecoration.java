/*
 * Reserves one pixel under every row in getItemOffsets and paints a strip in that space in onDraw,
 * spanning the list between its left and right padding.
 */
package com.synerio.palychannelbusiness.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px light grey line below each row of a list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int HEIGHT = 1;

    private final Paint paint = new Paint();

    public DividerDecoration() {
        // Opaque light grey as an ARGB int, set once because the same paint is reused on every
        // draw.
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the extra pixel, the last one included.
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Subtracting the right padding keeps the line from running under it.
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children, the rows that have views, are drawn; rows scrolled out of view
        // have no view to draw under.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + HEIGHT, paint);
        }
    }
}
