/*
 * Collects a phone number, checks it locally, runs an invisible hCaptcha challenge and sends the
 * number with the captcha token to OtpViewModel to request a one-time code. Text edits keep a
 * validity flag current, and the request button starts the captcha only when that flag is set and
 * the device is online. The captcha success callback stores the number in cellphone before calling
 * requestOtp, and the observer later reads that field to pass it on to the verify screen. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zalnovan.zalnovan.ui.auth.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaSize
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.util.NetworkStatusTracker
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.databinding.FragmentRequestCodeBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.util.displayToast
import com.wajahatkarim3.easyvalidation.core.view_ktx.minLength
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import de.mateware.snacky.Snacky
import timber.log.Timber

class RequestCodeFragment : BaseFragment() {
    private var _binding: FragmentRequestCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must stay
     * inside the view lifecycle.
     */
    private val binding get() = _binding!!

    private val viewModel: OtpViewModel by viewModels()
    /**
     * Written only by the text watcher, so it stays false until the user has typed at least once.
     */
    private var isValidation: Boolean = false
    /**
     * Set in the captcha success listener before requestOtp is called; the SUCCESS branch of the
     * observer depends on that order, since reading it unset would throw.
     */
    lateinit var cellphone: String


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRequestCodeBinding.inflate(inflater, container, false)
        binding.toLoginFragment.setOnClickListener {
            it.findNavController().navigate(
                RequestCodeFragmentDirections.actionRequestCodeFragmentToAuthFragment()
            )
        }

        binding.cellphoneTextInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val cellphone: String = text.toString()
                // The flag follows the latest edit, so only a number that passes now lets the
                // click handler start the captcha.
                isValidation = validatePhoneNumber(cellphone)
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.otpRequestBtn.setOnClickListener {
            val isConnected = NetworkStatusTracker.isOnline(requireContext())
            if (isValidation) {
                if (isConnected) {
                    hCaptcha()
                }
                else {
                    Snacky.builder()
                        .setView(it)
                        .setText(getString(R.string.network_message))
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        .setDuration(Snacky.LENGTH_LONG)
                        .setIcon(R.drawable.ic_baseline_warning_24)
                        .build()
                        .show()
                }
            }
            // Validating again here shows the error message on the input even when nothing was
            // typed; the returned value is not used.
            val cellphone = binding.cellphoneTextInputLayout.editText?.text.toString()
            validatePhoneNumber(cellphone)
        }

        observerRequestOtp()
    }

    private fun displayInputPhoneError(msg: String){
        binding.cellphoneTextInputLayout.isErrorEnabled = true
        binding.cellphoneTextInputLayout.error = msg
    }

    /**
     * The minLength and nonEmpty callbacks both run before the leading-zero check, so on empty
     * input the nonEmpty message, set last, is the one shown. For example, "9123456789" has ten
     * characters and no leading zero and returns true, while "09123456789" returns false with the
     * starts-with-zero message.
     */
    private fun validatePhoneNumber(cellphone: String): Boolean {
        val matchLength = cellphone.minLength(10) {
            displayInputPhoneError("شماره همراه نامعتبر است")
        }
        val nonEmpty = cellphone.nonEmpty {
            displayInputPhoneError("شماره همراه الزامی است")
        }
        val startsWithZero = cellphone.startsWith("0")
        if (startsWithZero) {
            val msg = getString(R.string.starts_with_zero_error)
            displayInputPhoneError(msg)
            return false
        } else if (!matchLength || !nonEmpty) {
            return false
        } else {
            // The error is cleared only on a fully valid number, so any earlier message stays
            // visible until then.
            binding.cellphoneTextInputLayout.isErrorEnabled = false
            binding.cellphoneTextInputLayout.error = null
            return true
        }
    }

    private fun hCaptcha() {
        val hcaptchaConfig: HCaptchaConfig = HCaptchaConfig.builder()
            .siteKey("YOUR_HCAPTCHA_SITE_KEY")
            .size(HCaptchaSize.INVISIBLE)
            .loading(true)
            .locale("fa")
            .build()
        // Results arrive through the success or failure listener; nothing is sent to the view
        // model unless the challenge succeeds.
        HCaptcha.getClient(requireActivity())
            .verifyWithHCaptcha(hcaptchaConfig)
            .addOnSuccessListener { hCaptchaTokenResponse ->
                val userResponseToken: String? = hCaptchaTokenResponse.tokenResult
                cellphone = binding.cellphoneTextInputLayout.editText?.text.toString()

                val body: HashMap<String, String> = HashMap()
                // The country prefix is added here, so "9123456789" is sent as "+989123456789".
                body["cellphone"] = "+98$cellphone"
                body["captcha"] = userResponseToken!!
                viewModel.requestOtp(body)
            }
            .addOnFailureListener { e: HCaptchaException ->
                Timber.d("Error code: " + e.statusCode)
                Timber.d("Error msg: " + e.message)
                displayToast(requireContext(), e.message.toString())
            }
    }

/**
 * This observes with viewLifecycleOwner, so updates stop when the view is destroyed and start
 * again on a new view.
 */
private fun observerRequestOtp() = viewModel.otpRequest.observe( viewLifecycleOwner) { dataState ->
    uiCommunicationListener.displayProgressBar(dataState.isLoading)
    when (dataState.status) {
        DataState.Status.SUCCESS -> {
            val action = RequestCodeFragmentDirections.actionRequestCodeFragmentToVerifyCodeFragment(
                    cellphone
            )
            findNavController().navigate(action)
        }
        DataState.Status.ERROR -> {
            val errorCode = dataState.stateMessage?.uiState?.statusCode
            // For status codes 429 and 404, no toast is shown and the progress bar is not hidden
            // explicitly here; it still follows dataState.isLoading from the line above.
            if (errorCode != 429 && errorCode != 404) {
                uiCommunicationListener.displayProgressBar(false)
                val msg = dataState.stateMessage?.uiState?.message
                msg?.let { displayToast(requireContext(), it) }
            }
            Timber.e("StatusCode:$errorCode")
        }
        else -> {}

    }
}

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment instance
        // stays alive.
        _binding = null
    }


}
