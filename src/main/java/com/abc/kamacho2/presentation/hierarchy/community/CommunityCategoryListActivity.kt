/*
 * Shows the communities of one category, passed in through the intent extra, as a three-column
 * grid. The view model loads the data and exposes it through LiveData. The activity observes it
 * and rebuilds Groupie items for the adapter. Scrolling near the end asks for another page, but
 * the load-more listener stays disabled until the next list update arrives. Tapping an item goes
 * through the view model's goDetailView event, which opens the member list for that community's
 * id.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abc.kamacho2.Application
import com.abc.kamacho2.databinding.ActivityCommunityCategoryListBinding
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.listener.LoadMoreScrollListener
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CommunityCategoryListActivity : AppCompatActivity() {
    private enum class Key : StringKey {
        CommunityCategory
    }

    private val viewModel: CommunityCategoryListViewModel by lazy {
        // Lazy, so the intent is read only on first use in onCreate. The non-null cast throws if
        // the extra is missing, so callers must build the intent with createIntent.
        getViewModel { parametersOf(intent.getSerializableExtra(Key.CommunityCategory.value) as CommunityCategory) }
    }
    private val binding: ActivityCommunityCategoryListBinding by lazy { ActivityCommunityCategoryListBinding.inflate(layoutInflater) }

    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The callback disables the listener before asking the view model for more data.
     */
    private val loadMoreListener = LoadMoreScrollListener(0) { onLoadMore(it) }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, category: CommunityCategory) =
            Intent(context, CommunityCategoryListActivity::class.java).apply {
                // Must use the same key that the viewModel initializer reads back.
                putExtra(Key.CommunityCategory.value, category)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.goDetailView.observe(this, "") {
            goCommunityDetailView(it)
        }

        viewModel.showError.observe(this, "") {
            ErrorHandlerHelper(this).handleError(supportFragmentManager, it)
        }

        viewModel.showToast.observe(this, "") {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.isRefreshing.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        viewModel.communityList.observe(this) {
            // The whole list is handed over each time, and updateAsync diffs it against the
            // current items off the main thread.
            adapter.updateAsync(getCommunityCompletedItems(it))
            // Re-arms load-more only after new data lands, pairing with the disable in onLoadMore.
            loadMoreListener.isEnable = true
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = viewModel.category.value

        with(binding.recyclerView) {
            adapter = this@CommunityCategoryListActivity.adapter
            layoutManager = GridLayoutManager(this@CommunityCategoryListActivity, 3)
            addOnScrollListener(loadMoreListener)
        }

        binding.swipeRefreshLayout.apply {
            // Pull-to-refresh gestures are off, so the spinner only reflects isRefreshing from the
            // view model.
            isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the Application timer is stopped while this screen is in the
        // foreground.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        Application.startActivityTransitionTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each click is forwarded to the view model rather than handled here, so navigation is driven
     * by its event.
     */
    private fun getCommunityCompletedItems(communities: List<Community>): List<Group> = communities.map {
        CommunityCompletedItem(it).apply {
            onClick = { community -> viewModel.onItemClick(community) }
        }
    }

    private fun onLoadMore(recyclerView: RecyclerView) {
        // Blocks repeated scroll callbacks from firing again until communityList emits; the view
        // model also skips requests while a fetch is running.
        loadMoreListener.isEnable = false
        viewModel.onLoadMore()
    }

    private fun goCommunityDetailView(community: Community) {
        // Only the id is passed on, so the member list works from that id alone.
        this.startActivity(CommunityMemberListActivity.createIntent(this, community.id))
    }
}
