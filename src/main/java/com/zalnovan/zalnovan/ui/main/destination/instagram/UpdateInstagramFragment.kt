/*
 * Lets the user edit an existing Instagram destination received through navigation arguments, save
 * it on the server, then log in to Instagram with the entered password. A click turns the username
 * field and three checkboxes into a nested request map and sends it with
 * DestinationViewModel.update. A collector on updateStateFlow then calls loginInstagram with the
 * id the update returns. A separate collector on loginStateFlow, started in onViewCreated, shows a
 * result dialog and pops back to the destination list. The menu's delete item asks for
 * confirmation, deletes the destination and pops back once a 204 arrives.
 */
package com.zalnovan.zalnovan.ui.main.destination.instagram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.databinding.FragmentUpdateInstagramBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.main.destination.DestinationViewModel
import com.zalnovan.zalnovan.ui.util.aestheticDialog
import com.zalnovan.zalnovan.ui.util.displayDeleteDialog
import com.zalnovan.zalnovan.ui.util.displayToast
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType
import com.wajahatkarim3.easyvalidation.core.view_ktx.minLength
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class UpdateInstagramFragment : BaseFragment() {

    private var _binding: FragmentUpdateInstagramBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, since _binding is
     * only non-null in between.
     */
    private val binding get() = _binding!!
    private var isValidation = false
    private val args: UpdateInstagramFragmentArgs by navArgs()
    /**
     * Each click overwrites this from its checkbox before it goes into the request; -1 only marks
     * that no click has happened yet.
     */
    private var rotation = -1
    private var proxyStatus = -1
    private var commentStatus = -1
    private var autoConnect = -1
    /**
     * Constant sent as "editable" in every update body.
     */
    private val editable = 1
    /**
     * Holds the current update collector so the next click can cancel it.
     */
    private var updateJob: Job? = null
    private val viewModel: DestinationViewModel by viewModels()


    /**
     * Only shown because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.delete_p_d_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.deleteProgramItem -> {
                // The delete request is only sent from the dialog's confirm callback, not by the
                // menu tap itself.
                requireContext().displayDeleteDialog { deleteObserver() }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentUpdateInstagramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        /** set the bundle value to views**/
        binding.apply {
            // Only a stored rotation of exactly 90 checks the box; 0, 180 or any other value
            // leaves it unchecked.
            rotationCheckBox.isChecked = args.item.rotation == 90
            proxyCheckBox.isChecked = args.item.proxy_status == 1
            autoConnectCheckBox.isChecked = args.item.auto_connect == 1
        }

        /** validate for user name field **/
        binding.instagramUsernameInputLayout.editText?.doOnTextChanged { text, _, _, _ ->
            isValidation = validateUserName(text.toString())
        }

        /** updating instagram Destination **/
        binding.instagramLoginButton.setOnClickListener {

            //get the details details
            val userName = binding.instagramUsernameInputLayout.editText?.text.toString()
            val password = binding.instagramPasswordTextInputLayout.editText?.text.toString()

            val info = HashMap<String, Any>()
            info["username"] = userName

            rotation = if (binding.rotationCheckBox.isChecked) 90 else 0
            // Unchecked proxy is sent as 2, not 0 as for auto connect, so a stored proxy_status of
            // 1 checks the box again on the next visit and 2 leaves it clear.
            proxyStatus = if (binding.proxyCheckBox.isChecked) 1 else 2
            autoConnect = if (binding.autoConnectCheckBox.isChecked) 1 else 0

            val body = HashMap<String, Any>()
            val details = HashMap<String, Any>()
            // comment_status is always sent as 1; no view in this screen changes it.
            details["comment_status"] = 1

            // The update body carries the fixed type 3, the username as both name and
            // information.username, and the three checkbox values.
            body["type"] = 3
            body["name"] = userName
            body["rotation"] = rotation
            body["proxy_status"] = proxyStatus
            body["auto_connect"] = autoConnect
            body["editable"] = editable
            body["details"] = details
            body["information"] = info

            // isValidation follows the latest text change through validateUserName, so clicking
            // before any valid edit, or after the name was made invalid, sends no update.
            if (isValidation) {
                // The update targets the id of the destination passed in through the arguments.
                viewModel.update(args.item.id, body)
                // login to Instagram
                updateObserver(password)
            }

            //check the validation for username field
            val inputUserName = binding.instagramUsernameInputLayout.editText?.text.toString()
            // The return value is ignored; this call only refreshes the error shown under the
            // field.
            validateUserName(inputUserName)
        }
        loginObservers()
    }

    private fun updateObserver(password: String) {
        // A later click's collector, with its password, replaces the earlier one.
        updateJob?.cancel()
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // without re-sending anything.
        updateJob = lifecycleScope.launchWhenStarted {
            viewModel.updateStateFlow.collect { state ->
                val body = HashMap<String, Any>()
                // The password only travels in the login body and never in the update body.
                body["password"] = password

                when (state.status) {
                    ApiResult.Status.LOADING -> uiCommunicationListener.displayProgressBar(true)
                    ApiResult.Status.SUCCESS -> {
                        // The login uses the id from the update response, which is asserted
                        // non-null.
                        viewModel.loginInstagram(state.data!!.id, body)
                    }
                    ApiResult.Status.ERROR -> {
                        // The progress bar is hidden here only when the error carries a non-empty
                        // message; with no message it stays in its last state.
                        val message = state.stateMessage!!.uiState.message
                        val statusCode = state.stateMessage.uiState.statusCode
                        if (!message.isNullOrEmpty()) {
                            requireContext().displayToast(message)
                            uiCommunicationListener.displayProgressBar(false)
                        }
                        Timber.d("ERROR : $message + ${statusCode != 422}")
                    }
                }
            }
        }
    }


    /** validate the username by filters**/
    private fun validateUserName(input: String): Boolean {
        // Both checks always run, minLength first, so when both fail the error text left on the
        // layout is the non-empty one.
        val minLength = input.minLength(2) { binding.instagramUsernameInputLayout.apply {
                isErrorEnabled = true
                error = "حداقل باید دارای 2 حروف باشد"
            } }
        val nonEmpty = input.nonEmpty { binding.instagramUsernameInputLayout.apply {
                isErrorEnabled = true
                error = "فیلد نام الزامی است"
            } }

        // The error is cleared only when both checks pass.
        if (minLength && nonEmpty) {
            binding.instagramUsernameInputLayout.apply {
                isErrorEnabled = false
                error = null
            }
            return true
        }
        return false
    }

    /*** observer for deleting the destination**/
    private fun deleteObserver(){
        // The delete request is started before its state flow is collected.
        viewModel.deleteDestination(args.item.id)
        lifecycleScope.launchWhenStarted {
            viewModel.deleteStateFlow.collect { state ->
                uiCommunicationListener.displayProgressBar(state.isLoading)
                when(state.status){
                    ApiResult.Status.SUCCESS ->{
                        // statusCode is asserted non-null; a success with any code other than 204
                        // shows nothing and stays on this screen.
                        val code = state.stateMessage?.uiState?.statusCode!!
                        if (code == 204){
                            val result = state.stateMessage.uiState.message!!
                            Timber.d("response =$result + $code")
                            requireContext().displayToast(result)
                            // inclusive is false, so the destination list stays and becomes the
                            // visible screen.
                            findNavController().popBackStack(R.id.destinationFragment,false)
                        }
                    }
                    ApiResult.Status.ERROR ->{
                        val message = state.stateMessage!!.uiState.message
                        val statusCode = state.stateMessage.uiState.statusCode
                        if (!message.isNullOrEmpty()) {
                            requireContext().displayToast(message)
                        }
                        Timber.d("ERROR : $message + $statusCode")
                    }
                    else -> {}
                }
            }
        }
    }

    private fun loginObservers(){
        lifecycleScope.launchWhenStarted {
            viewModel.loginStateFlow.collect { state ->
                uiCommunicationListener.displayProgressBar(state.isLoading)
                when (state.status) {
                    ApiResult.Status.SUCCESS -> {
                        Timber.d("DSUCCESS")
                        with(requireActivity()) {
                            // Navigation happens in the dialog's callback, not right after it is
                            // shown.
                            aestheticDialog(
                                this,
                                DialogType.SUCCESS,
                                DialogStyle.TOASTER,
                                "ورود به حساب اینستاگرام موفق",
                                "ویرایش شد",
                                animation = false
                            ) {
                                navigate()
                            }

                        }
                    }
                    ApiResult.Status.ERROR -> {
                        val message = state.stateMessage!!.uiState.message
                        val statusCode = state.stateMessage.uiState.statusCode
                        // For 403 the toast is skipped and the error dialog below takes its place;
                        // any other code with a message, such as 401, only toasts and the screen
                        // stays open.
                        if (!message.isNullOrEmpty() && statusCode != 403) {
                            requireContext().displayToast(message)
                        }
                        // A 403 means the update already went through but the Instagram login
                        // failed, so the dialog still leads back to the list.
                        if (statusCode == 403) {
                            with(requireActivity()) {
                                aestheticDialog(
                                    this,
                                    DialogType.ERROR,
                                    DialogStyle.TOASTER,
                                    "وروود ناموفق به اینستاگرام",
                                    "ویرایش شد",
                                    animation = false
                                ) {
                                    navigate()
                                }
                            }
                        }
                        Timber.e("authentication error : $message")
                    }
                    else -> {}
                }
            }
        }
    }


    private fun navigate() {
        // Pops every screen above destinationFragment while keeping destinationFragment itself.
        findNavController().popBackStack(R.id.destinationFragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment can outlive its view, and holding the binding would
        // keep the old view tree alive.
        _binding = null
    }
}
