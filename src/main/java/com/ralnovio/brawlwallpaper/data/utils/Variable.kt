/*
 * Global holders for native ads: a MoPub list, a StartApp list that stays null until assigned, and
 * a loaded flag.
 */
package com.ralnovio.brawlwallpaper.data.utils

import com.mopub.nativeads.NativeAd
import com.startapp.sdk.ads.nativead.NativeAdDetails

object Variable {
    var arrayListNativeMopub = ArrayList<NativeAd?>()
    var arrayListNativeStartApp: ArrayList<NativeAdDetails>? = null
    var native_loaded = false
}
