/*
 * Holds one read of the ad settings as immutable fields: secondaryAds plus one field for each
 * Settings ad static, in camel case where Settings uses snake case (enableBannerCategory for
 * enable_banner_category).
 */
package com.ralnovio.brawlwallpaper.ads.model

class AdsJsonResponse(
    val secondaryAds: String,
    val enableBannerCategory: Boolean,
    val enableBannerInMenu: Boolean,
    val bannerCategoryPosition: Int,
    val enableNativeWallpaper: Boolean,
    val nativeWallpaperPosition: Int,
    val interstitialClickTimesOnDetail: Int,
    val enableInterstitialOnDetail: Boolean,
    val enableInterstitialAfterSet: Boolean,
    val enableInterstitialAfterDownload: Boolean,
    val admobBannerId: String,
    val admobInterstitialId: String,
    val admobNativeId: String,
    val mopubBannerId: String,
    val mopubInterstitialId: String,
    val mopubNativeId: String,
    val startappAppId: String
)
