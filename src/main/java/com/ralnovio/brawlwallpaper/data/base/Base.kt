/*
 * Gives activities and fragments one presenter lifecycle: initPresenter builds the presenter,
 * onStarting then runs with it ready, and onDestroyed runs before the platform's own teardown. An
 * activity does this in onCreate; a fragment first inflates getLayoutId into rootView in
 * onCreateView, so onStarting can use both presenter and rootView.
 */
package com.ralnovio.brawlwallpaper.data.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface MvpView

abstract class BasePresenter<V : MvpView>

abstract class BaseActivity<V : MvpView, P : BasePresenter<V>> : FragmentActivity() {
    protected lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = initPresenter()
        onStarting()
    }

    override fun onDestroy() {
        onDestroyed()
        super.onDestroy()
    }

    protected abstract fun onStarting()
    protected abstract fun onDestroyed()
    protected abstract fun initPresenter(): P
    protected abstract fun getLayoutId(): Int
}

abstract class BaseFragment<V : MvpView, P : BasePresenter<V>> : Fragment() {
    protected lateinit var presenter: P
    protected lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        // onCreateView runs again whenever the fragment's view is rebuilt, so each rebuild brings
        // a new presenter and rootView, while onDestroyed runs once.
        presenter = initPresenter()
        onStarting()
        return rootView
    }

    override fun onDestroy() {
        onDestroyed()
        super.onDestroy()
    }

    protected abstract fun onStarting()
    protected abstract fun onDestroyed()
    protected abstract fun initPresenter(): P
    protected abstract fun getLayoutId(): Int
}
