/*
 * Shows activity_main and serves as the component holder that its fragments look up. The component
 * is built once, on first request, from the application's component. View models come from Hilt's
 * activity factory, which wraps the default one.
 */
package com.melmevio.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di2.AppComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import di.BaseApplication

/**
 * The app's activity: hosts the main navigation graph, whose start is the main screen, and the
 * component that its fragments take their dependencies from.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Needs the application to be a BaseApplication; the cast fails otherwise.
     */
    private val component by lazy {
        AppComponent.ActivityCImpl((application as BaseApplication).generatedComponent(), this)
    }

    override fun generatedComponent(): Any = component

    /**
     * Looked up on every read, so it works only after setContentView has created the nav host
     * fragment.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun navController(): NavController = navController

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
