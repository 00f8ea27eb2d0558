/*
 * Loads the community top lists and runs keyword searches for the community tab, publishing
 * results and a refresh flag as LiveData and one-shot events. onResume and onCurrentTab both start
 * top(), and onClickSearch starts search(). Each keeps its Job, so a repeat request is dropped
 * while the earlier one is still active. top and search each set isRefreshing to true, then store
 * the use case result or send the exception to showError, then set it back to false.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.model.community.CommunitySearchParam
import com.abc.kamacho2.domain.model.community.CommunityTopRoot
import com.abc.kamacho2.domain.usecase.community.GetCommunityTopUseCase
import com.abc.kamacho2.domain.usecase.community.SearchCommunityUseCase
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunityTabViewModel(
    application: Application,
    private val getCommunityTopUseCase: GetCommunityTopUseCase,
    private val searchCommunityUseCase: SearchCommunityUseCase
) : AndroidViewModel(application) {
    // 操作
    private var topJob: Job? = null
    /**
     * Kept apart from topJob, so a search can run while a top load is in progress.
     */
    private var searchJob: Job? = null

    // イベント
    val goCommunityDetailView: NonNullLiveEvent<Community> =
        NonNullLiveEvent<Community>()
    /**
     * Gets exceptions from both use cases; the lists keep their previous values when a load fails.
     */
    val showError: NonNullLiveEvent<Throwable> =
        NonNullLiveEvent<Throwable>()
    val showToast: NonNullLiveEvent<String> =
        NonNullLiveEvent<String>()
    // 画面表示
    val isRefreshing: NonNullLiveData<Boolean> =
        NonNullLiveData<Boolean>(false)
    /**
     * Starts as three empty CommunityLists, so observers have a non-null value before the first
     * load finishes.
     */
    val topList: NonNullLiveData<CommunityTopRoot> =
        NonNullLiveData<CommunityTopRoot>(
            CommunityTopRoot(
                CommunityList(),
                CommunityList(),
                CommunityList()
            )
        )
    val searchList: NonNullLiveData<CommunityList> =
        NonNullLiveData<CommunityList>(CommunityList())

    fun onResume() {
        // A null or finished job lets a new load start; only a running one blocks it.
        if (topJob?.isActive == true) {
            return
        }
        topJob = viewModelScope.launch {
            top()
        }
    }

    /**
     * Shares topJob with onResume, so a resume and a tab selection together start only one load.
     */
    fun onCurrentTab() {
        if (topJob?.isActive == true) {
            return
        }
        topJob = viewModelScope.launch {
            top()
        }
    }

    fun onItemClick(community: Community) {
        goCommunityDetailView.call(community)
    }

    fun onClickSearch(word: String) {
        if (searchJob?.isActive == true) {
            return
        }
        // The length is counted in code points, so an emoji made of a surrogate pair counts as
        // one. With a limit of 20, twenty such emoji (40 chars) pass. Empty or too-long words do
        // nothing and send no event.
        if (word.isNotEmpty() && word.codePointCount(0, word.length) <= getApplication<Application>().resources.getInteger(R.integer.length_community_name)) {
            searchJob = viewModelScope.launch {
                search(word)
            }
        }
    }

    private suspend fun top() {
        isRefreshing.value = true
        try {
            topList.value = getCommunityTopUseCase()
        } catch (e: Exception) {
            showError.call(e)
        }
        // Runs after both success and a caught failure, so the spinner is always cleared.
        isRefreshing.value = false
    }

    private suspend fun search(word: String) {
        isRefreshing.value = true
        try {
            val root = searchCommunityUseCase(CommunitySearchParam(word))
            // Only the list part of the search result is kept.
            searchList.value = root.communityList
        } catch (e: Exception) {
            showError.call(e)
        }
        isRefreshing.value = false
    }
}
