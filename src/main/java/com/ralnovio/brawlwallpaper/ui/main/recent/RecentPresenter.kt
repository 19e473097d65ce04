/*
 * Fills the recent list from the server: it hides the list, shows a loading dialog, then fetches
 * wallpapers.json. A parsed list goes, copied into an ArrayList, to FavouritePresenter.initData
 * with the list view and the loader; an error only dismisses the loader, so the list stays hidden.
 */
package com.ralnovio.brawlwallpaper.ui.main.recent

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.ralnovio.brawlwallpaper.R
import com.ralnovio.brawlwallpaper.Settings
import com.ralnovio.brawlwallpaper.data.base.BasePresenter
import com.ralnovio.brawlwallpaper.data.model.ModelWallpaperAll
import com.ralnovio.brawlwallpaper.data.utils.ProgressLoader
import com.ralnovio.brawlwallpaper.ui.main.favourite.FavouritePresenter

class RecentPresenter : BasePresenter<RecentView>() {
    fun initView(activity: Activity, view: View) {
        val progressLoader = ProgressLoader(activity)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.GONE
        progressLoader.show()
        // BASE_URL is read here, when the view starts, so it must already point at the right
        // server by then.
        AndroidNetworking.get(Settings.BASE_URL + "wallpapers.json").build()
            .getAsObjectList(ModelWallpaperAll::class.java, object : ParsedRequestListener<List<ModelWallpaperAll>> {
                override fun onResponse(response: List<ModelWallpaperAll>) =
                    FavouritePresenter.initData(activity, recyclerView, progressLoader, ArrayList(response))

                override fun onError(anError: ANError) = progressLoader.stopLoader()
            })
    }
}
