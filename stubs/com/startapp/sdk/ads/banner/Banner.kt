// Stand-in for StartApp's banner (not served): a blank view that reports its ad received.
package com.startapp.sdk.ads.banner

import android.content.Context
import android.view.View
import android.widget.FrameLayout

interface BannerListener {
    fun onReceiveAd(p0: View?)
    fun onFailedToReceiveAd(p0: View?)
    fun onClick(p0: View?)
    fun onImpression(p0: View?)
}

class Banner(context: Context, listener: BannerListener) : FrameLayout(context) {
    init { listener.onReceiveAd(this) }
}
