/*
 * Hosts the signed-in screens: it sets up the layout binding, connects the bottom navigation and
 * top app bar to the navigation graph, and shows or hides those bars as the destination changes. A
 * version check and the session state run in parallel through lifecycle-bound collectors. The
 * session state drives the progress bar and the message queue, and it sends the user to
 * AuthActivity once no valid token remains. The binding is assigned first in onCreate because the
 * collectors, listeners and display methods all read it.
 */
package com.zalnovan.zalnovan.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.domain.util.StateMessageCallback
import com.zalnovan.zalnovan.databinding.ActivityMainBinding
import com.zalnovan.zalnovan.ui.auth.AuthActivity
import com.zalnovan.zalnovan.ui.auth.session.SessionEvents
import com.zalnovan.zalnovan.ui.util.aestheticDialog
import com.zalnovan.zalnovan.ui.util.displayToast
import com.zalnovan.zalnovan.ui.util.processQueue
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType
import de.mateware.snacky.Snacky
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class MainActivity : BaseActivity() {
    /**
     * Time in milliseconds of the last back press that counted toward the double-press exit; zero
     * until the first such press.
     */
    private var backPressedTime: Long = 0

    private val viewModel: MainViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkNewVersionApp()

        val navView = binding.bottomNavigation

        setSupportActionBar(findViewById(R.id.topAppBar))

        // The layout must contain nav_host_fragment, otherwise the non-null assertion throws
        // during startup.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        val navController = navHostFragment.findNavController()

        // The three listed destinations are top-level, so the action bar shows no up arrow on
        // them; no drawer is attached, and the fallback returns false when up cannot be handled.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.programFragment,
                R.id.accountFragment,
                R.id.destinationFragment
            )
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()

        navView.setupWithNavController(navController)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Bar visibility per destination: rtmpFragment hides both bars, rtmpSettingsFragment and
        // any unlisted destination keep only the top bar, and the three top-level destinations
        // show both.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.rtmpFragment -> {
                    navView.visibility = View.GONE
                    binding.topAppBar.visibility = View.GONE
                }
                R.id.rtmpSettingsFragment -> {
                    navView.visibility = View.GONE
                    binding.topAppBar.visibility = View.VISIBLE
                }
                R.id.programFragment -> toolbarNavViewVisibility(navView)
                R.id.destinationFragment -> toolbarNavViewVisibility(navView)
                R.id.accountFragment -> toolbarNavViewVisibility(navView)
                else -> {
                    navView.visibility = View.GONE
                    binding.topAppBar.visibility = View.VISIBLE
                }
            }
        }

        subscribeObservers()
    }

    private fun checkNewVersionApp() {
        // Compared with the server value; for example, a server version of "2" parses to 2, and 2
        // > 1 shows the update dialog.
        val currentVersionCode = 1

        // Collection pauses while the activity is below STARTED, so the dialog or toast only
        // appears on a visible screen.
        lifecycleScope.launchWhenStarted {
            viewModel.versionStateFlow
                .collect { versionCheck ->

                    when (versionCheck.status) {


                        ApiResult.Status.SUCCESS -> {
                            val lastVersionCode = Integer.parseInt(versionCheck.data?.version!!)

                            if (lastVersionCode > currentVersionCode) {
                                aestheticDialog(
                                    this@MainActivity,
                                    DialogType.INFO,
                                    DialogStyle.FLAT,
                                    " لطفا جهت عملکرد بهتر، برنامه را به نسخه جدیدتر بروزرسانی بفرمایید",
                                    "بروزرسانی",
                                    false,
                                    Gravity.CENTER
                                ) {
                                }
                            }
                        }

                        ApiResult.Status.ERROR -> {
                            val stateMessage = versionCheck.stateMessage!!
                            // Blank or missing messages produce no toast, but the error is still
                            // logged below.
                            stateMessage.uiState.message?.let { msg ->
                                if (msg.isNotEmpty()) {
                                    displayToast(
                                        context = this@MainActivity,
                                        message = msg
                                    )
                                }
                            }
                            Timber.d("ERROR : ${stateMessage.uiState.message}")
                        }

                        else -> {
                        }

                    }
                }
        }

    }

    /**
     * Only GONE is switched to VISIBLE; a bar left INVISIBLE stays as it is.
     */
    private fun toolbarNavViewVisibility(navView: BottomNavigationView) {
        if (navView.visibility == View.GONE) {
            navView.visibility = View.VISIBLE
        }
        if (binding.topAppBar.visibility == View.GONE) {
            binding.topAppBar.visibility = View.VISIBLE
        }
    }

    // The delete item shows its own view (layout/delete_action); a tap on it selects the item.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Menus without the delete item skip this through the safe calls; the listener forwards
        // taps on the custom view to normal item selection.
        menu.findItem(R.id.deleteProgramItem)?.actionView?.setOnClickListener {
            menu.performIdentifierAction(R.id.deleteProgramItem, 0)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    override fun displayProgressBar(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun displaySnackBar(msg: String, view: View) {
        // The snackbar is anchored to the bottom navigation so it appears above it rather than
        // over it.
        Snacky.builder().setView(view)
            .setText(msg)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setDuration(Snackbar.LENGTH_LONG)
            .build().setAnchorView(binding.bottomNavigation).show()
    }

    private fun subscribeObservers() {
        // Tied to this activity's lifecycle, so updates stop after it is destroyed.
        sessionManager.state.observe(this){
            displayProgressBar(it.isLoading)
            processQueue(
                context = this,
                queue = it.queue,
                stateMessageCallback = object : StateMessageCallback {
                    // processQueue calls this once the current message is handled, and the session
                    // then drops the head of its queue so the next message can be shown.
                    override fun removeMessageFromStack() {
                        sessionManager.onTriggerEvent(SessionEvents.OnRemoveHeadFromQueue)
                    }
                }
            )
            // A missing token and an accountPk of -1 are both treated as signed out.
            if (it.authToken == null || it.authToken.accountPk == -1) {
                navAuthActivity()
            }
        }
    }

    private fun navAuthActivity() {
        // CLEAR_TOP with NEW_TASK starts AuthActivity in a cleared stack, and finish() removes
        // this screen so back cannot return to it.
        startActivity(Intent(this, AuthActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        finish()

    }
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        // Counts back-stack entries inside the primary navigation fragment; zero means there is no
        // nested screen left to pop.
        val nestedCount = currentFragment?.childFragmentManager?.backStackEntryCount ?: 0



        // On Android 10 at the task root, require a second back press within 3 seconds to exit
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
            isTaskRoot &&
            nestedCount == 0 && supportFragmentManager.backStackEntryCount == 0
        ) {
            // Example: the first press at t=10000 with backPressedTime 0 fails the test (3000 is
            // not above 10000) and shows the hint; a second press at t=11500 passes (13000 >
            // 11500) and exits.
            if (backPressedTime + 3000 > System.currentTimeMillis()) {
                super.onBackPressed()
                finishAfterTransition()
            } else {
                displaySnackBar("برای خروج دوباره بازگشت را بزنید",binding.rootActivity)
            }

            // Runs on both branches, so each press restarts the 3-second window.
            backPressedTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }
}
