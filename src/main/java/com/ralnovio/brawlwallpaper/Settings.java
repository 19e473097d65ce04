/*
 * Holds app-wide settings as mutable statics: BASE_URL roots the fetched paths, and the ad fields
 * start as false, 0 or null until assigned at run time.
 */
package com.ralnovio.brawlwallpaper;

public class Settings {
    // settings.json and wallpapers.json are read under it; a run may point it at a local server.
    public static String BASE_URL = "https://config.example/json/";

    /**
     * Names are settings.json keys in snake case; the splash test turns bannerCategoryPosition
     * into banner_category_position and compares the values as text.
     */
    public static boolean enable_banner_category;
    public static boolean enable_banner_in_menu;
    public static int banner_category_position;
    public static boolean enable_native_wallpaper;
    public static int native_wallpaper_position;
    public static int interstitial_click_times_on_detail;
    public static boolean enable_interstitial_on_detail;
    public static boolean enable_interstitial_after_set;
    public static boolean enable_interstitial_after_download;
    public static String admob_banner_id;
    public static String admob_interstitial_id;
    public static String admob_native_id;
    public static String mopub_banner_id;
    public static String mopub_interstitial_id;
    public static String mopub_native_id;
    public static String startapp_app_id;
}
