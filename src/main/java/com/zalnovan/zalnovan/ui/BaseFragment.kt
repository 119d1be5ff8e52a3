/*
 * Hilt wiring for fragments. The component manager is created lazily from the fragment. Injection
 * runs in onAttach, and the host context is captured there as the UICommunicationListener. The
 * view-model factory is wrapped so that Hilt builds Hilt view models.
 */
package com.zalnovan.zalnovan.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Injected from the fragment's component on attach; `by viewModels()` gets the Hilt ViewModel
 * factory, with the fragment's arguments as the SavedStateHandle defaults.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManagerHolder {

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var uiCommunicationListener: UICommunicationListener

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as BaseFragment_GeneratedInjector).injectBaseFragment(this)
        // Throws ClassCastException if the host does not implement UICommunicationListener;
        // BaseActivity does implement it.
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
