/*
 * Shows one program's details and lets the user rename it, toggle its archive flag or delete it.
 * On view creation it asks ProgramViewModel to read the program whose id came in the navigation
 * arguments, then collects readProgramStateFlow to fill the plan, type, name and archive views.
 * The update button builds a name and archive_status map and calls updateProgram only when the
 * name passed validation; it then starts one collector on updateStateFlow. Deletion goes through a
 * confirm dialog, then deleteProgram and a collector on deleteStateFlow. A successful update, or a
 * delete that returns status 204, pops back to programFragment.
 */
package com.zalnovan.zalnovan.ui.main.program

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
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult.Status
import com.zalnovan.zalnovan.databinding.FragmentProgramDetailsBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.util.displayDeleteDialog
import com.zalnovan.zalnovan.ui.util.displayToast
import com.wajahatkarim3.easyvalidation.core.view_ktx.minLength
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class ProgramDetailsFragment : BaseFragment() {

    /**
     * Kept nullable so onDestroyView can drop it; the binding getter's !! throws if it is read
     * before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentProgramDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Last result of validateInputName, refreshed on every change in the name field, including the
     * setText done when the program loads; the update button sends a request only while this is
     * true.
     */
    private var isValidation: Boolean = false
    private val args: ProgramDetailsFragmentArgs by navArgs()
    private val viewModel: ProgramViewModel by viewModels()

    /**
     * Archive value sent on update: 1 when the checkbox is checked, 2 otherwise, the same encoding
     * that subscribeObservers reads back from archive_status.
     */
    private var archiveStatus = 2

    /**
     * Held so the guard in updateSubscribeObservers can tell whether a collector on
     * updateStateFlow is still running.
     */
    private var updateJob: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProgramDetailsBinding.inflate(inflater, container, false)
        // Fires for user edits and also for the programmatic setText in subscribeObservers.
        binding.inputNameLayout.editText?.doOnTextChanged { text, _, _, _ ->
            val title = text.toString()
            isValidation = validateInputName(title)
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Initial state comes from the navigation argument and is shown until a successful read
        // overwrites it with fresh data.
        binding.archiveCheckBox.isChecked = (args.item.archive_status == 1)
        viewModel.readProgram(args.item.id)
        subscribeObservers()

        binding.programBtnUpdate.setOnClickListener {
            archiveStatus = if (binding.archiveCheckBox.isChecked)
                1 else 2


            val body = hashMapOf<String, Any>()
            val title = binding.inputNameLayout.editText?.text.toString()
            body.put("name", title)
            body.put("archive_status", archiveStatus)

            // An invalid name sends nothing; for example "abc" has length 3, below the minimum of
            // 5, so isValidation is false.
            if (isValidation) {
                viewModel.updateProgram(args.item.id, body)
                updateSubscribeObservers()
            }
            // Validates the current text again so the layout shows the matching error after the
            // click; the returned value is ignored here.
            val mTitle = binding.inputNameLayout.editText?.text.toString()
            validateInputName(mTitle)
        }
    }

    private fun subscribeObservers() {
        //readProgram
        lifecycleScope.launchWhenStarted {
            viewModel.readProgramStateFlow.collect { result ->

                uiCommunicationListener.displayProgressBar(result.isLoading)
                // Statuses other than ERROR and SUCCESS only drive the progress bar above.
                when (result.status) {
                    Status.ERROR -> {
                        // Assumes stateMessage is set on ERROR; the !! throws when it is null.
                        val message = result.stateMessage!!.uiState.message
                        if (!message.isNullOrEmpty()) {
                            requireContext().displayToast(message)
                        }
                        Timber.d("ERROR : $message")
                    }
                    Status.SUCCESS -> {

                        // Plan 1 shows the free label and 3 the gold label; any other value, or
                        // null data, leaves planTv as it was. The type mapping below works the
                        // same way for 1, 2 and 3.
                        if (result.data?.plan == 1) {
                            binding.planTv.text = getString(R.string.free_plan)
                        } else if (result.data?.plan == 3) {
                            binding.planTv.text = getString(R.string.gold_plan)
                        }
                        when (result.data?.type) {
                            1 -> {
                                binding.typeTv.text = getString(R.string.rtmp)
                            }
                            2 -> {
                                binding.typeTv.text = getString(R.string.file)
                            }
                            3 -> {
                                binding.typeTv.text = getString(R.string.link)
                            }
                        }

                        // This setText triggers the text watcher, so isValidation matches the
                        // loaded name without any user edit.
                        binding.inputNameLayout.editText?.setText(result.data?.name)

                        // Only archive_status 1 gives a checked box and the first label; any other
                        // value, or null data, gives unchecked and the second label.
                        binding.archiveCheckBox.isChecked = (result.data?.archive_status == 1)
                        if (result.data?.archive_status == 1)
                            binding.archiveTv.text = "فعال"
                        else binding.archiveTv.text = " غیر فعال"
                    }
                    else -> {

                    }
                }
            }
        }

    }

    private fun updateSubscribeObservers() {
        // One collector serves every later click too.
        if (updateJob?.isActive == true) return
        updateJob = lifecycleScope.launchWhenStarted {
            viewModel.updateStateFlow.collect { result ->

                uiCommunicationListener.displayProgressBar(result.isLoading)
                when (result.status) {
                    Status.ERROR -> {
                        val message = result.stateMessage!!.uiState.message
                        val statusCode = result.stateMessage.uiState.statusCode
                        // A message with status code 422 is only logged; other codes show a toast
                        // when the message is non-empty.
                        if (!message.isNullOrEmpty() && statusCode != 422) {
                            requireContext().displayToast(message)
                        }
                        Timber.d("ERROR : $message")
                    }
                    Status.SUCCESS -> {
                        requireContext().displayToast("با موفقیت ویرایش شد")
                        // Passing false keeps programFragment on the back stack and returns to it.
                        findNavController().popBackStack(R.id.programFragment, false)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.delete_p_d_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.deleteProgramItem -> {
                // The delete runs only through the dialog's callback; the superclass result is
                // still returned below.
                requireContext().displayDeleteDialog { deleteObserver() }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private fun deleteObserver() {
        viewModel.deleteProgram(args.item.id)

        lifecycleScope.launchWhenStarted {
            viewModel.deleteStateFlow.collect { result ->

                uiCommunicationListener.displayProgressBar(result.isLoading)
                when (result.status) {
                    Status.ERROR -> {
                        val message = result.stateMessage!!.uiState.message
                        val statusCode = result.stateMessage.uiState.statusCode
                        if (!message.isNullOrEmpty() && statusCode != 422) {
                            requireContext().displayToast(message)
                        }
                        Timber.d("ERROR : $message + $statusCode")
                    }
                    Status.SUCCESS -> {
                        // On SUCCESS the status code must be present, since the !! throws
                        // otherwise. Only 204 shows the message and navigates back; any other
                        // success code only updates the progress bar.
                        val statusCode = result.stateMessage?.uiState?.statusCode!!
                        if (statusCode == 204) {
                            val message = result.stateMessage.uiState.message!!
                            Timber.d("response =$message + $statusCode")
                            requireContext().displayToast(message)
                            findNavController().popBackStack(R.id.programFragment, false)
                        }
                    }
                    else -> {

                    }
                }
            }
        }

    }

    /**
     * Both checks run on every call, and each lambda runs only when its check fails. For "" both
     * fail, and the nonEmpty error is set last, so it replaces the length error. For "abcdef" (six
     * characters) both pass, and the error is cleared.
     */
    private fun validateInputName(input: String): Boolean {
        val isValidLength = input.minLength(5) {
            binding.inputNameLayout.isErrorEnabled = true
            binding.inputNameLayout.error = "حداقل باید دارای 5 حروف باشد"
        }
        val isNotEmpty = input.nonEmpty {
            binding.inputNameLayout.isErrorEnabled = true
            binding.inputNameLayout.error = "فیلد نام الزامی است"
        }

        if (isValidLength && isNotEmpty) {
            binding.inputNameLayout.isErrorEnabled = false
            binding.inputNameLayout.error = null
            return true
        } else return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment does not keep the destroyed view tree, and any later
        // binding access fails fast.
        _binding = null
    }

}
