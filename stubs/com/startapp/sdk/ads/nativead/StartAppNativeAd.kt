// Stand-in for StartApp's native ads (not served): a request fills with as many blank ads as the
// preferences ask for.
package com.startapp.sdk.ads.nativead

import android.content.Context
import android.view.View
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class NativeAdDetails {
    val title = ""
    val description = ""
    val imageUrl = ""
    val secondaryImageUrl = ""
    var isApp = false

    fun registerViewForInteraction(view: View, clickableViews: List<View>) {}
}

class NativeAdPreferences {
    internal var adsNumber = 1
        private set

    fun setAdsNumber(number: Int) = apply { adsNumber = number }
    fun setAutoBitmapDownload(download: Boolean) = this
    fun setPrimaryImageSize(size: Int) = this
    fun setSecondaryImageSize(size: Int) = this
}

class StartAppNativeAd(context: Context) : Ad() {
    var nativeAds = ArrayList<NativeAdDetails>()
        private set

    fun loadAd(preferences: NativeAdPreferences, listener: AdEventListener) {
        nativeAds = ArrayList(List(preferences.adsNumber) { NativeAdDetails() })
        // Reports success at once and never fails, unlike StartApp's SDK, which fetches ads over
        // the network.
        listener.onReceiveAd(this)
    }
}
