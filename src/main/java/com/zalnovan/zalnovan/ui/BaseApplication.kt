package com.zalnovan.zalnovan.ui

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Builds the app's Dagger component (BaseApplication_HiltComponents.SingletonC) once and injects
 * itself; activities and fragments reach the graph through it.
 */
class BaseApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * The lambda runs only on the first generatedComponent() call, which onCreate makes, so the
     * component is built once. ApplicationContextModule supplies the Application that AppModule's
     * providers take.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerBaseApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injection follows super.onCreate, so injected fields are unset until this line has run.
        super.onCreate()
        (generatedComponent() as BaseApplication_GeneratedInjector).injectBaseApplication(this)
    }
}
