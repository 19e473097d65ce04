// Stand-in for MoPub's native ads (the ad service is closed): a request with an empty ad unit id
// fails, any other fills with a blank ad that renders the ViewBinder's layout.
package com.mopub.nativeads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.EnumSet

enum class NativeErrorCode { EMPTY_AD_UNIT_ID }

class RequestParameters private constructor() {
    enum class NativeAdAsset { TITLE, TEXT, CALL_TO_ACTION_TEXT, MAIN_IMAGE, ICON_IMAGE, STAR_RATING }

    class Builder {
        fun desiredAssets(assets: EnumSet<NativeAdAsset>) = this
        fun build() = RequestParameters()
    }
}

class ViewBinder private constructor(val layoutId: Int) {
    class Builder(private val layoutId: Int) {
        /**
         * The id setters ignore their ids, so the inflated ad layout stays blank; in MoPub the
         * ViewBinder names the views the renderer fills with the ad's image, icon, title and text.
         */
        fun mainImageId(id: Int) = this
        fun iconImageId(id: Int) = this
        fun titleId(id: Int) = this
        fun textId(id: Int) = this
        fun privacyInformationIconImageId(id: Int) = this
        fun build() = ViewBinder(layoutId)
    }
}

class MoPubStaticNativeAdRenderer(val viewBinder: ViewBinder)

class NativeAd(private val renderer: MoPubStaticNativeAdRenderer) {
    fun createAdView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(renderer.viewBinder.layoutId, parent, false)
}

class MoPubNative(context: Context, private val adUnitId: String?, private val listener: MoPubNativeNetworkListener) {
    interface MoPubNativeNetworkListener {
        fun onNativeLoad(nativeAd: NativeAd?)
        fun onNativeFail(errorCode: NativeErrorCode?)
    }

    private lateinit var renderer: MoPubStaticNativeAdRenderer

    fun registerAdRenderer(renderer: MoPubStaticNativeAdRenderer) {
        this.renderer = renderer
    }

    fun makeRequest(requestParameters: RequestParameters) =
        if (adUnitId.isNullOrEmpty()) listener.onNativeFail(NativeErrorCode.EMPTY_AD_UNIT_ID) else listener.onNativeLoad(NativeAd(renderer))
}

class AdapterHelper(private val context: Context, start: Int, interval: Int) {
    fun getAdView(convertView: View?, parent: ViewGroup?, nativeAd: NativeAd): View =
        convertView ?: nativeAd.createAdView(context, parent)
}
