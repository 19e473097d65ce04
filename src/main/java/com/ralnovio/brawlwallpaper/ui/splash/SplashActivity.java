/*
 * Splash screen that starts the MoPub manager, inflates activity_splash through data binding and
 * hands its progress bar to SplashPresenter. The presenter then handles permissions, remote
 * settings and the move to MainActivity.
 */
package com.ralnovio.brawlwallpaper.ui.splash;

import androidx.databinding.DataBindingUtil;

import com.ralnovio.brawlwallpaper.R;
import com.ralnovio.brawlwallpaper.ads.AdsAssistant;
import com.ralnovio.brawlwallpaper.data.base.BaseActivity;
import com.ralnovio.brawlwallpaper.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> {
    private ActivitySplashBinding mBinding;
    @Override
    protected void onStarting() {
        // Runs before the layout is set, so ad setup begins as soon as the splash starts.
        AdsAssistant.INSTANCE.initMopubManager(this);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        presenter.initView(this, mBinding.progressBar);
    }

    @Override
    protected void onDestroyed() {}

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
