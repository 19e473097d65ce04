/*
 * Wraps the StartApp SDK: it adds a banner to a layout, loads and shows one interstitial, and
 * loads a single native ad whose details fill a layout by view ID. generateInterstitial must run
 * before showInter, because it creates the ad and stores the listener that showInter later
 * notifies on close. After one successful native load, the same list of ad details is held in two
 * fields and in Variable.
 */
package id.yourcompanyname.mywallpaper.config.ads

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralnovio.brawlwallpaper.R
import com.ralnovio.brawlwallpaper.ads.OnBannerLoadListener
import com.ralnovio.brawlwallpaper.ads.OnInterLoadListener
import com.ralnovio.brawlwallpaper.ads.OnNativeLoaded
import com.ralnovio.brawlwallpaper.ads.loadImageFromUrl
import com.ralnovio.brawlwallpaper.ads.visible
import com.ralnovio.brawlwallpaper.data.utils.Variable
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

import java.util.ArrayList

class StartAppManager(val context: Context) {
    private var startAppInter : StartAppAd? = null
    /**
     * Filled together with nativeAdDetailsDialog from one list; only getNativeAds reads this
     * field.
     */
    private var nativeAdDetails : ArrayList<NativeAdDetails>? = null
    private var nativeAdDetailsDialog : ArrayList<NativeAdDetails>? = null
    /**
     * Saved by generateInterstitial so that the display callbacks in showInter can report the
     * close.
     */
    private var interLoadListener : OnInterLoadListener? = null
    fun createBanner(adLayout: LinearLayout, listener : OnBannerLoadListener){
        val startAppBanner = Banner(adLayout.context,object : BannerListener{
            override fun onReceiveAd(p0: View?) {

            }

            override fun onFailedToReceiveAd(p0: View?) {
                listener.onFailed("startapp banner failed")
            }

            override fun onClick(p0: View?) {

            }

            override fun onImpression(p0: View?) {

            }

        })
        // The layout is shown and the banner added right away, before any ad arrives, so a failed
        // load leaves the layout visible.
        adLayout.visible()
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        adLayout.removeAllViews()
        adLayout.addView(startAppBanner, layoutParams)
    }

    fun generateInterstitial(listener : OnInterLoadListener){
        // Each call builds a new ad object, and any earlier interstitial is dropped.
        startAppInter = StartAppAd(context)
        startAppInter?.loadAd(object : AdEventListener{
            // Nothing is reported on success; showInter finds out through adNotDisplayed whether
            // an ad was ready.
            override fun onReceiveAd(p0: Ad?) {
            }

            override fun onFailedToReceiveAd(p0: Ad?) {
                listener.onFailed("startapp inter not received")
            }
        })
        interLoadListener = listener
    }

    fun showInter(isNotLoaded: () -> Unit){
          // Unlike the MoPub version, nothing is loaded again after a close, so a further show
          // needs generateInterstitial first.
          startAppInter?.showAd(object : AdDisplayListener{
              override fun adHidden(p0: Ad?) {
                  interLoadListener?.onClosed()
              }

              override fun adDisplayed(p0: Ad?) {

              }

              override fun adClicked(p0: Ad?) {

              }

              override fun adNotDisplayed(p0: Ad?) {
                  isNotLoaded.invoke()
              }

          })
    }

    fun loadNativeStartApp(context: Context,listener: OnNativeLoaded,failed : (String) -> Unit){
        val adPreferences: NativeAdPreferences = NativeAdPreferences()
            .setAdsNumber(1)                // Load 1 Native Ad
            .setAutoBitmapDownload(false)
            .setPrimaryImageSize(4)
            .setSecondaryImageSize(1)
        val nativeAd=StartAppNativeAd(context)

        nativeAd.loadAd(adPreferences, object : AdEventListener {
            override fun onReceiveAd(p0: Ad?) {
                // Read once into a local so that the global list and both fields point at the same
                // list object.
                val adDetailsList = nativeAd.nativeAds
                Variable.arrayListNativeStartApp = adDetailsList
                nativeAdDetails = adDetailsList
                nativeAdDetailsDialog = adDetailsList
                // The same global flag is set by the MoPub loader, so it cannot tell which
                // network's ad is ready.
                Variable.native_loaded = true
                listener.onLoaded()
            }

            override fun onFailedToReceiveAd(p0: Ad?) {
                failed("startapp native failed to received")
            }

        })
    }

    fun populateNativeStartApp(relativeLayout: RelativeLayout){
        // Does nothing before a native ad is loaded. Otherwise only the first ad fills the view,
        // and an empty list would throw on this[0].
        nativeAdDetailsDialog?.apply {
            relativeLayout.visible()
            val nativeAdIcon = relativeLayout.findViewById<ImageView>(R.id.native_icon_image)
            val nativeAdIconImage = this[0].secondaryImageUrl
            val nativeAdImage = relativeLayout.findViewById<ImageView>(R.id.native_main_image)
            val nativeAdBigImage = this[0].imageUrl

            val textTitle = relativeLayout.findViewById<TextView>(R.id.native_title)
            val textDesc = relativeLayout.findViewById<TextView>(R.id.native_text)
            val installBtn = relativeLayout.findViewById<Button>(R.id.native_cta)

            // Both images are fetched here from their URLs, because the load step asked the SDK
            // not to download bitmaps.
            loadImageFromUrl(nativeAdIcon, nativeAdIconImage)
            loadImageFromUrl(nativeAdImage, nativeAdBigImage)

            textTitle.text = this[0].title
            textDesc.text = this[0].description
            // The button label follows the ad type: "Install" for an app ad and "Open" for any
            // other.
            installBtn.text = if (this[0].isApp) "Install" else "Open"

            // Only the install button is passed as a clickable view for the ad.
            this[0].registerViewForInteraction(relativeLayout, listOf(installBtn))
        }
    }

    /**
     * Returns null until loadNativeStartApp has succeeded.
     */
    fun getNativeAds(): ArrayList<NativeAdDetails>? {
        return nativeAdDetails
    }

}
