package com.zalnovan.zalnovan.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zalnovan.zalnovan.ui.auth.session.SessionManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Injected from the activity's component before onCreate; `by viewModels()` gets the Hilt
 * ViewModel factory.
 */
abstract class BaseActivity : AppCompatActivity(), UICommunicationListener,
    GeneratedComponentManagerHolder {

    /**
     * Set by the context-available listener, so it is ready only after super.onCreate. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Lazy, so the manager is first built inside the listener, when the activity is attached to
     * the application.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init, so it is in place before ComponentActivity.onCreate dispatches the
        // listeners.
        addOnContextAvailableListener {
            (generatedComponent() as BaseActivity_GeneratedInjector).injectBaseActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory, so Hilt view models are built by Hilt and other view models fall
     * back to the default factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * displayProgressBar is left abstract here, so each concrete activity must implement it.
     */
    override fun displaySnackBar(msg: String, view: View) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
    }
}
