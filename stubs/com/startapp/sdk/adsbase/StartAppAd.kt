// Stand-in for StartApp's ads (not served): every request fills with a blank ad at once.
package com.startapp.sdk.adsbase

import android.content.Context
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

open class Ad

class StartAppAd(context: Context) : Ad() {
    private var loaded = false

    fun loadAd(listener: AdEventListener) {
        loaded = true
        listener.onReceiveAd(this)
    }

    fun showAd(listener: AdDisplayListener) {
        if (!loaded) return listener.adNotDisplayed(this)
        listener.adDisplayed(this)
        loaded = false
        listener.adHidden(this)
    }
}
