/*
 * Shows a list of destination records in a RecyclerView, one row per Data entry, with the entry's
 * name and a logo picked from its numeric type. onCreateViewHolder inflates a row binding for each
 * holder. onBindViewHolder hands the item at that position to the holder's bind, which writes the
 * name and has Glide load a bundled drawable into the logo view. The constructor's list is stored
 * by reference, not copied, so later changes to it reach the rows only after the adapter is
 * notified.
 */
package com.zalnovan.zalnovan.ui.main.destination.get.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.databinding.RtmpDestinationListBinding

/**
 * getItemCount and onBindViewHolder both read this same list, so its size and contents must agree
 * whenever a row is bound.
 */
class GetAdapter(
    private val data: ArrayList<Data>,
) : RecyclerView.Adapter<GetAdapter.ViewHolder>() {

    /**
     * attachToParent is false because RecyclerView attaches the row itself. The parent is still
     * passed so that the row layout's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            RtmpDestinationListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    /**
     * position runs from 0 to data.size minus 1. For example, a list of 3 items binds positions 0,
     * 1 and 2.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(data[position])
    override fun getItemCount() = data.size


    class ViewHolder(
        private val binding: RtmpDestinationListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A holder is rebound each time it is reused for another position, so the name and logo
         * are set again from the item given here.
         */
        fun bind(item: Data) {
            binding.destinationNameTv.text = item.name
            // Each type from 1 to 10 maps to one bundled drawable; for example, type 4 loads
            // R.drawable.youtube. Glide loads it asynchronously, and a new into on the same image
            // view replaces any request still pending for that view.
            when (item.type) {
                1 -> {
                    // custom
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.custom)
                        .into(binding.destinationLogoImageView)
                }
                2 -> {
                    //face
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.facebook)
                        .into(binding.destinationLogoImageView)
                }
                3 -> {
                    //insta
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.instagram)
                        .into(binding.destinationLogoImageView)


                }
                4 -> {
                    //youtube
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.youtube)
                        .into(binding.destinationLogoImageView)
                }
                5 -> {
                    //tw
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.twitter)
                        .into(binding.destinationLogoImageView)
                }
                6 -> {
                    //tv
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.twitch)
                        .into(binding.destinationLogoImageView)
                }
                7 -> {
                    //apr
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.aparat)
                        .into(binding.destinationLogoImageView)
                }
                8 -> {
                    //rubika
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.rubika)
                        .into(binding.destinationLogoImageView)
                }
                9 -> {
                    //soroush
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.soroush)
                        .into(binding.destinationLogoImageView)
                }
                10 -> {
                    //tekye
                    Glide
                        .with(binding.root.context)
                        .load(R.drawable.tekye)
                        .into(binding.destinationLogoImageView)
                }
                else -> {

                }
            }
        }


    }

    /**
     * Declares a callback carrying a row's position, its Data item and the view involved.
     */
    interface Interaction {
        fun onItemSelected(position: Int, item: Data ,view: View)
    }

}
