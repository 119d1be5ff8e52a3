/*
 * Shows the user's destinations as a paged list and sends each tap to the screen matching its
 * type. `onCreateView` inflates the binding and wires the add button to the platform grid.
 * `onViewCreated` builds the adapter with a retry footer, collects the view model's paging flow
 * into it and wires the retry button. A load-state listener keeps the progress bar, list, retry
 * button and empty state in step with the source refresh state. Binding and adapter are cleared in
 * `onDestroyView`.
 */
package com.zalnovan.zalnovan.ui.main.destination.get

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.databinding.DestinationFragmentBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.main.destination.DestinationViewModel
import com.zalnovan.zalnovan.ui.main.destination.get.adapter.DestinationListAdapter
import com.zalnovan.zalnovan.ui.util.LoadStateAdapter
import com.zalnovan.zalnovan.ui.util.aestheticDialog
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Bottom-navigation screen listing the user's destinations page by page. The FAB opens the
 * platform grid to add one; a tap opens the destination's details, or the Instagram update screen
 * for Instagram destinations.
 */
class DestinationFragment : BaseFragment(), DestinationListAdapter.Interaction {

    private val viewModel: DestinationViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DestinationFragmentBinding? = null

    private val binding get() = _binding!!
    internal var mAdapter: DestinationListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DestinationFragmentBinding.inflate(inflater, container, false)
        binding.addDesFab.setOnClickListener {
            val action =
                DestinationFragmentDirections.actionDestinationFragmentToLogoDestinationFragment()
            findNavController().navigate(action)
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, so mAdapter exists when the first PagingData arrives; otherwise
        // the safe call on mAdapter drops it.
        initView(view)
        collectUiState()
        binding.btnRetry.setOnClickListener {
            mAdapter?.retry()
        }
    }

    private fun collectUiState() {
        // Tied to the view lifecycle, so collection stops with the view. collectLatest cancels a
        // pending submitData when newer PagingData is emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getdestinations().collectLatest {
                mAdapter?.submitData(it)
            }
        }
    }

    private fun initView(view: View) {
        mAdapter = DestinationListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The footer shows the append state, and its retry calls the same adapter retry as the
        // main button.
        binding.recyclerView.adapter =
            mAdapter?.withLoadStateFooter(LoadStateAdapter { mAdapter?.retry() })
        mAdapter?.addLoadStateListener { combinedLoadStates ->
            // The empty state is the programs list's include.
            val emptyStateLayout = view.findViewById<View>(R.id.programLoadStateLayout)
            // Only the source refresh state drives these widgets, and exactly one of progress bar,
            // list and retry button is visible for each state.
            val refresh = combinedLoadStates.source.refresh
            binding.progressBar.visibility =
                if (refresh is LoadState.Loading) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
            binding.btnRetry.visibility =
                if (refresh is LoadState.Error) View.VISIBLE else View.GONE
            // Hidden on every change and shown again only by the check below, so it does not stay
            // up once items load.
            emptyStateLayout.visibility = View.GONE
            if (refresh is LoadState.Error) {
                Timber.e(refresh.error)
                // Each refresh error the listener receives opens its own dialog.
                requireActivity().aestheticDialog(
                    DialogType.ERROR,
                    DialogStyle.CONNECTIFY,
                    "خطایی رخ داده است،لطفا اینترنت خود را بررسی کنید",
                    "",
                    true
                )
            }
            // The empty state appears only when the refresh has finished, no more pages will be
            // appended and the adapter holds zero items.
            if (refresh is LoadState.NotLoading &&
                combinedLoadStates.append.endOfPaginationReached &&
                mAdapter?.itemCount == 0
            ) {
                // Overrides the NotLoading choice above. For example, a finished refresh with
                // pagination ended and itemCount 0 hides the list and shows the empty state
                // instead.
                binding.recyclerView.visibility = View.GONE
                emptyStateLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onItemSelected(position: Int, item: Data, view: View) {
        // Type 3 is Instagram (see LogoDestinationFragment and DestinationListAdapter), which has
        // its own update screen.
        val action = if (item.type == INSTAGRAM_TYPE) {
            DestinationFragmentDirections.actionDestinationFragmentToUpdateInstagramFragment(item)
        } else {
            DestinationFragmentDirections.actionDestinationFragmentToDestinationDetailsFragment(item)
        }
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter lets it go with the old view; the next onViewCreated builds a new
        // one.
        mAdapter = null
        _binding = null
    }

    companion object {
        private const val INSTAGRAM_TYPE = 3
    }
}
