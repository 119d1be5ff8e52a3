/*
 * Shows one destination from the navigation arguments as an editable form, where the user can
 * rename it, toggle rotation and proxy, save, or delete it from the menu. The arguments fill the
 * views, and a text watcher keeps isValidation in step with the title. The update button builds a
 * request map and calls viewModel.update, but only while the title is valid; it then collects
 * updateStateFlow. Deleting goes through a confirm dialog, then deleteDestination, then a
 * collector of deleteStateFlow. Both collectors drive the progress bar, show toasts, and pop back
 * to destinationFragment on success.
 */
package com.zalnovan.zalnovan.ui.main.destination

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonArray
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.databinding.FragmentDestinationDetailsBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.util.displayDeleteDialog
import com.zalnovan.zalnovan.ui.util.displayToast
import com.wajahatkarim3.easyvalidation.core.view_ktx.minLength
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber

@Suppress("DEPRECATION")
class DestinationDetailsFragment : BaseFragment() {

    private val args: DestinationDetailsFragmentArgs by navArgs()

    private val viewModel: DestinationViewModel by viewModels()

    private var _binding: FragmentDestinationDetailsBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Starts false and is written only by the title watcher. The setText in onViewCreated fires
     * that watcher, so a prefilled name such as "ab" is already marked valid before any click.
     */
    private var isValidation = false

    /**
     * Set from the rotation checkbox on each update click: 90 when checked, 0 otherwise.
     */
    private var rotation : Int = 0

    /**
     * Set from the proxy checkbox on each update click: 1 when checked, 2 otherwise.
     */
    private var proxyStatus: Int = 2

    /**
     * Holds the single updateStateFlow collector so that repeated clicks do not add more.
     */
    private var updateJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDestinationDetailsBinding.inflate(inflater, container, false)

        // Registered here, before onViewCreated sets the prefilled text, so that the prefill is
        // validated too.
        binding.desDetailsTitleTextField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val userNameInput = s.toString()
                val validate = validateUserName(userNameInput)
                // Follows the latest input, so a title cleared or shortened after passing turns
                // it back to false.
                isValidation = validate
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        binding.desDetailsTitleTextField.editText?.setText(args.item.name)

        // Only a rotation of exactly 90 checks the box. A value such as 180 shows unchecked and is
        // sent as 0 on the next update.
        binding.rotationDetailsCheckBox.isChecked = args.item.rotation == 90

        // Only proxy_status 1 checks the box; any other value is sent back as 2 on update.
        binding.proxyDetailsCheckBox.isChecked = args.item.proxy_status == 1

        binding.destinationBtnUpdate.setOnClickListener {
            val title = binding.desDetailsTitleTextField.editText?.text.toString()

            binding.apply {
                rotation = if (rotationDetailsCheckBox.isChecked) 90 else 0
                proxyStatus = if (proxyDetailsCheckBox.isChecked) 1 else 2
            }
            // For example, title "Home" with rotation checked and proxy unchecked gives name
            // "Home", rotation 90, proxy_status 2, an empty details array, editable 1 and
            // auto_connect 0.
            val emptyJsonArray = JsonArray()
            val jsonObject = HashMap<String, Any>()
            jsonObject["name"] = title
            jsonObject["rotation"] = rotation
            jsonObject["proxy_status"] = proxyStatus
            jsonObject["details"] = emptyJsonArray
            jsonObject["editable"] = 1
            jsonObject["auto_connect"] = 0
            // The update request is sent only while the current title passes validation.
            if (isValidation) {
                viewModel.update(args.item.id, jsonObject)
                subscribeObservers()
            }
            // Its result is discarded; this call only shows or clears the error on the field after
            // the click.
            val inputUserName = binding.desDetailsTitleTextField.editText?.text.toString()
            validateUserName(inputUserName)
        }
    }

    private fun subscribeObservers() {
        // Collection pauses while the fragment is below STARTED, so toasts and navigation never
        // run while it is stopped. One collector serves every later click too.
        if (updateJob?.isActive == true) return
        updateJob = lifecycleScope.launchWhenStarted {
            viewModel.updateStateFlow.collect { result ->
                uiCommunicationListener.displayProgressBar(result.isLoading)
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        displayToast(requireContext(), "با موفقیت ویرایش شد")
                        // Not inclusive, so destinationFragment stays on the stack and becomes the
                        // visible screen.
                        findNavController().popBackStack(R.id.destinationFragment, false)
                    }
                    ApiResult.Status.ERROR -> {
                        // Expects every ERROR result to carry a stateMessage; the !! throws if one
                        // does not.
                        val errorMessage = result.stateMessage!!.uiState.message
                        val errorCode = result.stateMessage.uiState.statusCode
                        // 422 errors are not shown as a toast
                        if (!errorMessage.isNullOrEmpty() && errorCode != 422) {
                            displayToast(requireContext(), errorMessage)
                        }
                        Timber.d("ERROR : $errorMessage")
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Both checks always run in order, and each failing check writes its own error. For "" both
     * fail, and the nonEmpty message overwrites the length one. For "a" only the length error
     * shows. For "ab" both pass, so the error is cleared and true is returned.
     */
    private fun validateUserName(input: String): Boolean {
        val lengthValidate = input.minLength(2) {
            binding.desDetailsTitleTextField.isErrorEnabled = true
            binding.desDetailsTitleTextField.error = "حداقل باید دارای 2 حروف باشد"
        }
        val nonEmptyValidate = input.nonEmpty {
            binding.desDetailsTitleTextField.isErrorEnabled = true
            binding.desDetailsTitleTextField.error = "فیلد نام الزامی است"
        }
        return if (lengthValidate && nonEmptyValidate) {
            binding.desDetailsTitleTextField.isErrorEnabled = false
            binding.desDetailsTitleTextField.error = null
            return true
        } else {
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.delete_p_d_menu, menu)
    }


    /**
     * Only the delete item is handled, and deletion starts only from the confirm dialog's
     * callback. The super result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.deleteProgramItem) {

            requireContext().displayDeleteDialog {
                deleteObserver()
            }

        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Starts the delete request and then launches a new collector of deleteStateFlow, paused while
     * the fragment is below STARTED.
     */
    private fun deleteObserver() {
        viewModel.deleteDestination(args.item.id)
        lifecycleScope.launchWhenStarted {
            viewModel.deleteStateFlow.collect { result ->
                uiCommunicationListener.displayProgressBar(result.isLoading)
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        // The !! throws if a success result has no status code. Only 204 shows the
                        // server message and navigates back; any other success code does nothing.
                        val status = result.stateMessage?.uiState?.statusCode!!
                        if (status == 204) {
                            val message = result.stateMessage.uiState.message!!
                            Timber.d("response =$message + $status")
                            displayToast(requireContext(), message)
                            findNavController().popBackStack(R.id.destinationFragment, false)
                        } else {
                            Unit
                        }
                    }
                    ApiResult.Status.ERROR -> {
                        val errorMessage = result.stateMessage!!.uiState.message
                        val errorCode = result.stateMessage.uiState.statusCode
                        // 422 errors are not shown as a toast
                        if (!errorMessage.isNullOrEmpty() && errorCode != 422) {
                            displayToast(requireContext(), errorMessage)
                        }
                        Timber.d("ERROR : $errorMessage + $errorCode")

                    }
                    else -> {}
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the view hierarchy is not held after destruction; any later read of
        // binding throws.
        _binding = null
    }
}
