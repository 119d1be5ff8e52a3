/*
 * Screen where the user enters a one-time code for the phone number passed in as a navigation
 * argument. Its view binding exists only between onCreateView and onDestroyView. The verify button
 * sends the code and the number to OtpViewModel.verifyOtp. The fragment observes verifyState and
 * shows a snackbar for errors, except status codes 429 and 404. A second button navigates back to
 * the code-request screen.
 */
package com.zalnovan.zalnovan.ui.auth.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.databinding.FragmentVerifyCodeBinding
import com.zalnovan.zalnovan.ui.BaseFragment

import de.mateware.snacky.Snacky

import timber.log.Timber

class VerifyCodeFragment : BaseFragment() {

    private var _binding: FragmentVerifyCodeBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    val args: VerifyCodeFragmentArgs by navArgs()

    private val viewModel: OtpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVerifyCodeBinding.inflate(inflater, container, false)
        binding.toRequestFragmentBtn.setOnClickListener {
            val action =
                VerifyCodeFragmentDirections.actionVerifyCodeFragmentToRequestCodeFragment()
            it.findNavController().navigate(action)
        }

        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.verifyButton.setOnClickListener {
            val body = HashMap<String, String>()
            // The !! throws if the OTP view has no complete code when the button is tapped.
            body["otp"] = binding.otpView.otp!!
            // The +98 prefix is always prepended, so args.cellphone must hold the number without a
            // country code.
            body["cellphone"] = "+98" + args.cellphone
            viewModel.verifyOtp(body)
        }
        subscribeObserver()
    }

    private fun subscribeObserver() {
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed,
        // before binding would throw.
        viewModel.verifyState.observe(viewLifecycleOwner) { dataState ->
            when (dataState.status) {
                DataState.Status.ERROR -> {
                    // A null status code passes the check below, so such errors are still shown.
                    val statusCode = dataState.stateMessage?.uiState?.statusCode
                    // 429 and 404 responses are not shown to the user here
                    if (statusCode != 429 && statusCode != 404) {
                        // The progress bar is hidden only on errors that get shown, so it stays as
                        // it was for 429 and 404.
                        uiCommunicationListener.displayProgressBar(false)
                        val message = dataState.stateMessage?.uiState?.message
                        // The !! on message throws if the error state carries no message text.
                        Snacky
                            .builder()
                            .setView(binding.rootView)
                            .setText(message!!)
                            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            .setDuration(Snacky.LENGTH_LONG)
                            .build()
                            .show()
                        Timber.e("StatusCode:${statusCode}")
                    }

                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
