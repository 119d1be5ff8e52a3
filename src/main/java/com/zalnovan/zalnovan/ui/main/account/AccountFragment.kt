/*
 * Builds the account screen: a fixed six-entry menu in a RecyclerView, plus profile figures
 * (wallet balance, program and destination counts) loaded through AccountViewModel. onCreateView
 * fills the menu and attaches AccountAdapter with this fragment as its Interaction. onViewCreated
 * then asks the view model for the profile and collects its results into the binding. Menu taps
 * are sent by Account id to navigation, external web pages or a logout confirmation. The binding
 * and adapter exist only between onCreateView and onDestroyView.
 */
package com.zalnovan.zalnovan.ui.main.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.databinding.AccountFragmentBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.util.handlingStateError
import kotlinx.coroutines.flow.collect

class AccountFragment : BaseFragment() ,AccountAdapter.Interaction{
    val data = ArrayList<Account>()
    private val viewModel: AccountViewModel by viewModels()

    private var _binding: AccountFragmentBinding? = null
    /**
     * checkNotNull throws IllegalStateException when this is read outside the span between
     * onCreateView and onDestroyView.
     */
    internal val binding get() = checkNotNull(_binding)
    private var adapter: AccountAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = AccountFragmentBinding.inflate(inflater, container, false)

        // The fragment object outlives its view, so the list can still hold the rows from the
        // previous view; clearing it leaves exactly six entries instead of duplicates.
        data.clear()

        if (data.isEmpty()) {

            val accountInfo = Account(1,R.drawable.ic_outline_person_24,"اطلاعات حساب کاربری")
            data.add(accountInfo)
            val tutorial = Account(2,R.drawable.ic_outline_live_tv_24,"آموزش")
            data.add(tutorial)
            val faq = Account(3,R.drawable.ic_baseline_help_outline_24,"سوالات متداول")
            data.add(faq)
            val aboutUs = Account(4,R.drawable.ic_outline_info_24,"درباره ما")
            data.add(aboutUs)
            // Ids need not follow screen order: contact (6) is listed above logout (5), and
            // onItemSelected matches on id, not position.
            val contactUs = Account(6,R.drawable.ic_outline_phone_enabled_24,"ارتباط با ما")
            data.add(contactUs)
            val  logout = Account(5,R.drawable.ic_baseline_logout_24,"خروج")
            data.add(logout)

            adapter = AccountAdapter(data, this)
            binding.accountRv.layoutManager = LinearLayoutManager(requireContext())
            binding.accountRv.adapter = adapter
        }




        return _binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time a view is created, so coming back to this screen fetches the profile
        // again.
        viewModel.getProfile()


        subscribeObservers()
    }

    private fun subscribeObservers() {
        // Collection pauses while the fragment is below STARTED and ends with the view, so a
        // recreated view has just its own collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dataProfileStateFlow.collect { result ->
                uiCommunicationListener.displayProgressBar(result.isLoading)
                when (result.status) {

                    ApiResult.Status.SUCCESS -> {
                        val data = result.data

                        // Each wallet overwrites the same view, so the last wallet's balance is
                        // the one left on screen; with no wallets, the previous text stays.
                        data?.wallets?.forEach {
                            binding.ballance.text = it.balance.toString()
                        }
                        // With no data, the null count converts to the text "null".
                        binding.tvCount.text = data?.programsCount.toString()
                        binding.desCount.text = data?.destinationsCount.toString()

                    }
                    ApiResult.Status.ERROR -> {
                        // An error without a state message changes nothing beyond the progress
                        // bar.
                        result.stateMessage?.let {
                            handlingStateError(requireContext(), it.uiState)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onItemSelected(position: Int, item: Account, view: View) {
        // Any unknown id falls through and does nothing.
        when(item.id){
            1 -> {
                findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToProfileFragment())
            }
            2 -> {
                // Ids 2, 3, 4 and 6 leave the app by handing an ACTION_VIEW intent to an app that
                // opens web addresses.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/docs"))
                startActivity(browserIntent)
            }

            3 -> {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/faq"))
                startActivity(browserIntent)
            }

            4 -> {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/about"))
                startActivity(browserIntent)
            }

            5 -> {

                // The dialog is not cancelable, so the back press and outside taps are ignored and
                // only the two buttons close it; the positive one calls viewModel.logout.
                MaterialAlertDialogBuilder(requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog)
                        .setTitle("آیا مایل به خروج هستید؟")
                        .setNegativeButton("خیر") { dialog, which ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("بلی") { dialog, which ->
                            viewModel.logout()
                        }
                        .setCancelable(false)
                        .show()

            }

            6 -> {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/contact"))
                startActivity(browserIntent)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both references are dropped to avoid holding on to
        // the old view hierarchy.
        _binding = null
        adapter = null
    }

}
