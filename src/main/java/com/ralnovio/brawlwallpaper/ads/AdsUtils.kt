/*
 * Global ad state and helpers: a secondary-ads string, a MopubManager slot that initMopubManager
 * refills, ad callback interfaces and a URL image loader.
 */
package com.ralnovio.brawlwallpaper.ads

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import id.yourcompanyname.mywallpaper.config.ads.MopubManager
import java.net.URL

object AdsUtils {
    var SECONDARY_ADS = ""
}

object AdsAssistant {
    var mopubManager: MopubManager? = null

    fun initMopubManager(activity: Activity) {
        mopubManager = MopubManager(activity)
    }
}

interface OnBannerLoadListener { fun onFailed(message: String) }

interface OnInterLoadListener {
    fun onFailed(message: String)
    fun onClosed()
}

interface OnNativeLoaded { fun onLoaded() }

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Each call fetches and decodes on a new thread, then posts the bitmap to the view's UI thread; an
 * exception is swallowed and leaves the image as it was.
 */
fun loadImageFromUrl(imageView: ImageView, url: String) {
    Thread {
        try {
            val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            imageView.post { imageView.setImageBitmap(bitmap) }
        } catch (e: Exception) {
        }
    }.start()
}
