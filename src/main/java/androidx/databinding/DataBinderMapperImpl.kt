/*
 * Tells the data binding library which binding class goes with a layout id. activity_splash gets
 * an ActivitySplashBinding built on its root view, and any other id, multi-root inflation, tag
 * lookup or BR id gives null or 0.
 */
package androidx.databinding

import android.view.View
import com.ralnovio.brawlwallpaper.R
import com.ralnovio.brawlwallpaper.databinding.ActivitySplashBinding

// What the Android build tool would generate for the one bound layout, activity_splash.
interface DataBindingComponent

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.activity_splash) ActivitySplashBinding(component, view) else null

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(localId: Int): String? = null
}
