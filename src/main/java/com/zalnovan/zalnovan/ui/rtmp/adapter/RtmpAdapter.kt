/*
 * Shows paged destination records in a RecyclerView, one row each with the record's name and a
 * logo picked by its numeric type. A DiffUtil callback lets paging updates change only the rows
 * that differ. Each view holder gets the optional Interaction, sets a click listener on its card
 * and calls the host back both on click and on every bind. Rows whose item is still null, such as
 * paging placeholders, are left unbound.
 */
package com.zalnovan.zalnovan.ui.rtmp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.databinding.RtmpDestinationListBinding

/**
 * With no Interaction passed, rows still show their data, but clicks and bind callbacks do
 * nothing.
 */
class RtmpAdapter(
    private val interaction: Interaction? = null,
) : PagingDataAdapter<Data, RtmpAdapter.ViewHolder>(COMPARATOR) {
    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Data>() {
            // Equal ids mark the same destination, so a record that comes back with a changed name
            // is updated in place rather than removed and inserted again.
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                // Only runs for items with matching ids; if equals reports a difference, the row
                // is rebound.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RtmpDestinationListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, interaction)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rtmpItem = getItem(position)
        // PagingDataAdapter returns null for a placeholder, and such a row keeps whatever a
        // recycled holder last showed.
        rtmpItem?.let { holder.bind(it) }
    }

    class ViewHolder(
        private val binding: RtmpDestinationListBinding,
        private val interaction: Interaction?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Data) {
            // Reset on every bind so the listener holds the current item; bindingAdapterPosition
            // is read when the click happens, not when the row is bound.
            binding.cardView4.setOnClickListener {
                interaction?.onItemSelected(bindingAdapterPosition, item, it)
            }

            // Called on each bind, before the name and logo are set, so the host can adjust the
            // card for this position and item.
            interaction?.onBindViewHolder(bindingAdapterPosition, item, binding.cardView4)

            binding.destinationNameTv.text = item.name

            // Destination type id selects the platform logo
            when(item.type){
                // Types outside 1..13 load no logo and clear the one a recycled row showed.
                1 -> Glide.with(binding.root.context)
                    .load(R.drawable.custom)
                    .into(binding.destinationLogoImageView)

                2 -> Glide.with(binding.root.context)
                    .load(R.drawable.facebook)
                    .into(binding.destinationLogoImageView)
                3 -> Glide.with(binding.root.context)
                    .load(R.drawable.instagram)
                    .into(binding.destinationLogoImageView)

                4 -> Glide.with(binding.root.context)
                    .load(R.drawable.youtube)
                    .into(binding.destinationLogoImageView)

                5 -> Glide.with(binding.root.context)
                    .load(R.drawable.twitter)
                    .into(binding.destinationLogoImageView)

                6 -> Glide.with(binding.root.context)
                    .load(R.drawable.twitch)
                    .into(binding.destinationLogoImageView)

                7 -> Glide.with(binding.root.context)
                    .load(R.drawable.aparat)
                    .into(binding.destinationLogoImageView)

                8 -> Glide.with(binding.root.context)
                    .load(R.drawable.rubika)
                    .into(binding.destinationLogoImageView)

                9 -> Glide.with(binding.root.context)
                    .load(R.drawable.soroush)
                    .into(binding.destinationLogoImageView)

                10 -> Glide.with(binding.root.context)
                    .load(R.drawable.tekye)
                    .into(binding.destinationLogoImageView)

                11 -> Glide.with(binding.root.context)
                    .load(R.drawable.arvancload)
                    .into(binding.destinationLogoImageView)

                12 -> Glide.with(binding.root.context)
                    .load(R.drawable.shad)
                    .into(binding.destinationLogoImageView)
                13 -> Glide.with(binding.root.context)
                    .load(R.drawable.telegram)
                    .into(binding.destinationLogoImageView)
                else -> Glide.with(binding.root.context).clear(binding.destinationLogoImageView)
            }
        }
    }


    interface Interaction {
        /**
         * Receives the adapter position at click time, the bound item and the clicked card view.
         */
        fun onItemSelected(position: Int, item: Data, view: View)
        /**
         * Runs on every bind with the card view, and can also run when a recycled holder is
         * reused.
         */
        fun onBindViewHolder(position: Int, item: Data, view: View)

    }
}
