/*
 * Shows the community tab as a single Groupie list whose sections are rebuilt from the shared
 * CommunityTabViewModel. Selecting the Community tab in MainTabViewModel tells the view model the
 * tab is current, and each resume is forwarded too. The combined topList and searchList values
 * rebuild every section. Item taps either go back into the view model, which answers with a detail
 * event that opens the member list, or start category and create activities directly. View state
 * lives in _binding only between onCreateView and onDestroyView.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SimpleItemAnimator
import com.abc.kamacho2.databinding.FragmentCommunityTabBinding
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.presentation.common.livedata.compositeLiveDataOf
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommunityTabFragment : Fragment() {
    private var _binding: FragmentCommunityTabBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * Koin sharedViewModel scopes both view models to the host activity, so other fragments of
     * that activity see the same instances.
     */
    private val topViewModel by sharedViewModel<MainTabViewModel>()
    private val viewModel by sharedViewModel<CommunityTabViewModel>()
    /**
     * Created once per fragment instance, so it outlives each view and has to be detached in
     * onDestroyView.
     */
    private val recyclerViewAdapter = GroupAdapter<GroupieViewHolder>()

    companion object {
        @JvmStatic
        fun newInstance() = CommunityTabFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommunityTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = recyclerViewAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        topViewModel.tab.observe(viewLifecycleOwner) {
            // Selections of any other tab are ignored.
            if (it == BottomNavigationView.Tab.Community) {
                viewModel.onCurrentTab()
            }
        }

        viewModel.goCommunityDetailView.observe(viewLifecycleOwner, "") { community ->
            goCommunityDetailView(community)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // The combined value is destructured into both lists, so each emission rebuilds every
        // section from scratch in a fixed order: popular, new, recommend, search, category title,
        // the categories, then create. updateAsync diffs against the current items before
        // applying.
        viewModel.topList.compositeLiveDataOf(viewModel.searchList).observe(viewLifecycleOwner) { (topList, searchList) ->
            val items = mutableListOf<Item<*>>()
            items.add(getPopularCompletedItem(topList.popularList))
            items.add(getNewCompletedItem(topList.newList))
            items.add(getRecommendCompletedItem(topList.recommendList))
            items.add(getSearchCompletedItem(searchList))
            items.add(getCategoryTitleCompletedItem())
            items.addAll(getCategoryCompletedItems())
            items.add(getCreateCompletedItem())
            recyclerViewAdapter.updateAsync(items)
        }

        // The swipe gesture is disabled, but the spinner is still driven by isRefreshing above.
        binding.swipeRefreshLayout.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, the adapter's too, so a fragment kept on the back stack does
        // not hold a destroyed view.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the activities started here.
        viewModel.onResume()
    }

    private fun getPopularCompletedItem(communityList: CommunityList): CommunityPopularCompletedItem {
        val item = CommunityPopularCompletedItem(communityList)
        item.onClick = { viewModel.onItemClick(it) }
        return item
    }

    private fun getNewCompletedItem(communityList: CommunityList): CommunityNewCompletedItem {
        val item = CommunityNewCompletedItem(communityList)
        item.onClick = { viewModel.onItemClick(it) }
        return item
    }

    private fun getRecommendCompletedItem(communityList: CommunityList): CommunityRecommendCompletedItem {
        val item = CommunityRecommendCompletedItem(communityList)
        item.onClick = { viewModel.onItemClick(it) }
        return item
    }

    private fun getSearchCompletedItem(communityList: CommunityList): CommunitySearchCompletedItem {
        val item = CommunitySearchCompletedItem(communityList)
        item.onClick = { viewModel.onItemClick(it) }
        // Hides the keyboard first, then passes the callback's argument to the view model.
        item.onClickSearch = {
            hideKeyboard()
            viewModel.onClickSearch(it)
        }
        return item
    }

    private fun getCategoryTitleCompletedItem(): CommunityCategoryTitleCompletedItem {
        return CommunityCategoryTitleCompletedItem(Unit)
    }

    private fun getCategoryCompletedItems(): List<CommunityCategoryCompletedItem> {
        // Gives one row per category in enum declaration order, skipping Unknown; an enum of A, B,
        // Unknown yields two rows.
        val categoryList = CommunityCategory.values().filter { it != CommunityCategory.Unknown }
        return categoryList.map { category ->
            val item = CommunityCategoryCompletedItem(category)
            // Category taps skip the view model and open the list activity with the tapped
            // category.
            item.onClickCategory = {
                startActivity(CommunityCategoryListActivity.createIntent(requireContext(), it))
            }
            item
        }
    }

    private fun getCreateCompletedItem(): CommunityCreateCompletedItem {
        val item = CommunityCreateCompletedItem(Unit)
        item.onClickCreate = {
            startActivity(CommunityCreateActivity.createIntent(requireContext()))
        }
        return item
    }

    private fun hideKeyboard() {
        val focusView = requireActivity().currentFocus
        // With no focused view there is no window token to hide a keyboard from, so nothing is
        // done.
        if (focusView != null) {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
    }

    private fun goCommunityDetailView(community: Community) {
        // Only the community's id is passed on to the member list activity.
        startActivity(CommunityMemberListActivity.createIntent(requireContext(), community.id))
    }
}
