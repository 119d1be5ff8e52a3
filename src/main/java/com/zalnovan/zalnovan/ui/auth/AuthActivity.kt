/*
 * Hosts the sign-in screens and moves on to MainActivity once a signed-in session appears.
 * onCreate inflates the binding and then starts observing the inherited sessionManager state. Each
 * state update drives the progress bar and shows queued messages. When the token holds a real
 * account, each update also hides the fragment container and opens MainActivity. On Android 10
 * only, closing a root task with empty back stacks takes two back presses.
 */
package com.zalnovan.zalnovan.ui.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.zalnovan.zalnovan.buisness.domain.util.StateMessageCallback
import com.zalnovan.zalnovan.databinding.AuthActivityBinding
import com.zalnovan.zalnovan.ui.BaseActivity
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.auth.session.SessionEvents
import com.zalnovan.zalnovan.ui.util.displayToast
import com.zalnovan.zalnovan.ui.util.processQueue
import timber.log.Timber

class AuthActivity : BaseActivity() {
    private lateinit var binding: AuthActivityBinding
    private var backPressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeObservers()
    }

    private fun subscribeObservers() {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started; binding must already be set, which is why onCreate inflates before subscribing.
        sessionManager.state.observe(this) { state ->
            displayProgressBar(state.isLoading)
            processQueue(
                this,
                state.queue,
                object : StateMessageCallback {
                    // Fired once a queued message has been handled, so the session drops the head
                    // of its queue and the next message can be shown.
                    override fun removeMessageFromStack() {
                        sessionManager.onTriggerEvent(SessionEvents.OnRemoveHeadFromQueue)
                    }
                }
            )
            // A token whose accountPk is -1 does not count as a signed-in account and leaves the
            // user on the auth screens.
            if (state.authToken != null && state.authToken.accountPk != -1) {
                onFinishCheckPreviousAuthUser()
                navMainActivity()
                onFinishCheckPreviousAuthUser()
                Timber.d(state.authToken.token.toString())
            }
        }
    }

    private fun onFinishCheckPreviousAuthUser() {
        binding.fragmentContainer.visibility = View.INVISIBLE
    }

    private fun navMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Clear-top plus new-task, followed by finish, leave no AuthActivity behind, so back from
        // MainActivity does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun displayProgressBar(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    // On Android 10 a root task asks for a second back press within 3 seconds before exiting
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (isTaskRoot) {
                val manager = this.supportFragmentManager
                val fragment = manager.primaryNavigationFragment
                val childFragmentsCount = fragment?.childFragmentManager?.backStackEntryCount ?: 0
                if (childFragmentsCount == 0 && manager.backStackEntryCount == 0) {
                    // backPressedTime starts at 0, so the first press always shows the toast; e.g.
                    // a press at 10000 ms then one at 12000 ms exits, while one at 14000 ms toasts
                    // again and restarts the window.
                    if (backPressedTime + 3000 > System.currentTimeMillis()) {
                        super.onBackPressed()
                        finishAfterTransition()
                    } else {
                        displayToast(this, "برای خروج دوباره ضربه بزنید")
                    }
                    backPressedTime = System.currentTimeMillis()
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
