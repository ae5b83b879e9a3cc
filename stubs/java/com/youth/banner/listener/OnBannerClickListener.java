// Stand-in for the youth Banner library (com.youth.banner): the tap on a banner page. position is 1-based.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
