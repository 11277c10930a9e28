/*
 * Adds nothing to SwipeRefreshLayout. The two-argument constructor is the one layout inflation
 * calls, so the class can be named in XML.
 */
package com.synerio.palychannelbusiness.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container of the home screen.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
