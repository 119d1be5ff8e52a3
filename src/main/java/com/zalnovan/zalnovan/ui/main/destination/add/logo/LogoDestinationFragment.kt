/*
 * Shows the available streaming destinations as a three-column grid and navigates when one is
 * chosen. onCreateView inflates the binding, refills the data list with 13 entries whose ids are 1
 * to 13, and attaches a LogoDesAdapter with this fragment as its Interaction. onItemSelected sends
 * one position to the Instagram screen and every other item to the add-destination screen with its
 * id. The binding is valid only between onCreateView and onDestroyView.
 */
package com.zalnovan.zalnovan.ui.main.destination.add.logo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.domain.model.LogoDestinations
import com.zalnovan.zalnovan.databinding.FragmentLogoDestinationBinding
import com.zalnovan.zalnovan.ui.BaseFragment

class LogoDestinationFragment : BaseFragment(), LogoDesAdapter.Interaction {

    private var _binding: FragmentLogoDestinationBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    val data = ArrayList<LogoDestinations>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLogoDestinationBinding.inflate(inflater, container, false)




        // data outlives the view, so without clearing, each recreation of the view would append
        // the 13 entries again. After the clear, the isEmpty check below always passes.
        data.clear()


        if(data.isEmpty()) {

            // List order sets each item's adapter position, and position differs from id by one:
            // the Instagram entry has id 3 but sits at position 2.
            data.add(LogoDestinations(1, R.drawable.custom,"RTMP"))
            data.add(LogoDestinations(2, R.drawable.facebook,"فیس بوک"))

            data.add(LogoDestinations(3, R.drawable.instagram,"اینستاگرام"))

            data.add(LogoDestinations(4, R.drawable.youtube,"یوتیوب"))

            data.add(LogoDestinations(5, R.drawable.twitter,"توییتر"))

            data.add(LogoDestinations(6, R.drawable.twitch,"توییچ"))

            data.add(LogoDestinations(7, R.drawable.aparat,"آپارات"))

            data.add(LogoDestinations(8, R.drawable.rubika,"روبیکا"))

            data.add(LogoDestinations(9, R.drawable.soroush,"سروش"))

            data.add(LogoDestinations(10, R.drawable.tekye,"تکیه"))

            data.add(LogoDestinations(11, R.drawable.arvancload,"ابر آروان"))

            data.add(LogoDestinations(12, R.drawable.shad,"شاد"))

            data.add(LogoDestinations(13, R.drawable.telegram,"تلگرام"))


            val adapter = LogoDesAdapter(data , this)

            // 13 items in 3 columns give 5 rows, with one item on the last.
            binding.logoRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.logoRecyclerView.adapter = adapter
        }


        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    /**
     * Branches on position rather than id, so reordering data changes which entry opens the
     * Instagram screen.
     */
    override fun onItemSelected(position: Int, item: LogoDestinations, view: View) {

        // The item at position 2 (Instagram) has its own setup screen
        if (position == 2){

            val action = LogoDestinationFragmentDirections.actionLogoDestinationFragmentToInstagramFragment()
            findNavController().navigate(action)
        }
        else{
            // item.id is passed as the navigation argument, for example 4 for the YouTube entry.
            val action = LogoDestinationFragmentDirections.actionLogoDestinationFragmentToAddDestinationFragment(item.id)
            findNavController().navigate(action)
        }

    }

}
