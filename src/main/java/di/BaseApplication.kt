/*
 * Builds the app component lazily on first use and returns that single instance as the
 * application's generated component.
 */
package di

import android.app.Application
import app.di2.AppComponent
import com.melmevio.android.MelmeVioApplication
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application base that owns the app's component and fills the application's injected fields
 * before its onCreate body runs.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<AppComponent.SingletonCImpl> {

    private val component by lazy { AppComponent.SingletonCImpl(this) }

    override fun generatedComponent(): AppComponent.SingletonCImpl = component

    override fun onCreate() {
        // Injection runs before super.onCreate, so the fields are already set when later onCreate
        // code runs. The cast fails for any subclass other than MelmeVioApplication.
        component.injectMelmeVioApplication(this as MelmeVioApplication)
        super.onCreate()
    }
}
