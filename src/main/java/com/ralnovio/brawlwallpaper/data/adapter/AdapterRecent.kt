/*
 * Shows wallpapers as item_wallpaper rows, each with its name and an image loaded from
 * Settings.BASE_URL plus the item's image path, and saves a wallpaper to the favourites database
 * when its row is tapped.
 */
package com.ralnovio.brawlwallpaper.data.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnovio.brawlwallpaper.R
import com.ralnovio.brawlwallpaper.Settings
import com.ralnovio.brawlwallpaper.ads.loadImageFromUrl
import com.ralnovio.brawlwallpaper.data.model.ModelWallpaperAll
import com.ralnovio.brawlwallpaper.data.utils.FavouriteDatabase

class AdapterRecent(activity: Activity, private val list: List<ModelWallpaperAll>) :
    RecyclerView.Adapter<AdapterRecent.Holder>() {
    private val database = FavouriteDatabase(activity)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = list[position]
        holder.name.text = wallpaper.name
        loadImageFromUrl(holder.image, Settings.BASE_URL + wallpaper.image)
        // The listener captures this row's item, so a tap saves it; tapping again adds nothing, as
        // the id column is UNIQUE and inserts ignore conflicts.
        holder.itemView.setOnClickListener { database.addFavourite(wallpaper) }
    }

    override fun getItemCount() = list.size
}
