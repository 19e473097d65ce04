/*
 * Fragment for the recent wallpapers tab that creates a RecentPresenter. When the base class calls
 * onStarting, it passes the host activity and inflated root view to the presenter, and it reuses
 * the all_fragment layout.
 */
package com.ralnovio.brawlwallpaper.ui.main.recent;

import com.ralnovio.brawlwallpaper.R;
import com.ralnovio.brawlwallpaper.data.base.BaseFragment;

public class RecentFragment extends BaseFragment<RecentView, RecentPresenter> {
    @Override
    protected void onStarting() {
        presenter.initView(
                requireActivity(),
                getRootView()
        );
    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected RecentPresenter initPresenter() {
        return new RecentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_fragment;
    }
}
