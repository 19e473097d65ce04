/*
 * Pads every list item by 4 dp on each side, converted once to whole pixels; at density 2.75 that
 * is 11 px, and neighbouring items end up 8 dp apart.
 */
package com.ralnovio.brawlwallpaper.data.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (4 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
