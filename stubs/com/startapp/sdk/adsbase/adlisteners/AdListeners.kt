// Stand-in for StartApp's ad listeners (not served).
package com.startapp.sdk.adsbase.adlisteners

import com.startapp.sdk.adsbase.Ad

interface AdEventListener {
    fun onReceiveAd(p0: Ad?)
    fun onFailedToReceiveAd(p0: Ad?)
}

interface AdDisplayListener {
    fun adHidden(p0: Ad?)
    fun adDisplayed(p0: Ad?)
    fun adClicked(p0: Ad?)
    fun adNotDisplayed(p0: Ad?)
}
