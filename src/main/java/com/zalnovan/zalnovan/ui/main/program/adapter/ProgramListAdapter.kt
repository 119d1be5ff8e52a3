/*
 * Shows paged program entries in a RecyclerView: Paging delivers Data items, COMPARATOR decides
 * which rows changed, onCreateViewHolder inflates a row and onBindViewHolder hands each loaded
 * item to ViewHolder.bind. bind fills the title, plan label and archive badge, and sends row taps
 * and play-button taps to the optional Interaction. remove asks the pager to reload.
 */
package com.zalnovan.zalnovan.ui.main.program.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data
import com.zalnovan.zalnovan.databinding.ProgramListItemBinding

class ProgramListAdapter(private val interaction: Interaction? = null) :
    PagingDataAdapter<Data, ProgramListAdapter.ViewHolder>(COMPARATOR) {

    private var listItems: ArrayList<Data>? = null

    class ViewHolder(private val binding: ProgramListItemBinding, private val interaction: Interaction?) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Data) = with(binding) {

            // Listeners are set again on every bind, so a recycled holder calls back with its
            // current item; the position is read at tap time and can be NO_POSITION (-1) if the
            // row has since left the adapter.
            itemView.setOnClickListener {
                interaction?.onItemSelected(bindingAdapterPosition, item, it)
            }

            binding.goToRtmpFragment.setOnClickListener {
                interaction?.onItemPlayed(bindingAdapterPosition, item, it)
            }

            titleTv.text = item.name

            // Only plan == 1 picks the first label; any other value, 0 included, falls to the
            // second.
            if (item.plan == 1){
                planLableTv.text = "پلن رایگان-"
            }else{
                planLableTv.text = "غیر رایگان-"
            }

            // As with plan, only archive_status == 1 shows the check icon; every other value shows
            // the close icon.
            if (item.archive_status == 1){
                archiveTvLabel.text = "آرشیو فعال"
                isArchiveImageView.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context,
                        R.drawable.ic_outline_check_circle_24))
                isArchiveImageView.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.green),
                    PorterDuff.Mode.SRC_IN)
            }else{
                archiveTvLabel.text = "آرشیو غیر فعال"
                isArchiveImageView.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context,
                        R.drawable.ic_baseline_close_24))
                isArchiveImageView.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.error))
            }

        }


    }


    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Data>() {
            // Rows match by id, so a program whose fields change keeps its row and is only
            // rebound.
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean =
                oldItem.id == newItem.id


            // Relies on Data's equals to spot changed contents.
            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean =
                oldItem == newItem


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ProgramListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view,interaction)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a not-yet-loaded placeholder, in which case the row keeps
        // whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    interface Interaction {
        fun onItemSelected(position: Int, item: Data,view: View)
        fun onItemPlayed(position: Int, item: Data,view: View)
    }

    /**
     * When getItem gives null for this position, the list is only refreshed.
     */
    fun remove(position: Int){
        getItem(position)?.let {
            listItems?.add(position, it)
            listItems?.removeAt(position)
        }

        // Paged rows can't be removed in place: the list is loaded again from its source, which
        // no longer holds the removed row.
        refresh()
    }
}
