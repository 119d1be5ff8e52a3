/*
 * Shows a fixed list of Account rows in a RecyclerView, each as an icon and a labelled button, and
 * reports taps through the optional Interaction callback. Each holder gets its own inflated
 * binding, and bind sets the click handler, image and text for the row at the given position.
 */
package com.zalnovan.zalnovan.ui.main.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.zalnovan.zalnovan.databinding.AccountListItemBinding

class AccountAdapter(
        private val mList: List<Account>,
        private val interaction: Interaction? = null
) : RecyclerView.Adapter<AccountAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AccountListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(view, interaction)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.bind(model)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder (
            private val binding: AccountListItemBinding,
            private val interaction: Interaction?
    ) : RecyclerView.ViewHolder(binding.root){

        fun bind(item: Account) {
            // The listener is replaced on each bind, so a recycled holder reports its current
            // item, and bindingAdapterPosition is read when the tap happens, not when the row was
            // bound.
            binding.root.setOnClickListener {
                interaction?.onItemSelected(bindingAdapterPosition,item,it)
            }

            binding.appCompatImageView.load(item.imageRes) {
                crossfade(true)
            }

            binding.button.text = item.title

        }

    }

    interface Interaction {
        fun onItemSelected(position : Int, item : Account, view: View)
    }

}
