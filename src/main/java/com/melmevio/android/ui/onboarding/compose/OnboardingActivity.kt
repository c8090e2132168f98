/*
 * Shows the onboarding layout, waits for the shared view model to report completion, then opens
 * the main screen and finishes. It builds its own dependency component from the application's
 * component and sets a Hilt activity factory as its default. As a result, its viewModels delegate
 * and the fragments' activityViewModels delegates resolve one injected OnboardingViewModel.
 */
package com.melmevio.android.ui.onboarding.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di2.AppComponent
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import di.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hosts the onboarding screens and their shared view model; once the user has logged in or
 * subscribed, the main screen takes over.
 */
class OnboardingActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Built on first access, after the application exists, and kept for the activity's life.
     */
    private val component by lazy {
        AppComponent.ActivityCImpl((application as BaseApplication).generatedComponent(), this)
    }

    override fun generatedComponent(): Any = component

    val viewModel: OnboardingViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // first suspends until completedState emits true; lifecycleScope cancels the wait if the
        // activity is destroyed first, so no navigation happens then.
        lifecycleScope.launch {
            viewModel.completedState.first { it }
            startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
            finish()
        }
    }
}
