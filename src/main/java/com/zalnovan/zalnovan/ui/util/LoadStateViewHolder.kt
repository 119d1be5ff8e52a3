/*
 * Footer row for a paged list that reflects one LoadState. It shows a spinner while loading, and
 * an error message and retry button on failure. The create factory inflates the footer layout and
 * passes in the retry callback.
 */
package com.zalnovan.zalnovan.ui.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.databinding.PaginateLoadStateFooterBinding

class LoadStateViewHolder(
    private val binding: PaginateLoadStateFooterBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Wired once when the holder is built, so rebinding never adds listeners.
        binding.retryButton.setOnClickListener { retry.invoke() }
    }

    fun bind(loadState: LoadState) {
        // The message text changes only on Error; in other states older text stays but is hidden
        // below.
        if (loadState is LoadState.Error) {
            binding.errorMsg.text = loadState.error.localizedMessage
        }
        // NotLoading hides all three views, leaving an empty footer.
        binding.progressBar.isVisible = loadState is LoadState.Loading
        binding.retryButton.isVisible = loadState is LoadState.Error
        binding.errorMsg.isVisible = loadState is LoadState.Error
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): LoadStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.paginate_load_state_footer, parent, false)
            val binding = PaginateLoadStateFooterBinding.bind(view)
            return LoadStateViewHolder(binding, retry)
        }
    }
}
