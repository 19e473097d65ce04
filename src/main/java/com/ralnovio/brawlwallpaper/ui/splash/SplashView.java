/*
 * Marker view interface for the splash screen; adds nothing to MvpView.
 */
package com.ralnovio.brawlwallpaper.ui.splash;

import com.ralnovio.brawlwallpaper.data.base.MvpView;

public interface SplashView extends MvpView { }
