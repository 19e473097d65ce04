/*
 * Hosts the recent or favourite list in R.id.container; each button press builds a new fragment
 * and replaces the current one, with no back stack entry.
 */
package com.ralnovio.brawlwallpaper.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralnovio.brawlwallpaper.R
import com.ralnovio.brawlwallpaper.ui.main.favourite.FavouriteFragment
import com.ralnovio.brawlwallpaper.ui.main.recent.RecentFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.buttonRecent).setOnClickListener { show(RecentFragment()) }
        findViewById<View>(R.id.buttonFavourite).setOnClickListener { show(FavouriteFragment()) }
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, which another replace would discard.
        if (savedInstanceState == null) show(RecentFragment())
    }

    private fun show(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
}
