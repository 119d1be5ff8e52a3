/*
 * Shows the phone-and-password sign-in form, checks its fields and hands a multipart form request
 * to AuthViewModel. Text watchers check each field as the user types, and the login button checks
 * both again. It then either calls login or, when offline, shows a warning snackbar. The
 * isValidation flag is shared between these checks and login. observerLoginState follows the view
 * model's data state to drive the shared progress bar and toast error messages; the binding lives
 * only between onCreateView and onDestroyView.
 */
package com.zalnovan.zalnovan.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.util.NetworkStatusTracker
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.databinding.AuthFragmentBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.util.displayToast
import com.wajahatkarim3.easyvalidation.core.view_ktx.minLength
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import de.mateware.snacky.Snacky
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

class AuthFragment : BaseFragment() {

    private val viewModel: AuthViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if used outside
     * that span.
     */
    private var _binding: AuthFragmentBinding? = null

    private val binding get() = _binding!!
    private var isValidation: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = AuthFragmentBinding.inflate(layoutInflater)

        binding.btnLogin.setOnClickListener {

            // Connectivity is read at the moment of the click, so the snackbar reflects the state
            // at that press.
            val isConnected = NetworkStatusTracker.isOnline(requireContext())

            // Both fields are checked on every click, each showing its error, and login goes
            // ahead only when both pass now.
            val password = binding.passwordTextInputLayout.editText?.text.toString()
            val cellphone = binding.cellphoneTextInputLayout.editText?.text.toString()
            isValidation = validatePhoneNumber(cellphone) and validatePassword(password)
            if (isValidation) {
                if (isConnected) {
                    login()
                } else {
                    // Offline with valid fields: a long snackbar anchored to the pressed button is
                    // shown and no request is made.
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
        }

        binding.toRequestFragmentBtn.setOnClickListener {
            val action =
                AuthFragmentDirections.actionAuthFragmentToRequestCodeFragment()
            it.findNavController().navigate(action)
        }

        // Registered with viewLifecycleOwner, so observation stops when this view is destroyed and
        // starts again with the next one.
        observerLoginState()

        binding.cellphoneTextInputLayout.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = s.toString()
                // A passing check shows the field as valid; the click checks both fields again.
                if (validatePhoneNumber(phone)) {
                    isValidation = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.passwordTextInputLayout.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val password = s.toString()
                if (validatePassword(password)) {
                    isValidation = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        return binding.root
    }

    private fun login() {
        val cellphone = binding.cellphoneTextInputLayout.editText?.text.toString()
        val password = binding.passwordTextInputLayout.editText?.text.toString()

        // Sent as multipart form data with fields cellphone and password; the phone gets +98 in
        // front, so 9123456789 goes out as +989123456789.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("cellphone", "+98$cellphone")
            .addFormDataPart("password", password)
            .build()

        // Sends only while isValidation is true, which the click handler has just set from both
        // checks.
        if (isValidation) {
            viewModel.authenticate(requestBody)
        }
    }

    private fun observerLoginState() {
        viewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            uiCommunicationListener.displayProgressBar(dataState.isLoading)

            when (dataState.status) {
                DataState.Status.SUCCESS -> Timber.d("observerLoginState SUCCESS !!")

                DataState.Status.ERROR -> {
                    val statusCode = dataState.stateMessage?.uiState?.statusCode
                    // Errors with status 429 or 404 show no toast and leave the progress bar as
                    // the loading flag set it; any other error, including one with no status code,
                    // hides the bar and toasts the message.
                    if (statusCode != 429 && statusCode != 404) {
                        uiCommunicationListener.displayProgressBar(false)
                        val msg = dataState.stateMessage?.uiState?.message
                        displayToast(requireContext(), msg!!)
                        Timber.e("StatusCode:$statusCode")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun validatePhoneNumber(cellphone: String): Boolean {
        // Both library checks run and each calls its lambda on failure, so for an empty field the
        // required-field error written second replaces the too-short one.
        val valid: Boolean = cellphone.minLength(10) { displayInputPhoneError("شماره همراه نامعتبر است") }
        val nonEmpty: Boolean = cellphone.nonEmpty { displayInputPhoneError("شماره همراه الزامی است") }

        // A leading 0 fails even when long enough, e.g. 09123456789 has 11 characters but is
        // rejected here; an empty string does not start with 0 and falls through to the next
        // check.
        val startsWithZero = cellphone.startsWith("0")
        if (startsWithZero) {
            val errorStartWithMessage = getString(R.string.starts_with_zero_error)
            displayInputPhoneError(errorStartWithMessage)
            return false
        }

        if (!valid || !nonEmpty) return false
        // The error is cleared only when every check passes, so an earlier message stays visible
        // until the number is valid.
        binding.cellphoneTextInputLayout.isErrorEnabled = false
        binding.cellphoneTextInputLayout.error = null
        return true
    }

    private fun validatePassword(password: String): Boolean {
        // nonEmpty runs the lambda on failure to show the error; also returns false on failure,
        // otherwise clears the error and passes true through.
        return password.nonEmpty {
            val errorEnterPassword = getString(R.string.enter_password_error)
            displayInputPasswordError(errorEnterPassword)
        }.also {
            if (!it) return false
            binding.passwordTextInputLayout.isErrorEnabled = false
            binding.passwordTextInputLayout.error = null
        }
    }

    private fun displayInputPhoneError(msg: String) {
        binding.cellphoneTextInputLayout.isErrorEnabled = true
        binding.cellphoneTextInputLayout.error = msg
    }

    private fun displayInputPasswordError(msg: String) {
        binding.passwordTextInputLayout.isErrorEnabled = true
        binding.passwordTextInputLayout.error = msg
    }
}
