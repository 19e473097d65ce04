/*
 * Binds the all_fragment layout to a FavouritePresenter: once BaseFragment has inflated the view
 * and built the presenter, onStarting hands the activity and the root view to initView.
 */
package com.ralnovio.brawlwallpaper.ui.main.favourite;

import com.ralnovio.brawlwallpaper.R;
import com.ralnovio.brawlwallpaper.data.base.BaseFragment;

public class FavouriteFragment extends BaseFragment<FavouriteView, FavouritePresenter> {
    @Override
    protected void onStarting() {
        presenter.initView(requireActivity(), getRootView());
    }

    @Override
    protected void onDestroyed() {}

    @Override
    protected FavouritePresenter initPresenter() {
        return new FavouritePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_fragment;
    }
}
