/*
 * Shows a paged list of destinations in a RecyclerView. Each row gets a circular icon chosen by
 * the item's numeric type, plus the item's name. Taps go to an optional listener. Paging data
 * flows into the adapter, which diffs updates with an id-keyed comparator, creates one row binding
 * per holder, and binds each loaded item. The same listener instance is handed to every holder
 * when it is created.
 */
package com.zalnovan.zalnovan.ui.main.destination.get.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.databinding.DestinationListItemBinding

/**
 * A null interaction is allowed. Rows then still bind, but taps do nothing because the call is
 * made through a safe call.
 */
class DestinationListAdapter(
    private val interaction: Interaction? = null,
) : PagingDataAdapter<Data, DestinationListAdapter.ViewHolder>(COMPARATOR) {


    /**
     * Holds the row binding and the listener passed in by the adapter, so a recycled holder keeps
     * the same listener for every item it shows.
     */
    class ViewHolder(
        private val binding: DestinationListItemBinding,
        private val interaction: Interaction?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Data) = with(binding) {
            // The listener is reset on every bind, so a tap reports the item most recently bound.
            // The position is read when the click happens, not when the row is bound.
            root.setOnClickListener {
                interaction?.onItemSelected(
                    bindingAdapterPosition,
                    item,
                    it
                )
            }
            // Destination type codes mapped to their icons
            when (item.type) {
                // Every branch uses the same crossfade and circle-crop options and differs only in
                // the drawable. Any type outside 1 to 13 makes no load call here.
                13 -> destinationImageView.load(R.drawable.telegram) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                1 -> destinationImageView.load(R.drawable.custom) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                2 -> destinationImageView.load(R.drawable.facebook) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                5 -> destinationImageView.load(R.drawable.twitter) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                3 -> destinationImageView.load(R.drawable.instagram) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                4 -> destinationImageView.load(R.drawable.youtube) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                6 -> destinationImageView.load(R.drawable.twitch) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }


                7 -> destinationImageView.load(R.drawable.aparat) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }


                8 -> destinationImageView.load(R.drawable.rubika) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }


                9 -> destinationImageView.load(R.drawable.soroush) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }


                10 -> destinationImageView.load(R.drawable.tekye) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }



                11 -> destinationImageView.load(R.drawable.arvancload) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                12 -> destinationImageView.load(R.drawable.shad) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

            }
            // The name is set for every item, whichever icon branch ran.
            destinationTV.text = item.name
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, item: Data, view: View)
    }

    /**
     * Passes false for attach because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DestinationListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(view, interaction)
    }

    /**
     * getItem returns null for placeholders that are not loaded yet. Those rows skip binding and
     * keep whatever the view last showed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Data>() {
            // Rows are matched by id, so an item whose fields change but whose id stays the same
            // is treated as the same row.
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                return (oldItem.id == newItem.id)
            }

            // For rows already matched by id, this uses Data's equals to decide whether the row
            // must be rebound.
            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                return (oldItem == newItem)
            }
        }
    }

}
