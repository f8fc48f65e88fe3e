// Stand-in for the youth Banner library (not served by a registry): the click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
