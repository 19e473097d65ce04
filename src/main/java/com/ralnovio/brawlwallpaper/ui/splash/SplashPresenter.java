/*
 * Holds app start behind storage permissions, then fetches remote ad settings before opening
 * MainActivity. initView asks for read and write external storage through TedPermission. A grant
 * starts a GET of settings.json whose parsed fields are copied into Settings and AdsUtils, while a
 * denial just finishes the activity. The success and error paths both end by starting MainActivity
 * and finishing the splash. The error path waits 700 ms first and leaves Settings as it was.
 */
package com.ralnovio.brawlwallpaper.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ralnovio.brawlwallpaper.Settings;
import com.ralnovio.brawlwallpaper.ads.AdsUtils;
import com.ralnovio.brawlwallpaper.ads.model.AdsJsonResponse;
import com.ralnovio.brawlwallpaper.data.base.BasePresenter;
import com.ralnovio.brawlwallpaper.ui.main.MainActivity;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Returns as soon as the permission check is started; navigation happens later inside the
     * listener callbacks, which hold on to the passed activity.
     */
    protected void initView(Activity activity, RoundCornerProgressBar progress_bar) {


        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {


                // Inside the anonymous listener, this refers to the PermissionListener, so that
                // object becomes the request tag. HIGH priority asks the library to schedule this
                // request ahead of lower-priority ones.
                AndroidNetworking.get(Settings.BASE_URL + "settings.json")
                        .setTag(this)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsObject(AdsJsonResponse.class, new ParsedRequestListener<AdsJsonResponse>() {
                            @Override
                            public void onResponse(AdsJsonResponse response) {
                                // Each field of the response overwrites the matching static value
                                // in Settings, then MainActivity opens and the splash finishes.
                                AdsUtils.INSTANCE.setSECONDARY_ADS(response.getSecondaryAds());
                                Settings.enable_banner_category = response.getEnableBannerCategory();
                                Settings.enable_banner_in_menu = response.getEnableBannerInMenu();
                                Settings.banner_category_position = response.getBannerCategoryPosition();
                                Settings.enable_native_wallpaper = response.getEnableNativeWallpaper();
                                Settings.native_wallpaper_position = response.getNativeWallpaperPosition();
                                Settings.interstitial_click_times_on_detail = response.getInterstitialClickTimesOnDetail();
                                Settings.enable_interstitial_on_detail = response.getEnableInterstitialOnDetail();
                                Settings.enable_interstitial_after_set = response.getEnableInterstitialAfterSet();
                                Settings.enable_interstitial_after_download = response.getEnableInterstitialAfterDownload();
                                Settings.admob_banner_id = response.getAdmobBannerId();
                                Settings.admob_interstitial_id = response.getAdmobInterstitialId();
                                Settings.admob_native_id = response.getAdmobNativeId();
                                Settings.mopub_banner_id = response.getMopubBannerId();
                                Settings.mopub_interstitial_id = response.getMopubInterstitialId();
                                Settings.mopub_native_id = response.getMopubNativeId();
                                Settings.startapp_app_id = response.getStartappAppId();
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            }

                            @Override
                            public void onError(ANError anError) {
                                // On any failure the app still opens, keeping whatever values
                                // Settings already holds. new Handler() binds to the looper of the
                                // thread running this callback, and the switch to MainActivity
                                // happens 700 ms later.
                                new Handler().postDelayed(() -> {
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                    activity.finish();
                                }, 700);
                            }
                        });


            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // A denial closes the splash without starting MainActivity, so the app does not go
                // on without storage access.
                activity.finish();
            }

        };

        // The listener is attached before check(), which reports the outcome through
        // onPermissionGranted or onPermissionDenied.
        TedPermission.with(activity)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }
}
