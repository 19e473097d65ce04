/*
 * Binds activity_splash by looking up progressBar once in the constructor. It passes 0 observed
 * fields to ViewDataBinding and has no variables, so setVariable and onFieldChange return false
 * and executing bindings does nothing.
 */
package com.ralnovio.brawlwallpaper.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.ralnovio.brawlwallpaper.R

class ActivitySplashBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField
    val progressBar: RoundCornerProgressBar = root.findViewById(R.id.progressBar)

    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
