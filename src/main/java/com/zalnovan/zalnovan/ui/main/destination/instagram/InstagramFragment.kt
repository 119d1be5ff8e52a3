/*
 * Collects an Instagram username and password, first sends a create request built from the
 * username and two check boxes, then sends a login request that carries the password for the id
 * the create call returned. Both requests go through a DestinationViewModel. The fragment collects
 * that view model's create and login state flows in lifecycle-bound coroutines, which drive the
 * progress bar, toasts and error logging. A text watcher keeps isValidation in step with the
 * username field, and the login button only starts the chain while it is true. A successful login
 * shows a dialog whose confirm button returns to the destination screen.
 */
package com.zalnovan.zalnovan.ui.main.destination.instagram

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.databinding.InstagramFragmentBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.main.destination.DestinationViewModel
import com.zalnovan.zalnovan.ui.util.displayToast
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import java.util.HashMap

class InstagramFragment : BaseFragment() {

    private var _binding: InstagramFragmentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Starts false, so a click before any typing sends nothing; the click then only runs
     * validateUserName to show the field error.
     */
    private var isValidation = false
    private val viewModel: DestinationViewModel by viewModels()
    /**
     * Set on each click from the rotation check box, 90 when checked and 0 otherwise, then sent as
     * the rotation entry of the body.
     */
    private var rotation = 0
    private var proxyStatus=2
    private var commentStatus=2
    /**
     * Holds the current create-flow collector so the next click can cancel it before starting
     * another.
     */
    private var createJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding =
            InstagramFragmentBinding.inflate(inflater, container, false)

        // Validates on every keystroke, which also shows or clears the field error as the user
        // types.
        binding.instagramUsernameInputLayout.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val userNameInput = s.toString()
                val usernameCorrect = validateUserName(userNameInput)
                // Follows the latest input, so a name cleared after typing turns it back to false.
                isValidation = usernameCorrect

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        binding.instagramLoginButton.setOnClickListener {



            val userName = binding.instagramUsernameInputLayout.editText?.text.toString()
            val password = binding.instagramPasswordTextInputLayout.editText?.text.toString()
            // Example: with the rotation box checked and the proxy box unchecked, the body gets
            // rotation 90 and proxy_status 2.
            rotation=if (binding.rotationCheckBox.isChecked) 90 else 0
            proxyStatus=if (binding.proxyCheckBox.isChecked) 1 else 2
            // details and information are nested maps inside the request body; the password stays
            // out of this body and is sent only later with the login call.
            val details=HashMap<String,Any>()
            val information=HashMap<String,Any>()
            information["username"]=userName
            details["comment_status"]=1
            val body= HashMap<String, Any>()
            body["type"]=3
            body["name"]=userName
            body["rotation"]=rotation
            body["proxy_status"]=proxyStatus
            body["details"]=details
            body["information"]=information
            body["editable"]=1
            body["auto_connect"]=0



            // Creation and its collector start only when the last text change passed validation;
            // the password is captured now and used once creation succeeds.
            if (isValidation) {
                viewModel.create(body)
                subscribeObservers(password)
            }

            val inputUserName: String =
                binding.instagramUsernameInputLayout.editText?.text.toString()


            // Runs on every click, so an untouched empty field still shows its required-field
            // error even though nothing was sent.
            validateUserName(inputUserName)



        }


        // Unlike the create collector, this one does not wait for a click and is not kept in a
        // Job.
        loginObservers()


        return _binding?.root
    }

    private fun subscribeObservers(password: String) {

        // Collection pauses while the fragment is below STARTED and resumes when it is started
        // again. A later click's collector, with its password, replaces the earlier one.
        createJob?.cancel()
        createJob = lifecycleScope.launchWhenStarted {
            viewModel.createStateFlow.collect { response ->

                val body= HashMap<String,Any>()
                body["password"]=password

                when (response.status) {
                    ApiResult.Status.SUCCESS -> {

                        // The id from the create response feeds the login request; a success
                        // without data sends nothing.
                        response.data?.let { data ->
                            viewModel.loginInstagram(data.id,body)


                        }

                    }
                    ApiResult.Status.ERROR -> {
                        // Expects every error to carry a state message; a 422 or an empty message
                        // gives no toast and leaves the progress bar as the loading branch set it.
                        response.stateMessage!!.let {
                            val message = it.uiState.message
                            val statusCode = it.uiState.statusCode
                            if(!message.isNullOrEmpty() && statusCode!=422) {
                                displayToast(requireContext(), message)
                                uiCommunicationListener.displayProgressBar(false)
                            }

                            Timber.e("ERROR : $message")
                        }
                    }

                    ApiResult.Status.LOADING -> {
                        uiCommunicationListener.displayProgressBar(true)

                    }
                }
            }
        }


    }

    private fun loginObservers() {

        lifecycleScope.launchWhenStarted {
            // Each emission sets the progress bar from isLoading, so the LOADING branch below
            // needs no work of its own.
            viewModel.loginStateFlow.collect { response ->
                uiCommunicationListener.displayProgressBar(
                    response.isLoading
                )
                when (response.status) {
                    ApiResult.Status.SUCCESS -> {
                        //successful call


                        successLoginDialog()

                    }
                    ApiResult.Status.ERROR -> {
                        response.stateMessage!!.let {
                            val message = it.uiState.message
                            val statusCode = it.uiState.statusCode
                            // A 403 swaps the server message for a fixed toast; any other
                            // non-empty message is shown as sent, and every error is logged.
                            if(!message.isNullOrEmpty()  && statusCode!=403) {
                                displayToast(requireContext(), message)

                            }

                            if(statusCode==403){
                                displayToast(requireContext(),"نام کاربری یا رمز عبور اشتباه است")
                            }

                            Timber.e("authentication error : $message")
                        }
                    }

                    ApiResult.Status.LOADING -> {
                        // progress bar is already updated above
                    }
                }
            }

        }
    }


    internal fun successLoginDialog() {

        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setMessage("ورود به حساب اینستاگرام موفق")
            .setPositiveButton("تایید") { dialog, _ ->
                dialog.dismiss()
                // Pops the entries above destinationFragment while keeping it, which returns the
                // user to that screen.
                findNavController().popBackStack(R.id.destinationFragment,false)

            }
            .show()

    }

    /**
     * When nonEmpty fails, its lambda marks the layout in error and false is returned; an input
     * that passes clears any error left by an earlier failure.
     */
    private fun validateUserName(input: String): Boolean {
        if (!input.nonEmpty {
                binding.instagramUsernameInputLayout.isErrorEnabled = true
                binding.instagramUsernameInputLayout.error = "فیلد نام الزامی است"
            }) return false


        binding.instagramUsernameInputLayout.isErrorEnabled = false
        binding.instagramUsernameInputLayout.error = null
        return true
    }

    private fun validatePassword(input: String): Boolean {
        if (!input.nonEmpty {
                binding.instagramPasswordTextInputLayout.isErrorEnabled = true
                binding.instagramPasswordTextInputLayout.error = "فیلد نام الزامی است"
            }) return false
        binding.instagramPasswordTextInputLayout.isErrorEnabled = false
        binding.instagramPasswordTextInputLayout.error = null
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself stays alive.
        _binding = null
    }

}
