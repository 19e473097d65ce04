/*
 * Marker view interface for the recent screen; adds nothing to MvpView.
 */
package com.ralnovio.brawlwallpaper.ui.main.recent;

import com.ralnovio.brawlwallpaper.data.base.MvpView;

public interface RecentView extends MvpView { }
