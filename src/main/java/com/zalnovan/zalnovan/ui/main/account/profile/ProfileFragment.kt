/*
 * Shows the account profile in three text fields and sends edited values back through
 * AccountViewModel. onViewCreated requests the profile, then starts two collectors tied to the
 * fragment's lifecycle: one fills the fields from profile results, the other reacts to the outcome
 * of an update. The edit button reads the fields into a map and hands it to the view model, whose
 * result reaches the second collector. Both collectors drive the shared progress bar from each
 * emission's loading flag.
 */
package com.zalnovan.zalnovan.ui.main.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult.Status.ERROR
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult.Status.SUCCESS
import com.zalnovan.zalnovan.databinding.FragmentProfileBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.main.account.AccountViewModel
import com.zalnovan.zalnovan.ui.util.displayToast
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class ProfileFragment : BaseFragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the collectors subscribe; launchWhenStarted runs their blocks
        // only once the fragment reaches STARTED.
        viewModel.getProfile()
        subscribeObservers()
        binding.editProfileButton.setOnClickListener {
            // If a field has no EditText, the safe call yields null and toString() turns it into
            // the text "null", which is then sent.
            val email = binding.profileEmailTextField.editText?.text.toString()
            val firstName = binding.profileNameTextField.editText?.text.toString()
            val lastName = binding.profileLasNameTextField.editText?.text.toString()
            // The keys first_name, email and last_name name the values sent to updateProfile.
            val body: HashMap<String, String> = HashMap()
            body["first_name"] = firstName
            body["email"] = email
            body["last_name"] = lastName
            viewModel.updateProfile(body)
        }

        updateObservers()

    }

    private fun subscribeObservers() {
        lifecycleScope.launchWhenStarted {
            viewModel.dataProfileStateFlow.collect { response ->
                uiCommunicationListener.displayProgressBar(response.isLoading)
                when (response.status) {
                    SUCCESS -> {
                        binding.apply {
                            profileEmailTextField.editText?.setText(response.data?.email?.toString())
                            profileNameTextField.editText?.setText(response.data?.firstName?.toString())
                            profileLasNameTextField.editText?.setText(response.data?.lastName?.toString())
                        }
                    }
                    ERROR -> {
                        // Assumes every ERROR state carries a stateMessage; a null one throws
                        // here.
                        val message = response.stateMessage!!.uiState.message
                        // An empty or null message skips the toast but is still logged.
                        if (!message.isNullOrEmpty()) {
                            displayToast(requireContext(), message)

                        }
                        Timber.d("ERROR : $message")
                    }
                    else -> {}
                }
            }
        }
    }

    private fun updateObservers() {
        lifecycleScope.launchWhenStarted {
            viewModel.updateStateFlow.collect { response ->
                uiCommunicationListener.displayProgressBar(response.isLoading)
                when (response.status) {
                    // After a successful update, a fixed toast is shown and navigation returns to
                    // the account screen.
                    SUCCESS -> {

                        displayToast(requireContext(), "با موفقیت ویرایش شد")
                        // With inclusive set to false, accountFragment stays on the back stack and
                        // becomes the visible destination.
                        findNavController().popBackStack(R.id.accountFragment, false)
                    }
                    ERROR -> {
                        val message = response.stateMessage!!.uiState.message
                        if (!message.isNullOrEmpty()) {
                            displayToast(requireContext(), message)

                        }
                        Timber.d("ERROR : $message")

                    }
                    else -> {}
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, while the fragment itself
        // may live on.
        _binding = null
    }


}
