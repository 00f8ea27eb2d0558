/*
 * Lists the communities of the profile shown by the host activity in a three-column grid. It reads
 * from the ProfileViewModel instance shared with that activity. Each new profile is mapped to one
 * grid item per community and diffed into a Groupie adapter. The more button asks the view model
 * to open the user's full community list. The view model's navigation events start either that
 * list or a community's member list.
 */
package com.abc.kamacho2.presentation.hierarchy.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.abc.kamacho2.databinding.FragmentProfileCommunityBinding
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.profile.Profile
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.hierarchy.community.CommunityCompletedItem
import com.abc.kamacho2.presentation.hierarchy.community.CommunityMemberListActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileCommunityFragment : Fragment() {

    /**
     * sharedViewModel resolves the activity-scoped instance, so profile here is the same LiveData
     * that ProfileActivity observes.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    private var _binding: FragmentProfileCommunityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The adapter lives as long as the fragment, so its items survive view recreation.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // never reach a null binding.
        viewModel.profile.observe(
            viewLifecycleOwner,
            NonNullObserver { profile -> updateProfile(profile) }
        )
        viewModel.goCommunityListView.observe(viewLifecycleOwner, "") {
            goCommunityListView(it)
        }
        viewModel.goCommunityView.observe(viewLifecycleOwner, "") {
            goCommunityView(it)
        }

        binding.moreButton.setOnClickListener {
            viewModel.onClickCommunityList()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the destroyed RecyclerView be released while the fragment
        // keeps the adapter.
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun updateProfile(profile: Profile) {
        // updateAsync diffs the new list against the current items before applying it. An empty
        // community list clears the grid.
        adapter.updateAsync(getCommunityCompletedItems(profile.communityList))
    }

    private fun getCommunityCompletedItems(communities: List<Community>): List<Group> =
        communities.map { community ->
            CommunityCompletedItem(community).apply {
                // Clicks on a community item are ignored
                onClick = { }
            }
        }

    private fun goCommunityListView(userId: Int) {
        startActivity(UserCommunityListActivity.createIntent(requireActivity(), userId))
    }

    private fun goCommunityView(communityId: Int) {
        startActivity(CommunityMemberListActivity.createIntent(requireActivity(), communityId))
    }
}
