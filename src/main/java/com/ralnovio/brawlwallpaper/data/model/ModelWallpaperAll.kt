package com.ralnovio.brawlwallpaper.data.model

// An item of wallpapers.json; image is a path under Settings.BASE_URL.
class ModelWallpaperAll(val id: Int, val name: String, val image: String)
