// Replacement for Banner (com.youth.banner): only the members this app calls. Page animations for
// Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> CubeOut = CubeOutTransformer.class;

    /** Turns the pages about their shared edge, like the outside of a rotating cube. */
    public static class CubeOutTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0f ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() * 0.5f);
            // Only pivot and rotation are set, whereas the library's transformer base also hides
            // pages more than one page away from the centre.
            page.setRotationY(90f * position);
        }
    }
}
