/*
 * Shows a fixed list of logo destinations in a RecyclerView, each row a circle-cropped image with
 * a title beneath. onCreateViewHolder inflates a row binding and gives each ViewHolder the
 * optional Interaction. onBindViewHolder hands it the item at that position. bind then loads the
 * image, sets the title and wires a click that reports the position, item and clicked view. With
 * no Interaction, clicks do nothing.
 */
package com.zalnovan.zalnovan.ui.main.destination.add.logo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.zalnovan.zalnovan.buisness.domain.model.LogoDestinations
import com.zalnovan.zalnovan.databinding.ItemLogoDestinationBinding

/**
 * mList is held by reference and no notify call is made, so later changes to the list are not
 * redrawn.
 */
class LogoDesAdapter(private val mList: List<LogoDestinations> , private val interaction: Interaction? = null)
    : RecyclerView.Adapter<LogoDesAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemLogoDestinationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view , interaction)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        holder.bind(item)
        }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(
        private val binding: ItemLogoDestinationBinding ,
        private val interaction: Interaction?
        ) : RecyclerView.ViewHolder(binding.root){

        fun bind(item: LogoDestinations){
            binding.root.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it reflects
                // where the holder sits now; it is RecyclerView.NO_POSITION (-1) if the holder is
                // no longer bound.
                interaction?.onItemSelected(bindingAdapterPosition , item , it)
            }
            binding.logoDesImageView.load(item.imgRes) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            binding.logoTitleTv.text = item.title

        }
    }
    interface Interaction{
        fun onItemSelected(position : Int , item : LogoDestinations , view : View)
    }
}
