package com.zalnovan.zalnovan.ui.util

import android.view.ViewGroup
import androidx.paging.LoadState

/**
 * Footer adapter for paged lists (used through PagingDataAdapter.withLoadStateFooter). Each footer
 * row is a LoadStateViewHolder whose retry button calls [retry].
 */
class LoadStateAdapter(
    private val retry: () -> Unit
) : androidx.paging.LoadStateAdapter<LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder.create(parent, retry)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
