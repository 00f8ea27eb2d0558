/*
 * Loads a user's communities page by page and exposes them as one growing list. The first page is
 * requested from init. Later pages come only from onLoadMore, which allows one load at a time and
 * stops once the page cursor reports no next page. Each successful load advances the cursor and
 * appends into the same list object before re-publishing it.
 */
package com.abc.kamacho2.presentation.hierarchy.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.domain.model.page.Page
import com.abc.kamacho2.domain.usecase.community.GetCommunityListUseCase
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserCommunityListViewModel(
    application: Application,
    private val userId: Int,
    private val getCommunityListUseCase: GetCommunityListUseCase,
) : AndroidViewModel(application) {
    val goCommunityView = NonNullLiveEvent<Int>()
    val showError = NonNullLiveEvent<Throwable>()
    val showToast = NonNullLiveEvent<Int>()
    val isRefreshing = NonNullLiveData(false)
    val communityList = NonNullLiveData(CommunityList())
    /**
     * Cursor for the next request. fetchList replaces it only after a success, so a failure leaves
     * it on the same page.
     */
    private var page = Page("", true)
    private var listJob: Job? = null

    init {
        listJob = viewModelScope.launch { fetchList() }
    }

    fun onClickCommunityItem(community: Community) {
        goCommunityView.call(community.id)
    }

    fun onLoadMore() {
        // A null or finished job counts as idle; for example, a scroll while the first page is
        // still loading does nothing.
        if (listJob?.isActive != true && page.hasNextPage) listJob = viewModelScope.launch { fetchList() }
    }

    private suspend fun fetchList() {
        isRefreshing.value = true
        try {
            val result = getCommunityListUseCase(
                CommunityListParam(CommunityListParam.Type.User, page.nextPageToken, userId = userId)
            )
            page = result.page
            // apply mutates the existing list, and assigning it back republishes it so observers
            // see the appended items.
            communityList.value = communityList.value.apply { addAll(result.communityList) }
        } catch (e: Exception) {
            // Set again so the screen re-arms paging and a later scroll retries this page.
            communityList.value = communityList.value
            showError.call(e)
        }
        isRefreshing.value = false
    }
}
