/*
 * Marker view interface for the favourites screen; adds nothing to MvpView.
 */
package com.ralnovio.brawlwallpaper.ui.main.favourite;

import com.ralnovio.brawlwallpaper.data.base.MvpView;

public interface FavouriteView extends MvpView { }
