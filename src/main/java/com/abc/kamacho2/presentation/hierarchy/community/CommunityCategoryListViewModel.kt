/*
 * Fetches the communities of one category page by page, using the token from the previous
 * response. The first page loads at construction, and later pages are appended on load-more.
 * Results, progress and one-shot navigation, error and toast events are exposed for the activity
 * to observe.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.domain.model.page.Page
import com.abc.kamacho2.domain.usecase.community.GetCommunityListUseCase
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class CommunityCategoryListViewModel(
    application: Application,
    val category: CommunityCategory,
    private val getCommunityListUseCase: GetCommunityListUseCase
) : AndroidViewModel(application) {
    val goDetailView = NonNullLiveEvent<Community>()
    val showError = NonNullLiveEvent<Throwable>()
    val showToast = NonNullLiveEvent<Int>()

    val isRefreshing = NonNullLiveData(false)
    val communityList = NonNullLiveData(CommunityList())

    /**
     * Starts with hasNextPage true so the guard in onLoadMore can pass. After each successful
     * response it is replaced by that response's page.
     */
    private var page = Page("", true)
    private var listJob: Job? = null

    init {
        listJob = viewModelScope.launch {
            getList()
        }
    }

    fun onItemClick(community: Community) {
        goDetailView.call(community)
    }

    fun onLoadMore() {
        // 読み込みが終わっているかどうかをチェック
        if (listJob?.isActive != true && page.hasNextPage) {
            listJob = viewModelScope.launch {
                getList()
            }
        }
    }

    private suspend fun getList() {
        isRefreshing.value = true

        try {
            val param = CommunityListParam(CommunityListParam.Type.Category, page.nextPageToken, category)
            val root = getCommunityListUseCase(param)
            page = root.page
            // New communities are added into the existing list instance, which is then reassigned
            // so observers are notified. On failure, page is left unchanged, so the next load-more
            // retries the same token.
            communityList.value = communityList.value.also { current ->
                current.addAll(root.communityList)
            }
        } catch (e: Exception) {
            showError.call(e)
        }

        // Reached after both success and a caught exception, so the spinner always turns off.
        isRefreshing.value = false
    }
}
