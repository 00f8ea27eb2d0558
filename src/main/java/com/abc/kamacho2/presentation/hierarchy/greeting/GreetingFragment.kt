/*
 * Shows a greeting list under a header built from the user's own data, driven by two
 * activity-shared view models. The view model's loading state and its myData are combined into one
 * stream that feeds onChangeState, which rebuilds the adapter's groups. User actions such as tab
 * selection, resume, pull-to-refresh, scrolling and item clicks are forwarded to the view model.
 * Its one-shot events are observed here and turned into activity launches, an interstitial ad,
 * toasts or error dialogs.
 */
package com.abc.kamacho2.presentation.hierarchy.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.abc.kamacho2.common.InterstitialAdManager
import com.abc.kamacho2.databinding.FragmentGreetingBinding
import com.abc.kamacho2.domain.model.greeting.Greeting
import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.listener.LoadMoreScrollListener
import com.abc.kamacho2.presentation.common.livedata.compositeLiveDataOf
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.common.viewmodel.LoadingState
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabViewModel
import com.abc.kamacho2.presentation.hierarchy.message.MessageActivity
import com.abc.kamacho2.presentation.hierarchy.mypage.EditProfileTweetActivity
import com.abc.kamacho2.presentation.hierarchy.profile.ProfileActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GreetingFragment : Fragment() {

    private var _binding: FragmentGreetingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view callbacks that run
     * between those two points may touch it.
     */
    private val binding get() = _binding!!

    /**
     * sharedViewModel scopes both view models to the host activity, so this fragment shares the
     * same instances with other fragments of that activity.
     */
    private val topViewModel: MainTabViewModel by sharedViewModel()
    private val viewModel: GreetingViewModel by sharedViewModel()

    /**
     * Created once per fragment instance, so it survives view recreation and keeps its groups;
     * onViewCreated reattaches it to each new RecyclerView.
     */
    private val recyclerViewAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreetingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecyclerView
        binding.recyclerView.adapter = recyclerViewAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // TopView のタブを監視
        topViewModel.tab.observe(viewLifecycleOwner, NonNullObserver {
            // Other tab values are ignored, so onCurrentTab runs only when the Greeting tab
            // becomes selected.
            if (it == BottomNavigationView.Tab.Greeting) {
                viewModel.onCurrentTab()
            }
        })

        // Observe
        viewModel.goEditTweetView.observe(viewLifecycleOwner, "") {
            startActivity(EditProfileTweetActivity.createIntent(requireActivity()))
        }
        viewModel.goMessageView.observe(viewLifecycleOwner, "", NonNullObserver {
            startActivity(MessageActivity.createIntent(requireContext(), it))
        })
        viewModel.goProfileView.observe(viewLifecycleOwner, "", NonNullObserver {
            goProfileView(it)
        })
        viewModel.showInterstitial.observe(viewLifecycleOwner, "") {
            InterstitialAdManager.showLaunch(requireActivity())
        }
        viewModel.showError.observe(viewLifecycleOwner, "", NonNullObserver {
            ErrorHandlerHelper(requireContext()).handleError(parentFragmentManager, it)
        })
        viewModel.showToast.observe(viewLifecycleOwner, "", NonNullObserver {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        })
        // Combining the two sources lets the header always be built from myData alongside the list
        // state.
        compositeLiveDataOf(viewModel.myData, viewModel.state).observe(viewLifecycleOwner, NonNullObserver { (data, state) ->
            onChangeState(data, state)
        })

        // リフレッシュ
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }

        // もっともっとロード
        binding.recyclerView.addOnScrollListener(loadMoreListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the adapter and the
        // binding are dropped here to avoid holding a destroyed view hierarchy.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun onChangeState(myData: MyData, state: LoadingState<GreetingList>) {
        // The header is rebuilt on every state, but only the Completed and Empty branches submit
        // the list, so the other states leave the adapter showing its previous items.
        val list = ArrayList<Group>()
        // HeaderItem
        list.add(GreetingHeaderCompletedItem(myData).apply {
            onClickGreeting = { viewModel.onClickGreeting() }
            onClickEditTweet = { viewModel.onClickEditTweet() }
        })

        when (state) {
            is LoadingState.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = true
                // Load-more is switched off while a request runs, so scrolling cannot queue a
                // second page request until Completed turns it back on.
                loadMoreListener.isEnable = false
            }
            is LoadingState.Completed -> {
                binding.swipeRefreshLayout.isRefreshing = false
                list.addAll(getGreetingCompletedItems(state.value))
                recyclerViewAdapter.updateAsync(list)
                loadMoreListener.isEnable = true
            }
            is LoadingState.Empty -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // Only the header is submitted, so any greetings shown before are removed, and
                // paging stays off because there is nothing to extend.
                recyclerViewAdapter.updateAsync(list)
                loadMoreListener.isEnable = false
            }
            is LoadingState.Error -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // Unlike Completed and Empty, this branch leaves loadMoreListener.isEnable
                // unchanged, so paging keeps the setting from the previous state.
                ErrorHandlerHelper(requireContext()).handleError(parentFragmentManager, state.exception)
            }
        }

    }

    private fun getGreetingCompletedItems(greetings: List<Greeting>): List<Group> {
        // Each greeting becomes one item whose click and icon callbacks pass control back to the
        // view model, keeping navigation logic out of the items.
        return greetings.map { item ->
            GreetingCompletedItem(item).apply {
                onClick = { viewModel.onClickGreetingItem(it) }
                onClickIcon = { viewModel.onClickIcon(it) }
            }
        }
    }

    /**
     * As a property initializer this runs at construction, so the listener already exists when
     * onViewCreated adds it; onChangeState toggles isEnable on the same instance.
     */
    private val loadMoreListener = LoadMoreScrollListener(0) { recyclerView ->
        onLoadMore(recyclerView)
    }

    private fun onLoadMore(recyclerView: RecyclerView) {
        // Paging is decided in the view model; the scrolled RecyclerView is not used here.
        viewModel.onLoadMore()
    }

    private fun goProfileView(userId: Int) {
        // The id comes from goProfileView events and is passed unchanged to ProfileActivity's
        // intent.
        startActivity(ProfileActivity.createIntent(requireContext(), userId))
    }

    companion object {
        @JvmStatic
        fun newInstance(): GreetingFragment {
            return GreetingFragment()
        }
    }
}
