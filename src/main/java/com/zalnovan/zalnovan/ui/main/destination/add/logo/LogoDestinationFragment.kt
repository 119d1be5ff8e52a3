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
    private val binding get() = _binding!!

    val data = ArrayList<LogoDestinations>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLogoDestinationBinding.inflate(inflater, container, false)




        // The list is a field, so it outlives the view. A fragment returning from the back stack
        // runs this again, and without clearing, the thirteen items would be added twice.
        data.clear()


        // This is always true after the clear, so the list and adapter are rebuilt for every new
        // view.
        if(data.isEmpty()) {

            val item = LogoDestinations(1, R.drawable.custom,"RTMP")
            data.add(item)
            val item2 = LogoDestinations(2, R.drawable.facebook,"فیس بوک")
            data.add(item2)

            val item3 = LogoDestinations(3, R.drawable.instagram,"اینستاگرام")
            data.add(item3)

            val item4 = LogoDestinations(4, R.drawable.youtube,"یوتیوب")
            data.add(item4)

            val item5 = LogoDestinations(5, R.drawable.twitter,"توییتر")
            data.add(item5)

            val item6 = LogoDestinations(6, R.drawable.twitch,"توییچ")
            data.add(item6)

            val item7 = LogoDestinations(7, R.drawable.aparat,"آپارات")
            data.add(item7)

            val item8 = LogoDestinations(8, R.drawable.rubika,"روبیکا")
            data.add(item8)

            val item9 = LogoDestinations(9, R.drawable.soroush,"سروش")
            data.add(item9)

            val item10 = LogoDestinations(10, R.drawable.tekye,"تکیه")
            data.add(item10)

            val item11 = LogoDestinations(11, R.drawable.arvancload,"ابر آروان")
            data.add(item11)

            val item12 = LogoDestinations(12, R.drawable.shad,"شاد")
            data.add(item12)

            val item13 = LogoDestinations(13, R.drawable.telegram,"تلگرام")
            data.add(item13)


            val adapter = LogoDesAdapter(data , this)

            // With three columns, the 13 entries fill four full rows plus one entry on a fifth.
            binding.logoRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.logoRecyclerView.adapter = adapter
        }


        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws once this is null, so views must not be touched after this
        // point.
        _binding = null
    }

    override fun onItemSelected(position: Int, item: LogoDestinations, view: View) {

        // The item at position 2 (Instagram) has its own setup screen
        if (position == 2){

            // Positions are zero-based, so 2 is the third entry added above (id 3). Reordering the
            // list changes which entry opens this screen.
            val action = LogoDestinationFragmentDirections.actionLogoDestinationFragmentToInstagramFragment()
            findNavController().navigate(action)
        }
        else{
            // Every other entry passes its id, not its position; the first entry passes 1.
            val action = LogoDestinationFragmentDirections.actionLogoDestinationFragmentToAddDestinationFragment(item.id)
            findNavController().navigate(action)
        }

    }

}
