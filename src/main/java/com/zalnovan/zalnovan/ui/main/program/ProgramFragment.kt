/*
 * Shows a paged list of programs in a RecyclerView, fed by the view model's PagingData flow, and
 * sends taps to the add, detail or live-stream screens. onViewCreated builds the adapter and its
 * load-state listener in initView before collectUiState starts submitting pages through mAdapter.
 * The refresh load state decides which of the progress bar, list, retry button or empty layout is
 * visible, and a refresh error also opens an error dialog. Playing an item needs camera and
 * microphone permission through EasyPermissions, and onDestroyView clears the binding and adapter.
 */
package com.zalnovan.zalnovan.ui.main.program

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data
import com.zalnovan.zalnovan.databinding.ProgramFragmentBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.main.program.adapter.ProgramListAdapter
import com.zalnovan.zalnovan.ui.util.LoadStateAdapter
import com.zalnovan.zalnovan.ui.util.aestheticDialog
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ProgramFragment : BaseFragment(), ProgramListAdapter.Interaction , EasyPermissions.PermissionCallbacks {

    fun shouldInterceptBackPress(): Boolean = true

    private val viewModel: ProgramViewModel by viewModels()
    private var _binding: ProgramFragmentBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private var backPressedTime: Long = 0
    /**
     * Created in initView and set to null in onDestroyView, so every call goes through ?. and does
     * nothing while no view exists.
     */
    internal var mAdapter: ProgramListAdapter? = null
    private val PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProgramFragmentBinding.inflate(inflater, container, false)
        binding.addProgfab.setOnClickListener {
            val action = ProgramFragmentDirections.actionProgramFragmentToAddProgramFragment()
            findNavController().navigate(action)
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because collectUiState submits pages through mAdapter?. and
        // data sent while it is null is dropped.
        initView(view)
        collectUiState()
        fabExtend()
        binding.btnRetry.setOnClickListener {
            mAdapter?.retry()
        }
    }

    /**
     * A scroll of more than 10 px down in one callback shrinks the button, and more than 10 px up
     * extends it, so moves between -10 and 10 change nothing. At the top of the list it is
     * extended anyway, so dy = -3 there still extends it.
     */
    private fun fabExtend() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)
                if (dy > 10 && binding.addProgfab.isExtended) {
                    binding.addProgfab.shrink()
                }
                if (dy < -10 && !binding.addProgfab.isExtended) {
                    binding.addProgfab.extend()
                }
                // At the top of the list
                if (!recyclerView.canScrollVertically(-1)) {
                    binding.addProgfab.extend()
                }
            }
        })
    }

    private fun collectUiState() {
        // The view lifecycle scope ends the collection at onDestroyView, and collectLatest cancels
        // a pending submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getprograms().collectLatest {
                mAdapter?.submitData(it)
            }
        }
    }

    private fun initView(view: View) {
        mAdapter = ProgramListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The footer shows the append load state, and its retry button calls the same adapter's
        // retry.
        binding.recyclerView.adapter =
            mAdapter?.withLoadStateFooter(LoadStateAdapter { mAdapter?.retry() })
        // Each refresh state shows exactly one view: Loading shows the progress bar, NotLoading
        // the list and Error the retry button.
        mAdapter?.addLoadStateListener { combinedLoadStates ->
            val programLoadStateLayout = view.findViewById<View>(R.id.programLoadStateLayout)
            binding.progressBar.visibility =
                if (combinedLoadStates.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (combinedLoadStates.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
            binding.btnRetry.visibility =
                if (combinedLoadStates.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
            if (combinedLoadStates.source.refresh is LoadState.Error) {
                binding.btnRetry.visibility =
                    if (combinedLoadStates.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
                requireActivity().aestheticDialog(
                    DialogType.ERROR,
                    DialogStyle.CONNECTIFY,
                    "خطایی رخ داده است،لطفا اینترنت خود را بررسی کنید",
                    "",
                    true
                )
            }
            // The empty layout replaces the list only when refresh has finished, append has
            // reached the end and the adapter holds zero items.
            if (combinedLoadStates.source.refresh is LoadState.NotLoading &&
                combinedLoadStates.append.endOfPaginationReached
            ) {
                if (mAdapter?.itemCount == 0) {
                    binding.recyclerView.visibility = View.GONE
                    programLoadStateLayout.visibility = View.VISIBLE
                }
            }
        }

        // Items slide in from the left, and both add and remove animations take 1000 ms.
        binding.recyclerView.itemAnimator = SlideInLeftAnimator().apply {
            removeDuration = 1000
            addDuration = 1000
        }
    }

    override fun onItemSelected(position: Int, item: Data, view: View) {

        val action =
            ProgramFragmentDirections.actionProgramFragmentToProgranDetailsFragment(item)
        findNavController().navigate(action)
    }

    override fun onItemPlayed(position: Int, item: Data, view: View) {
        // Navigation happens only on a tap made while both permissions are held. Otherwise the tap
        // only asks for them.
        if (hasPermissions()) {
            val action =
                ProgramFragmentDirections.actionProgramFragmentToRtmpFragment(item,item.android_stream_url+item.stream_key)
            findNavController().navigate(action)

        } else
            requestPermissions()
    }

    /**
     * True only when both RECORD_AUDIO and CAMERA are granted.
     */
    private fun hasPermissions() =
        EasyPermissions.hasPermissions(requireContext(), *PERMISSIONS)

    private fun requestPermissions() {
        EasyPermissions.requestPermissions(
            this,
            "نیاز به دسترسی به دوربین و میکروفون آیا اجازه میدهید؟",
            RC_CAMERA_AND_AUDIO,
            *PERMISSIONS
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * A permanent denial opens the app settings dialog, because the system will no longer show the
     * prompt. Otherwise the prompt is shown again with the rationale text.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            AppSettingsDialog.Builder(this).build().show()
        else requestPermissions()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both lets the old view hierarchy and the adapter be collected while the
        // fragment itself stays alive.
        mAdapter = null
        _binding = null
    }
}

/**
 * Request code that tags the camera and audio request and comes back in the permission callbacks.
 */
const val RC_CAMERA_AND_AUDIO = 1004
