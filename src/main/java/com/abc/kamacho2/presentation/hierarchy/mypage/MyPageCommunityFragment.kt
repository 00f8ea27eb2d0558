/*
 * Shows the user's communities as a three-column grid and turns taps into screen changes through
 * the MyPageViewModel it shares with its activity. Each MyData update is mapped to a list of
 * CommunityCompletedItem, and each item's click is handed back to the view model. The view model's
 * goCommunityListView and goCommunityView events carry an id that becomes an Intent for the
 * matching activity. The binding exists only between onCreateView and onDestroyView, while the
 * adapter lives as long as the fragment.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.abc.kamacho2.databinding.FragmentMypageCommunityBinding
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.presentation.hierarchy.community.CommunityCompletedItem
import com.abc.kamacho2.presentation.hierarchy.community.CommunityMemberListActivity
import com.abc.kamacho2.presentation.hierarchy.profile.UserCommunityListActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class MyPageCommunityFragment : Fragment() {
    /**
     * Resolved lazily against the hosting activity, so this is the same instance that
     * MyPageFragment gets from that activity.
     */
    private val viewModel by lazy { getSharedViewModel<MyPageViewModel>(from = { activity as ViewModelStoreOwner }) }

    private var _binding: FragmentMypageCommunityBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The adapter outlives the view: it is detached in onDestroyView and attached again to each new
     * RecyclerView in onViewCreated.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are bound to the view's lifecycle, so they stop with onDestroyView and
        // are added again only for the next view.
        viewModel.myData.observe(viewLifecycleOwner, ::updateMyData)
        viewModel.goCommunityListView.observe(viewLifecycleOwner, "", ::goCommunityListView)
        viewModel.goCommunityView.observe(viewLifecycleOwner, "", ::goCommunityView)

        binding.moreButton.setOnClickListener {
            viewModel.onClickCommunityList()
        }

        binding.recyclerView.adapter = adapter
        // Three spans per row: for example, seven communities fill rows of 3, 3 and 1.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the adapter and the binding so the fragment does not keep the destroyed view hierarchy.
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun updateMyData(myData: MyData) {
        // updateAsync diffs the new list against the current one in the background before applying
        // it.
        adapter.updateAsync(getCommunityCompletedItems(myData.communityList))
    }

    private fun getCommunityCompletedItems(communities: List<Community>): List<Group> {
        return communities.map { community ->
            CommunityCompletedItem(community).apply {
                // Taps only notify the view model; navigation here happens only from the
                // goCommunityView observer.
                onClick = { clicked -> viewModel.onClickCommunity(clicked) }
            }
        }
    }

    private fun goCommunityListView(userId: Int) {
        val activity = requireActivity()
        val intent = UserCommunityListActivity.createIntent(activity, userId)
        startActivity(intent)
    }

    private fun goCommunityView(communityId: Int) {
        val activity = requireActivity()
        val intent = CommunityMemberListActivity.createIntent(activity, communityId)
        startActivity(intent)
    }
}
