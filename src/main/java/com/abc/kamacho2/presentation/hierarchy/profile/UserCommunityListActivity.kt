/*
 * Shows one user's communities as a three-column grid and fetches more pages as the user scrolls.
 * The activity reads the user id from its intent and hands it to the view model. After that it
 * only reacts to the view model's live data: list updates refill the adapter, the refreshing flag
 * drives the swipe layout's spinner, and one-shot events show errors or toasts or open a
 * community. Paging is a handshake: the scroll listener switches itself off when it fires and
 * comes back on only when the list is published again.
 */
package com.abc.kamacho2.presentation.hierarchy.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abc.kamacho2.Application
import com.abc.kamacho2.databinding.ActivityUserCommunityListBinding
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.listener.LoadMoreScrollListener
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.hierarchy.community.CommunityCompletedItem
import com.abc.kamacho2.presentation.hierarchy.community.CommunityMemberListActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UserCommunityListActivity : AppCompatActivity(), AbsConfirmDialog.DialogCallbackListener {
    private lateinit var viewModel: UserCommunityListViewModel
    private val binding by lazy { ActivityUserCommunityListBinding.inflate(layoutInflater) }
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Calls onLoadMore with the recycler view. Its isEnable flag is cleared in onLoadMore and set
     * again on each list update, so it stays quiet while a page is loading.
     */
    private val loadMoreListener = LoadMoreScrollListener(0) { onLoadMore(it) }

    companion object {
        /**
         * Callers start this screen through here so the user id is stored under the same key that
         * onCreate reads.
         */
        @JvmStatic
        fun createIntent(context: Context, userId: Int) =
            Intent(context, UserCommunityListActivity::class.java).apply {
                putExtra(Key.UserId.value, userId)
            }
    }

    private enum class Key : StringKey {
        UserId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is resolved before super.onCreate, with the user id as its parameter; a
        // missing extra yields -1, which is passed on as is.
        viewModel = getViewModel { parametersOf(intent.getIntExtra(Key.UserId.value, -1)) }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.communityList.observe(this, NonNullObserver { communities ->
            adapter.updateAsync(getCommunityCompletedItems(communities))
            // Every publish re-enables paging, including the unchanged re-publish after a failed
            // load, so a later scroll can retry.
            loadMoreListener.isEnable = true
        })
        viewModel.isRefreshing.observe(this, NonNullObserver { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        })
        // Failures from any page load go to the shared error handler together with this activity's
        // fragment manager.
        viewModel.showError.observe(this, "") { error ->
            ErrorHandlerHelper(this).handleError(supportFragmentManager, error)
        }
        viewModel.showToast.observe(this, "") { messageId ->
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
        }
        viewModel.goCommunityView.observe(this, "") { id ->
            goCommunityView(id)
        }
        // Pull-to-refresh is turned off, so the layout serves only as the loading spinner driven
        // by isRefreshing.
        binding.swipeRefreshLayout.isEnabled = false
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addOnScrollListener(loadMoreListener)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Together with onPause, this stops and starts the application's transition timer around
        // the time this screen is not resumed.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        Application.startActivityTransitionTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The toolbar's up arrow just finishes this activity, returning to whatever screen
            // started it.
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Each grid item's click goes through the view model, which answers with the goCommunityView
     * event instead of the item navigating itself.
     */
    private fun getCommunityCompletedItems(communities: List<Community>): List<Group> = communities
        .map {
            CommunityCompletedItem(it).apply {
                onClick = { community -> viewModel.onClickCommunityItem(community) }
            }
        }

    private fun onLoadMore(recyclerView: RecyclerView) {
        // Disabling first ignores further scroll callbacks until the next list update. If the view
        // model drops the request because a load is running or no page is left, paging stays off
        // until the list changes.
        loadMoreListener.isEnable = false
        viewModel.onLoadMore()
    }

    private fun goCommunityView(communityId: Int) {
        startActivity(CommunityMemberListActivity.createIntent(this, communityId))
    }
}
