// Replacement for Banner (com.youth.banner.listener): only the members this app calls. Told which page was clicked,
// counting from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
