/*
 * Drives the message box screen, where the shown list always comes from the local database and a
 * network fetch only refreshes that data before it is reloaded. Init and onResume read the
 * database first so a list appears at once, then start a fetch. updateMessageBoxListJob keeps
 * fetches from overlapping, and deleteMessageBoxJob blocks a new delete dialog while a delete
 * runs. A long click remembers one message box, and the dialog's done button deletes it. After a
 * fetch or delete, the new-message count is posted to the tab badge over EventBus.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.maintab.TabBadge
import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.model.message.MessageBoxList
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.usecase.message.DeleteMessageBoxUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListFromDbUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxNewCountUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.domain.usecase.mydata.ShouldShowStaminaMaxViewUseCase
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import com.abc.kamacho2.presentation.common.model.StaminaMaxEvent
import com.abc.kamacho2.presentation.common.model.TabBadgeEvent
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MessageBoxViewModel(
    application: Application,
    private val getMyDataUseCase: GetMyDataUseCase,
    private val getMessageBoxListUseCase: GetMessageBoxListUseCase,
    private val getMessageBoxListFromDbUseCase: GetMessageBoxListFromDbUseCase,
    private val deleteMessageBoxUseCase: DeleteMessageBoxUseCase,
    private val getMessageBoxNewCountUseCase: GetMessageBoxNewCountUseCase,
    private val shouldShowStaminaMaxViewUseCase: ShouldShowStaminaMaxViewUseCase,
) : AndroidViewModel(application) {

    val showError = NonNullLiveEvent<Throwable>()
    val showToast = NonNullLiveEvent<String>()
    val showConfirmDeleteDialog = UnitLiveEvent()
    val showScrollTop = UnitLiveEvent()
    /**
     * Starts from the use case's current answer; onCheckStaminaMax re-reads it on each resume.
     */
    val visibleStaminaMaxView = NonNullLiveData<Boolean>(shouldShowStaminaMaxViewUseCase())
    val messageBoxList = NonNullLiveData(MessageBoxList())
    val isLoading = NonNullLiveData(false)
    val isRefreshing = NonNullLiveData(false)

    private var updateMessageBoxListJob: Job? = null

    private var deleteMessageBoxJob: Job? = null

    /**
     * Set by onLongClickItem and read by onClickDeleteDialogDoneButton; it is never cleared, so
     * the done button acts on the last long-clicked item.
     */
    private var selectedMessageBoxModel: MessageBox? = null

    init {
        loadMessageBoxList()
        updateMessageBoxListJob = viewModelScope.launch { fetchMessageBoxList() }
    }

    fun onResume() {
        loadMessageBoxList()
        onRefresh()
        onCheckStaminaMax()
    }

    fun onRefresh() {
        // A fetch is already running; only stop the refresh indicator
        updateMessageBoxListJob?.let { job ->
            if (job.isActive) {
                isRefreshing.value = false
                return
            }
        }
        updateMessageBoxListJob = viewModelScope.launch { fetchMessageBoxList() }
    }

    fun onLongClickItem(messageBox: MessageBox) {
        // While a delete is still running, a long click is ignored and no second dialog opens.
        deleteMessageBoxJob?.let { job -> if (job.isActive) return }
        selectedMessageBoxModel = messageBox
        showConfirmDeleteDialog.call()
    }

    fun onClickDeleteDialogDoneButton() {
        selectedMessageBoxModel?.let { selected ->
            deleteMessageBoxJob = viewModelScope.launch { removeMessageBox(selected.messageBoxId) }
        }
    }

    private fun loadMessageBoxList() {
        val messageBoxList = getMessageBoxListFromDbUseCase()
        this.messageBoxList.value = messageBoxList
    }

    private suspend fun removeMessageBox(messageBoxId: Int) {
        isLoading.value = true
        try {
            deleteMessageBoxUseCase(messageBoxId)
            loadMessageBoxList()
            showBadge()
        } catch (e: Exception) {
            showError.call(e)
        }
        // Reached after success or a caught Exception, so the loading indicator is cleared either
        // way.
        isLoading.value = false
    }

    private suspend fun fetchMessageBoxList() {
        isRefreshing.value = true
        try {
            val messageBoxListRoot = getMessageBoxListUseCase()
            // Runs before the list reload, so a full stamina posts StaminaMaxEvent even when the
            // response has no message boxes.
            checkStamina(messageBoxListRoot.stamina)
            loadMessageBoxList()
            showBadge()
            // Scrolls to the top only when the server returned at least one box; an empty response
            // keeps the scroll position.
            if (messageBoxListRoot.messageBoxList.isNotEmpty()) {
                showScrollTop.call()
            }
        } catch (e: Exception) {
            showError.call(e)
        }
        isRefreshing.value = false
    }

    private fun showBadge() {
        EventBus.getDefault()
            .post(
                TabBadgeEvent(
                    BottomNavigationView.Tab.Message,
                    TabBadge.createShowBadge(getMessageBoxNewCountUseCase().toString())
                )
            )
    }

    private fun checkStamina(stamina: Stamina) {
        if (stamina.isMax) {
            EventBus.getDefault().post(StaminaMaxEvent())
        }
    }

    fun onCheckStaminaMax() {
        visibleStaminaMaxView.value = shouldShowStaminaMaxViewUseCase()
    }
}
