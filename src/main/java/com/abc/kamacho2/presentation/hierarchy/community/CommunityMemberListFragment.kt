/*
 * Shows community members in a three-column grid, using a view model shared through the host
 * activity. Each list from userList replaces the adapter's items and turns load-more back on.
 * Scrolling to load more turns the listener off and asks the view model for the next page, so only
 * one request is out until a new list arrives. The swipe layout only shows isRefreshing; the user
 * cannot pull it.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abc.kamacho2.databinding.FragmentCommunityMemberListBinding
import com.abc.kamacho2.domain.model.community.CommunityUser
import com.abc.kamacho2.domain.model.community.CommunityUserList
import com.abc.kamacho2.presentation.common.listener.LoadMoreScrollListener
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** コミュニティメンバーリストフラグメント */
class CommunityMemberListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CommunityMemberListFragment()
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: FragmentCommunityMemberListBinding get() = _binding!!
    private var _binding: FragmentCommunityMemberListBinding? = null

    /** コミュニティメンバーリストのviewModel */
    private val viewModel by sharedViewModel<CommunityMemberListViewModel>(
        from = { activity as ViewModelStoreOwner },
    )

    /** RecyclerViewのアダプター */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /** もっと読み込むリスナー */
    private val loadMoreListener = LoadMoreScrollListener(0) { onLoadMore(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentCommunityMemberListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so a recreated view gets a fresh observer instead of
        // stacking old ones.
        viewModel.userList.observe(viewLifecycleOwner) {
            adapter.updateAsync(getCommunityUserCompletedItems(it))
            // Pairs with onLoadMore, which turns the listener off until this new list arrives.
            loadMoreListener.isEnable = true
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        // The pull gesture is off, so the spinner moves only with isRefreshing.
        binding.swipeRefreshLayout.isEnabled = false

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addOnScrollListener(loadMoreListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, so the binding is dropped here;
        // reading binding after this throws. The adapter lives on too, so it lets go of the view.
        binding.recyclerView.adapter = null
        _binding = null
    }

    /**
     * コミュニティユーザーリストからRecyclerViewの中身を作成する
     * [CommunityUserList] コミュニティユーザーリストから作成するアイテム
     * @return 作成されたアイテムのリスト
     */
    private fun getCommunityUserCompletedItems(users: List<CommunityUser>): List<Group> =
        users.map { user ->
            CommunityUserCompletedItem(user).apply {
                // Each item's click goes to the shared view model, not to this fragment.
                onClick = { viewModel.onItemClick(it) }
            }
        }

    /**
     * 次のユーザーをもってくる
     */
    private fun onLoadMore(recyclerView: RecyclerView) {
        // 次のリストが届くまで読み込みを無効にしておく
        loadMoreListener.isEnable = false
        viewModel.onLoadMore()
    }
}
