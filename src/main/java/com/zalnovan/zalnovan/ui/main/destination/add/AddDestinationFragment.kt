/*
 * Builds an add-destination form that sends a create request and reacts to its result. A save
 * click reads the title, stream URL, stream key, rotation and proxy checkboxes, puts them in a
 * request map with the type id from the navigation arguments, and validates name and URL. Only
 * when both pass does it call the view model's create and start collecting its state flow. That
 * collector drives the progress bar, shows a toast and returns to the destination list on success,
 * and shows server errors otherwise. Text watchers re-run the same validators while typing, so
 * field errors appear and clear live.
 */
package com.zalnovan.zalnovan.ui.main.destination.add

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonArray
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.databinding.FragmentAddDestinationBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.main.destination.DestinationViewModel
import com.zalnovan.zalnovan.ui.util.displayToast
import com.wajahatkarim3.easyvalidation.core.view_ktx.minLength
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class AddDestinationFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so reading binding outside that
     * window throws.
     */
    private var _binding: FragmentAddDestinationBinding? = null
    private val binding get() = _binding!!

    private val args:AddDestinationFragmentArgs by navArgs()
    /**
     * Set on each save click to 90 when the rotation box is checked, else 0.
     */
    private  var rotation:Int = 0
    private  var isValidation:Boolean = false
    private val viewModel:DestinationViewModel by viewModels()
    /**
     * Set to 1 when the proxy box is checked and 2 when it is not; the starting 2 matches an
     * unchecked box.
     */
    private var proxyStatus = 2
    /**
     * Keeps the running collector so a repeated save click does not start a second one.
     */
    private var createJob: Job? = null
    override  fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        _binding = FragmentAddDestinationBinding.inflate(inflater,container,false)
        // The request map is rebuilt from the current field values on every click, so edits after
        // a failed attempt are picked up.
        binding.saveDesButton.setOnClickListener {
            try {
                val params: HashMap<String, Any> = HashMap()
                val information:HashMap<String, Any> = HashMap()

                val title = binding.titledesTextField.editText?.text.toString()
                val streamUrl = binding.streamUrldesTextField.editText?.text.toString()
                val streamKey = binding.keyStreamdesTextField.editText?.text.toString()
                rotation = if (binding.rotationCheckBox.isChecked) 90 else 0
                proxyStatus = if(binding.proxyCheckBox.isChecked) 1 else 2
                params["type"] = args.typeId
                params["rotation"] = rotation
                params["proxy_status"] = proxyStatus
                params["name"] = title
                // Details always go as an empty JSON array, with editable fixed at 1 and
                // auto_connect at 0.
                params["details"] = JsonArray()
                information["stream_url"] = streamUrl
                information["stream_key"] = streamKey
                // URL and key travel nested under information rather than at the top level of the
                // request.
                params["information"] = information
                params["editable"] = 1
                params["auto_connect"] = 0
                // Both fields are checked on every click, each showing its error, and create is
                // sent only when both pass now.
                isValidation = validateInputName(title) and validateInputStreamUrl(streamUrl)
                if (isValidation) {
                    viewModel.create(params)
                    subscribeObservers()
                }

            }catch (e:Exception){
                Timber.e("catch:${e.message}")
            }

        }
        // Validating on each keystroke shows or clears the URL error while the user types, before
        // any save click.
        binding.streamUrldesTextField.editText?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // This only ever sets the flag to true; the save click checks both fields again.
               if( validateInputStreamUrl(s.toString()))  isValidation = true
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.titledesTextField.editText?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(validateInputName(s.toString())) isValidation = true
            }

            override fun afterTextChanged(s: Editable?) {
           }
        })
        return binding.root
    }

    private fun subscribeObservers(){
        // One collector serves every later click too, so each result has one reader.
        if (createJob?.isActive == true) return
        // launchWhenStarted pauses collection while the fragment is below STARTED and resumes it
        // afterwards.
        createJob = lifecycleScope.launchWhenStarted {
            viewModel.createStateFlow.collect {
                // Every emission sets the progress bar from isLoading, whatever its status.
                uiCommunicationListener.displayProgressBar(it.isLoading)
                when(it.status){
                    ApiResult.Status.SUCCESS ->{
                        requireContext().displayToast("مقصد با موفقیت اضافه شد")
                        // Pops back to the destination screen and keeps it on the stack, since
                        // inclusive is false.
                        findNavController().popBackStack(R.id.destinationFragment,false)
                        Timber.d("create Destination SUCCESSFUlL")
                    }
                    ApiResult.Status.ERROR ->{
                        val errorMessage = it.stateMessage!!.uiState.message
                        val statusCode = it.stateMessage.uiState.statusCode
                        // No toast appears for status 422 or for an empty message, but the error
                        // is still logged.
                        if(!errorMessage.isNullOrEmpty() && statusCode!=422)
                        requireContext().displayToast(errorMessage)
                        Timber.d("ERROR : $errorMessage")
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Returns true only when the input has at least 5 characters and is not empty. For example,
     * "abc" fails minLength and passes nonEmpty, so the minimum-length error stays shown and the
     * result is false.
     */
    private fun validateInputName(input: String):Boolean {
        // Both checks always run so the last failing one sets the shown error
        val minLength = input.minLength(5) {
            binding.titledesTextField.isErrorEnabled = true
            binding.titledesTextField.error = "حداقل باید دارای 5 حروف باشد"
        }
        val nonEmpty = input.nonEmpty {
            binding.titledesTextField.isErrorEnabled = true
            binding.titledesTextField.error = "فیلد نام الزامی است"
        }
        if (minLength && nonEmpty) {
            // Clearing the error here removes text left by an earlier failed check once the input
            // becomes valid.
            binding.titledesTextField.isErrorEnabled = false
            binding.titledesTextField.error = null
            return true
        }
        return false
    }
    /**
     * Returns the nonEmpty result unchanged; the also block only clears a previous error when the
     * check passes.
     */
    private fun validateInputStreamUrl(streamUrl: String): Boolean {
        return streamUrl.nonEmpty {
            binding.streamUrldesTextField.isErrorEnabled = true
            binding.streamUrldesTextField.error = "فیلد آدرس الزامی است"
        }.also {
            if(it) {
                binding.streamUrldesTextField.isErrorEnabled = false
                binding.streamUrldesTextField.error = null
            }
        }

    }
    private fun validateInputStreamKey(streamKey: String): Boolean {
        return streamKey.nonEmpty {
            binding.keyStreamdesTextField.isErrorEnabled = true
            binding.keyStreamdesTextField.error = "فیلد کلید الزامی است"
        }.also {
            if(it) {
                binding.keyStreamdesTextField.isErrorEnabled = false
                binding.keyStreamdesTextField.error = null
            }
        }

    }

    /**
     * Dropping the binding stops the fragment from holding its views after they are destroyed,
     * because the fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
