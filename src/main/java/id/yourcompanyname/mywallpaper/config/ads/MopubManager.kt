/*
 * Wraps the MoPub SDK for one activity: it loads a banner into a given layout, loads and shows an
 * interstitial, and requests native ads that are kept in the shared Variable list until they are
 * shown. The banner and the interstitial are stored in fields so that destroyAds can release them.
 * generateMopubInter must run before showInter, and loadNative must succeed before
 * populateNativeMopub shows anything. Errors reach the caller as text through its listener or
 * failure callback.
 */
package id.yourcompanyname.mywallpaper.config.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.RequestParameters
import com.mopub.nativeads.ViewBinder
import com.ralnovio.brawlwallpaper.R
import com.ralnovio.brawlwallpaper.Settings
import com.ralnovio.brawlwallpaper.ads.OnBannerLoadListener
import com.ralnovio.brawlwallpaper.ads.OnInterLoadListener
import com.ralnovio.brawlwallpaper.ads.OnNativeLoaded
import com.ralnovio.brawlwallpaper.ads.visible
import com.ralnovio.brawlwallpaper.data.utils.Variable

import java.util.EnumSet

class MopubManager(val activity: Activity) {

    /**
     * Set by generateMopubInter and replaced on each call; it stays null until then.
     */
    private var interstitialMopub : MoPubInterstitial? = null
    /**
     * Holds only the banner from the most recent successful load, so that destroyAds can release
     * it.
     */
    private var bannerMopub : MoPubView? = null

    /**
     * The listener hears only failures; success is shown by the layout becoming visible with the
     * banner inside.
     */
    fun createMopubBanner(adLayout: LinearLayout, listener : OnBannerLoadListener){
        val adView = MoPubView(adLayout.context).apply {
            adUnitId = Settings.mopub_banner_id
            adSize = MoPubView.MoPubAdSize.HEIGHT_50
            // With auto-refresh off, each call shows at most one ad until createMopubBanner is
            // called again.
            autorefreshEnabled = false
            bannerAdListener = object : MoPubView.BannerAdListener{
                override fun onBannerLoaded(banner: MoPubView) {
                    adLayout.visible()
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    // Existing children are removed first so that repeated calls replace the old
                    // banner rather than stacking a new one beside it.
                    adLayout.removeAllViews()
                    adLayout.addView(banner, layoutParams)
                    bannerMopub = banner
                }

                override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode?) {
                    // Both parts may be null if the SDK gives no code, which yields the text "null
                    // null".
                    listener.onFailed("${errorCode?.intCode} ${errorCode?.name}")
                    // A banner that failed is destroyed here and was never stored in bannerMopub,
                    // so destroyAds will not touch it.
                    banner.destroy()
                }

                override fun onBannerClicked(banner: MoPubView?) {

                }

                override fun onBannerExpanded(banner: MoPubView?) {

                }

                override fun onBannerCollapsed(banner: MoPubView?) {

                }

            }
        }
        // The layout stays hidden and empty until onBannerLoaded runs.
        adView.loadAd()
    }

    fun generateMopubInter(listener: OnInterLoadListener){
        interstitialMopub = MoPubInterstitial(activity, Settings.mopub_interstitial_id).apply {
            setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener{
                override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
                    // Loading only logs, and the listener is not told, so callers learn readiness
                    // through isReady in showInter.
                    Log.d("MopubManager", "loaded")
                }

                override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
                    // The message has the form "<intCode> - <name>", for example "2 - NO_FILL" if
                    // the SDK reports that code.
                    listener.onFailed("${errorCode?.intCode} - ${errorCode?.name}")
                }

                override fun onInterstitialShown(interstitial: MoPubInterstitial?) {

                }

                override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {

                }

                override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
                    listener.onClosed()
                    // Preload the next interstitial once the current one is closed
                    interstitialMopub?.load()
                }

            })
        }
        interstitialMopub?.load()
    }

    /**
     * If generateMopubInter has never run, the field is null and neither branch runs, so
     * isNotLoaded is not called either.
     */
    fun showInter(isNotLoaded : () -> Unit){
        interstitialMopub?.apply {
            if (isReady){
                show()
            }else{
                isNotLoaded.invoke()
            }
        }
    }


    fun loadNative(context: Context, listener: OnNativeLoaded, failed : (String) -> Unit){
        // Six assets are requested, but the binder below maps only the image, icon, title, text
        // and privacy views.
        val desiredAssets = EnumSet.of(
            RequestParameters.NativeAdAsset.TITLE,
            RequestParameters.NativeAdAsset.TEXT,
            RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
            RequestParameters.NativeAdAsset.MAIN_IMAGE,
            RequestParameters.NativeAdAsset.ICON_IMAGE,
            RequestParameters.NativeAdAsset.STAR_RATING
        )
        val nativeRequestParams = RequestParameters.Builder()
            .desiredAssets(desiredAssets)
            .build()
        val nativeLayoutId = R.layout.dialog_exit_native_mopub
        val viewBinder = ViewBinder.Builder(nativeLayoutId)
            .mainImageId(R.id.native_main_image)
            .iconImageId(R.id.native_icon_image)
            .titleId(R.id.native_title)
            .textId(R.id.native_text)
            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            .build()
        val moPubAdRenderer = MoPubStaticNativeAdRenderer(viewBinder)
        MoPubNative(context, Settings.mopub_native_id, object : MoPubNative.MoPubNativeNetworkListener{
            override fun onNativeLoad(nativeAd: NativeAd?) {
                // Each success appends to the shared list rather than replacing it, so several
                // calls can build up several ads.
                Variable.arrayListNativeMopub.add(nativeAd)
                Variable.native_loaded = true
                listener.onLoaded()
            }

            override fun onNativeFail(errorCode: NativeErrorCode?) {
                // The error name is prefixed so that callers can tell a MoPub native failure from
                // other messages.
                failed("mopub native failed: ${errorCode?.name}")
            }
        }).apply {
            registerAdRenderer(moPubAdRenderer)
            makeRequest(nativeRequestParams)
        }
    }


    fun populateNativeMopub(mopubContainer : LinearLayoutCompat){
        // The first loaded ad fills the container; with none, nothing happens.
        val nativeAd = Variable.arrayListNativeMopub.firstOrNull() ?: return
        AdapterHelper(mopubContainer.context, 0, 10).apply {
            mopubContainer.removeAllViews()
            // Only the first ad in the list is rendered, so ads appended by later loads stay
            // unused here.
            mopubContainer.addView(getAdView(null, mopubContainer, nativeAd))
            mopubContainer.visible()
        }
    }

    /**
     * Releases the interstitial and the last loaded banner. Native ads are not held.
     */
    fun destroyAds(){
        interstitialMopub?.destroy()
        bannerMopub?.destroy()
    }

}
