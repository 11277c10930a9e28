// Replacement for Banner (com.youth.banner.loader): only the members this app calls. Fills a page's ImageView from one
// entry of the banner's image list.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {
    /**
     * This takes a View, whereas the library's ImageLoader takes an ImageView.
     */
    public abstract void displayImage(Context context, Object path, View imageView);
}
