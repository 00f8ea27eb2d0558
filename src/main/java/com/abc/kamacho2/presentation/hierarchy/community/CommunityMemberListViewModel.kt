/*
 * Backs a community's member list screen: it loads members page by page through the list use case,
 * appends each page to one shared list, and publishes that list, the community and status flags
 * through live data the view observes. Loading starts on creation, and further pages are fetched
 * on request while the stored page reports more. Join and leave call their use cases, replace the
 * community with the result, then add or drop the current user locally instead of reloading. Each
 * action keeps its own job so a repeated tap while it runs is ignored, and the app bar scroll
 * offset toggles toolbar visibility.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityUser
import com.abc.kamacho2.domain.model.community.CommunityUserList
import com.abc.kamacho2.domain.model.community.CommunityUserListParam
import com.abc.kamacho2.domain.model.page.Page
import com.abc.kamacho2.domain.usecase.community.GetCommunityUserListUseCase
import com.abc.kamacho2.domain.usecase.community.JoinCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.RemoveCommunityUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.presentation.common.livedata.LateInitLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

@Suppress("DataFlowIssue")
class CommunityMemberListViewModel(
    application: Application,
    private val communityId: Int,
    private val getMyDataUseCase: GetMyDataUseCase,
    private val getCommunityUserListUseCase: GetCommunityUserListUseCase,
    private val joinCommunityUseCase: JoinCommunityUseCase,
    private val removeCommunityUseCase: RemoveCommunityUseCase
) : AndroidViewModel(application) {

    val goProfileView = NonNullLiveEvent<Int>()

    val showError = NonNullLiveEvent<Throwable>()

    val showToast = NonNullLiveEvent<Int>()

    val isShowToolbar = NonNullLiveData(false)

    /**
     * Mirrors the last value posted to isShowToolbar, so that value changes only when the
     * threshold is crossed, not on every scroll callback.
     */
    private var hasShowToolBar = false

    val isRefreshing = NonNullLiveData(false)

    val isProgress = NonNullLiveData(false)

    val community = LateInitLiveData<Community>()

    val userList = NonNullLiveData(CommunityUserList())

    /**
     * Starts out reporting a next page so the first load in init runs; each successful load
     * replaces it with the page returned.
     */
    private var page: Page = Page("", true)

    private var listJob: Job? = null

    private var joinJob: Job? = null

    private var removeJob: Job? = null

    private val PERCENTAGE_SHOW_TOOLBAR = 0.99f

    init {
        listJob = viewModelScope.launch { getList() }
    }

    fun onItemClick(user: CommunityUser) {
        goProfileView.call(user.userId)
    }

    fun onClickJoin() {
        if (joinJob?.isActive == true) return
        joinJob = viewModelScope.launch { join() }
    }

    fun onClickRemove() {
        if (removeJob?.isActive == true) return
        removeJob = viewModelScope.launch { remove() }
    }

    fun onLoadMore() {
        // Skips while a load is in flight, including the initial one, or once the last page said
        // no more pages follow.
        if (listJob?.isActive == true || !page.hasNextPage) return
        listJob = viewModelScope.launch { getList() }
    }

    fun onAppBarLayoutOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val totalScrollRange = appBarLayout!!.totalScrollRange.toFloat()
        val ratio = abs(verticalOffset).toFloat() / totalScrollRange
        // Example: with a scroll range of 200, an offset of -199 gives 0.995 and shows the
        // toolbar, while -198 gives exactly 0.99 and hides it.
        if (ratio <= PERCENTAGE_SHOW_TOOLBAR) {
            if (hasShowToolBar) {
                isShowToolbar.value = false
                hasShowToolBar = false
            }
        } else {
            if (!hasShowToolBar) {
                isShowToolbar.value = true
                hasShowToolBar = true
            }
        }
    }

    private suspend fun getList() {
        isRefreshing.value = true
        try {
            val param = CommunityUserListParam(communityId, page.nextPageToken)
            val data = getCommunityUserListUseCase(param)
            page = data.page
            val value = userList.value
            value.addAll(data.userList)
            // Reassigning the mutated instance publishes the appended page to observers.
            userList.value = value
            community.value = data.community
        } catch (e: Exception) {
            // Set again so the list re-arms paging and a later scroll retries this page.
            userList.value = userList.value
            showError.call(e)
        }
        // Reached after both success and failure, so the refresh indicator is cleared either way.
        isRefreshing.value = false
    }

    private suspend fun join() {
        isProgress.value = true
        try {
            community.value = joinCommunityUseCase(communityId)
            // ローカルでメンバー一覧に追加する.
            val value = userList.value
            // The page token is left untouched, so later pages still continue from where loading
            // stopped.
            value.add(0, getMyDataUseCase().convertToCommunityUser())
            userList.value = value
        } catch (e: Exception) {
            showError.call(e)
        }
        isProgress.value = false
    }

    private suspend fun remove() {
        isProgress.value = true
        try {
            community.value = removeCommunityUseCase(communityId)
            // ローカルでメンバー一覧から削除する.
            userList.value = CommunityUserList().apply {
                // Builds a new list rather than mutating the old one; the current user's id is
                // fetched again for each member compared.
                addAll(userList.value.filter { it.userId != getMyDataUseCase().userId })
            }
        } catch (e: Exception) {
            showError.call(e)
        }
        isProgress.value = false
    }
}
