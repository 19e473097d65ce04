/*
 * Stores favourite wallpapers in SQLite, one row per id, and returns them in the order saved.
 */
package com.ralnovio.brawlwallpaper.data.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ralnovio.brawlwallpaper.data.model.ModelWallpaperAll

class FavouriteDatabase(context: Context) : SQLiteOpenHelper(context, "favourite.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE favourite (id INTEGER UNIQUE, name TEXT, image TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun addFavourite(wallpaper: ModelWallpaperAll) {
        val values = ContentValues().apply {
            put("id", wallpaper.id)
            put("name", wallpaper.name)
            put("image", wallpaper.image)
        }
        // CONFLICT_IGNORE turns a repeated id into a no-op rather than an error or a second row.
        writableDatabase.insertWithOnConflict("favourite", null, values, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun getAllData(): ArrayList<ModelWallpaperAll> {
        val list = ArrayList<ModelWallpaperAll>()
        // Ordering by rowid gives save order, as SQLite gives a new row a rowid above the largest
        // so far; columns are then read by position, in CREATE TABLE order.
        readableDatabase.query("favourite", null, null, null, null, null, "rowid").use {
            while (it.moveToNext()) list.add(ModelWallpaperAll(it.getInt(0), it.getString(1), it.getString(2)))
        }
        return list
    }
}
