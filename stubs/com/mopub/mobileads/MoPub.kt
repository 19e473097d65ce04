// Stand-in for MoPub's banner and interstitial ads (the ad service is closed): a request with an
// empty ad unit id fails with MISSING_AD_UNIT_ID, any other fills with a blank ad at once.
package com.mopub.mobileads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

enum class MoPubErrorCode(val intCode: Int) { MISSING_AD_UNIT_ID(1) }

class MoPubView(context: Context) : FrameLayout(context) {
    enum class MoPubAdSize { HEIGHT_50 }

    interface BannerAdListener {
        fun onBannerLoaded(banner: MoPubView)
        fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode?)
        fun onBannerClicked(banner: MoPubView?)
        fun onBannerExpanded(banner: MoPubView?)
        fun onBannerCollapsed(banner: MoPubView?)
    }

    var adUnitId: String? = null
    var adSize = MoPubAdSize.HEIGHT_50
    var autorefreshEnabled = true
    var bannerAdListener: BannerAdListener? = null

    fun loadAd() {
        if (adUnitId.isNullOrEmpty()) bannerAdListener?.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID)
        else bannerAdListener?.onBannerLoaded(this)
    }

    fun destroy() = (parent as android.view.ViewGroup?)?.removeView(this)
}

class MoPubInterstitial(activity: Activity, private val adUnitId: String?) {
    interface InterstitialAdListener {
        fun onInterstitialLoaded(interstitial: MoPubInterstitial?)
        fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?)
        fun onInterstitialShown(interstitial: MoPubInterstitial?)
        fun onInterstitialClicked(interstitial: MoPubInterstitial?)
        fun onInterstitialDismissed(interstitial: MoPubInterstitial?)
    }

    private var listener: InterstitialAdListener? = null
    var isReady = false

    fun setInterstitialAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    fun load() {
        isReady = !adUnitId.isNullOrEmpty()
        if (isReady) listener?.onInterstitialLoaded(this)
        else listener?.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID)
    }

    /**
     * show() reports shown and dismissed in one call without checking isReady; in MoPub an
     * interstitial is shown only when ready and is dismissed when the user closes it.
     */
    fun show() {
        listener?.onInterstitialShown(this)
        isReady = false
        listener?.onInterstitialDismissed(this)
    }

    fun destroy() {
        listener = null
        isReady = false
    }
}
