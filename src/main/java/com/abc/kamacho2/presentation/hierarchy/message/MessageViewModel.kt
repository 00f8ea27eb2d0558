/*
 * Drives a chat screen that can be opened from a greeting, a message box id, a full message box or
 * a user profile, all held in messageType. launch restores saved state, shows the cached list from
 * the local database, then fetches from the network and reloads from the database. Every result is
 * published through LiveData fields and one-shot events that the view observes. messageType
 * changes during use: a fetched box turns MessageBoxId into MessageBox, and a first send from
 * Greeting or Profile switches it to MessageBoxId. launch must run before onResume, which skips
 * its first call because launch already fetched.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.greeting.Greeting
import com.abc.kamacho2.domain.model.message.MessageList
import com.abc.kamacho2.domain.model.message.MessageSendParam
import com.abc.kamacho2.domain.model.message.MessageType
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageListFromDbUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageNextPageTokenUseCase
import com.abc.kamacho2.domain.usecase.message.SendMessageUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.domain.usecase.profile.SendBlockUseCase
import com.abc.kamacho2.domain.usecase.profile.SendReportUseCase
import com.abc.kamacho2.domain.usecase.review.FinishReviewUseCase
import com.abc.kamacho2.domain.usecase.review.FinishedReviewUseCase
import com.abc.kamacho2.domain.usecase.review.SaveLastShowReviewTimeUseCase
import com.abc.kamacho2.domain.usecase.review.ShouldShowReviewUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.livedata.LateInitLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import com.abc.kamacho2.presentation.common.model.GcmMessageEvent
import com.evernote.android.state.StateSaver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessageViewModel(
        application: Application,
        messageType: MessageType,
        private val getMyDataUseCase: GetMyDataUseCase,
        private val getMessageBoxUseCase: GetMessageBoxUseCase,
        private val getMessageListUseCase: GetMessageListUseCase,
        private val getMessageListFromDbUseCase: GetMessageListFromDbUseCase,
        private val sendMessageUseCase: SendMessageUseCase,
        private val getMessageNextPageTokenUseCase: GetMessageNextPageTokenUseCase,
        private val sendBlockUseCase: SendBlockUseCase,
        private val sendReportUseCase: SendReportUseCase,
        private val finishReviewUseCase: FinishReviewUseCase,
        private val saveLastShowReviewTimeUseCase: SaveLastShowReviewTimeUseCase,
        private val shouldShowReviewUseCase: ShouldShowReviewUseCase,
        private val finishedReviewUseCase: FinishedReviewUseCase
) : AndroidViewModel(application) {
    /**
     * One-shot events for the view, each fired with call(); the payload is the data the view
     * needs, such as a string resource id, a photo URL and nickname pair, or a box id.
     */
    val goPlayStore = UnitLiveEvent()
    val goBackView = NonNullLiveEvent<Int>()
    val showProfile = NonNullLiveEvent<Pair<String, String>>()
    val showError = NonNullLiveEvent<Throwable>()
    val showToast = NonNullLiveEvent<Int>()
    val showFavoriteDialog = NonNullLiveEvent<String>()
    val showBlockDialog = NonNullLiveEvent<String>()
    val showReportDialog = NonNullLiveEvent<String>()
    val showUnSentMessageDialog = UnitLiveEvent()
    val showUnSentMessageDeleteDialog = UnitLiveEvent()
    val showReviewDialog = NonNullLiveEvent<Review>()
    val showScrollPosition = NonNullLiveEvent<Int>()
    val showToastReceiveMessage = NonNullLiveEvent<GcmMessageEvent>()

    /**
     * greeting is set only for the Greeting type; messageList is filled by loadMessageListFromDb,
     * or set empty for Profile because no box exists yet.
     */
    val greeting = LateInitLiveData<Greeting>()
    val messageList = LateInitLiveData<MessageList>()
    val isLoading = NonNullLiveData(false)
    val isRefreshing = NonNullLiveData(false)
    val messageText = NonNullLiveData("")
    /**
     * Starts at the full allowance, so a user who has finished the review sees the larger limit
     * before typing anything.
     */
    val messageCount = NonNullLiveData(getCanSendMessageLength())
    /**
     * Handle of the current list fetch, which onResume checks so that it does not start a second
     * fetch while one is running.
     */
    private var messageJob: Job? = null
    /**
     * Each job handle blocks a repeat of its action while the previous run is still active.
     */
    private var messageSendJob: Job? = null
    private var blockJob: Job? = null
    private var reportJob: Job? = null
    /**
     * Mutable because it is restored from the bundle and replaced when a box is fetched or a first
     * message is sent.
     */
    var messageType: MessageType = messageType
    /**
     * True until the first onResume, which follows launch and would otherwise repeat the fetch
     * launch just started.
     */
    private var firstRun = true

    fun launch(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restoring before the when lets a saved messageType, for example a MessageBoxId
            // reached after sending, override the one passed to the constructor.
            StateSaver.restoreInstanceState(this, savedInstanceState)
        }

        when (messageType) {
            is MessageType.Greeting -> {
                (messageType as MessageType.Greeting).let {
                    greeting.value = it.greeting
                    showProfile.call(Pair(greeting.value.mainPhotoUrl, greeting.value.nickname))
                }
            }
            is MessageType.MessageBoxId -> {
                (messageType as MessageType.MessageBoxId).let { messageType ->
                    viewModelScope.launch {
                        // Runs in its own coroutine, not tracked by messageJob; when it succeeds
                        // it replaces messageType with MessageBox and shows the profile.
                        fetchMessageBox(messageType.messageBoxId)
                    }
                    // The cached list is shown and scrolled at once, so the screen is filled
                    // before the network fetch below ends.
                    loadMessageListFromDb(messageType.messageBoxId)
                    showScrollLast()

                    // Scrolls again after the fetch, because the reload from the database may have
                    // added messages.
                    messageJob = viewModelScope.launch {
                        fetchMessageList(messageType.messageBoxId)
                        showScrollLast()
                    }
                }
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    showProfile.call(Pair(messageType.messageBox.user.mainPhotoUrl, messageType.messageBox.user.nickname))
                    loadMessageListFromDb(messageType.messageBox.messageBoxId)
                    showScrollLast()

                    viewModelScope.launch {
                        fetchMessageList(messageType.messageBox.messageBoxId)
                        showScrollLast()
                    }
                }
            }
            is MessageType.Profile -> {
                // A profile has no message box yet, so the list starts empty and showScrollLast is
                // not called.
                messageList.value = MessageList()
                (messageType as MessageType.Profile).let { messageType ->
                    showProfile.call(Pair(messageType.profile.mainPhotoUrl, messageType.profile.nickname))
                }
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        StateSaver.saveInstanceState(this, outState)
    }

    fun onResume() {
        // Runs on every resume, including the first, so a notification from the open box's user is
        // removed whenever the screen is shown.
        cancelMessagePush()

        if (messageJob?.isActive == true) {
            // A fetch is still running, so only the refresh flag is cleared and no second fetch
            // starts.
            isRefreshing.value = false
            return
        } else if (firstRun) {
            firstRun = false
            return
        }

        // Later resumes reload the cache and fetch again, for instance after returning from the
        // background; Greeting and Profile have nothing to refresh.
        when (messageType) {
            is MessageType.Greeting -> {
            }
            is MessageType.MessageBoxId -> {
                (messageType as MessageType.MessageBoxId).let { messageType ->
                    loadMessageListFromDb(messageType.messageBoxId)
                    messageJob = viewModelScope.launch {
                        fetchMessageList(messageType.messageBoxId)
                    }
                }
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    loadMessageListFromDb(messageType.messageBox.messageBoxId)
                    messageJob = viewModelScope.launch {
                        fetchMessageList(messageType.messageBox.messageBoxId)
                    }
                }
            }
            is MessageType.Profile -> {
            }
        }
    }

    fun onClickSend(message: String) {
        // One send at a time. Empty text and text over the limit are ignored. getCount counts the
        // limit in code points.
        if (messageSendJob?.isActive == true || message.isEmpty() || (getCount(message) < 0)) {
            return
        }
        when (messageType) {
            is MessageType.Greeting -> {
                messageSendJob = viewModelScope.launch {
                    (messageType as MessageType.Greeting).let { messageType ->
                        sendGreetingMessage(messageType.greeting.id, message)
                    }
                }
            }
            is MessageType.MessageBoxId -> {
                // The next-page token for the box is read inside the coroutine, and an empty
                // string is sent when none is stored.
                messageSendJob = viewModelScope.launch {
                    (messageType as MessageType.MessageBoxId).let { messageType ->
                        sendMessage(
                            messageType.messageBoxId,
                            getMessageNextPageTokenUseCase.invoke(messageType.messageBoxId) ?: "",
                            message
                        )
                    }
                }
            }
            is MessageType.MessageBox -> {
                messageSendJob = viewModelScope.launch {
                    (messageType as MessageType.MessageBox).let { messageType ->
                        sendMessage(
                            messageType.messageBox.messageBoxId,
                            getMessageNextPageTokenUseCase.invoke(messageType.messageBox.messageBoxId) ?: "",
                            message
                        )
                    }
                }
            }
            is MessageType.Profile -> {
                // Sending to a profile targets the user id; sendUserMessage then switches to the
                // box the server returns.
                messageSendJob = viewModelScope.launch {
                    (messageType as MessageType.Profile).let { messageType ->
                        sendUserMessage(messageType.profile.id, message)
                    }
                }
            }
        }
    }

    fun onClickBlock() {
        // Block and report dialogs are offered only for Greeting and MessageBox, because only
        // those carry a user and nickname here; other types do nothing.
        if (blockJob?.isActive == true) {
            return
        }
        when (messageType) {
            is MessageType.Greeting -> {
                (messageType as MessageType.Greeting).let { messageType ->
                    showBlockDialog.call(messageType.greeting.nickname)
                }
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    showBlockDialog.call(messageType.messageBox.user.nickname)
                }
            }
            else -> {}
        }
    }

    fun onClickReport() {
        if (reportJob?.isActive == true)
            return
        when (messageType) {
            is MessageType.Greeting -> {
                (messageType as MessageType.Greeting).let { messageType ->
                    showReportDialog.call(messageType.greeting.nickname)
                }
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    showReportDialog.call(messageType.messageBox.user.nickname)
                }
            }
            else -> {}
        }
    }

    /**
     * Called when the block dialog is confirmed; the user id comes from the greeting or from the
     * box's user.
     */
    fun onClickDialogBlockSend() {
        when (messageType) {
            is MessageType.Greeting -> {
                (messageType as MessageType.Greeting).let { messageType ->
                    blockJob = viewModelScope.launch {
                        sendBlock(messageType.greeting.userId)
                    }
                }
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    blockJob = viewModelScope.launch {
                        sendBlock(messageType.messageBox.user.id)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Called when the report dialog is confirmed; same type handling as the block confirmation.
     */
    fun onClickDialogReportSend() {
        when (messageType) {
            is MessageType.Greeting -> {
                (messageType as MessageType.Greeting).let { messageType ->
                    reportJob = viewModelScope.launch {
                        sendReport(messageType.greeting.userId)
                    }
                }
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    reportJob = viewModelScope.launch {
                        sendReport(messageType.messageBox.user.id)
                    }
                }
            }
            else -> {}
        }
    }

    fun onClickReview() {
        // Marks the review as done before opening the store; getCanSendMessageLength reads this
        // state to allow the longer limit.
        finishReviewUseCase.invoke()
        goPlayStore.call()
    }

    fun onClickBack() {
        // -1 is sent back when the screen has no message box, which is the case for Greeting and
        // Profile.
        var messageBoxId = -1
        when (messageType) {
            is MessageType.Greeting -> {
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    messageBoxId = messageType.messageBox.messageBoxId
                }
            }
            is MessageType.MessageBoxId -> {
                (messageType as MessageType.MessageBoxId).let { messageType ->
                    messageBoxId = messageType.messageBoxId
                }
            }
            is MessageType.Profile -> {
            }
        }
        goBackView.call(messageBoxId)
    }

    fun onMessageTextChanged(s: CharSequence) {
        // A negative value means over the limit; with a limit of 100 and 103 code points the count
        // is -3, and onClickSend ignores such text.
        messageCount.value = getCount(s.toString())
    }

    /**
     * For MessageBoxId every push refetches the list; for MessageBox only a push from that box's
     * user does, and others are shown as a toast.
     */
    fun onGcmMessageEvent(event: GcmMessageEvent) {
        when (messageType) {
            is MessageType.Greeting -> {
            }
            is MessageType.MessageBoxId -> {
                (messageType as MessageType.MessageBoxId).let { messageType ->
                    messageJob = viewModelScope.launch {
                        fetchMessageList(messageType.messageBoxId)

                        showScrollLast()
                    }
                }
            }
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    if (messageType.messageBox.user.id == event.userId) {
                        messageJob = viewModelScope.launch {
                            fetchMessageList(messageType.messageBox.messageBoxId)

                            showScrollLast()
                        }
                    } else {
                        showToastReceiveMessage.call(event)
                    }
                }
            }
            is MessageType.Profile -> {
            }
        }
    }

    /**
     * Replacing messageType with the fetched box lets the block, report and notification-cancel
     * paths, which need the MessageBox type, work afterwards.
     */
    private suspend fun fetchMessageBox(messageBoxId: Int) {

        try {
            getMessageBoxUseCase.invoke(messageBoxId)
                    .let { messageBox ->
                        messageType = MessageType.MessageBox(messageBox)
                        showProfile.call(Pair(messageBox.user.mainPhotoUrl, messageBox.user.nickname))
                    }
        } catch (e: Exception) {
            // Errors are reported but messageType stays MessageBoxId.
            showError.call(e)
        }
    }

    private suspend fun fetchMessageList(messageBoxId: Int) {
        // The flag stays true for the whole fetch and is cleared after it, whether it succeeds or
        // fails.
        isRefreshing.value = true

        try {
            // The return value is not used; the list shown is read back from the local database
            // right after.
            getMessageListUseCase.invoke(messageBoxId)
            loadMessageListFromDb(messageBoxId)
        } catch (e: Exception) {
            showError.call(e)
        }

        isRefreshing.value = false
    }

    /**
     * Not suspending, so it runs at once on the calling thread and replaces messageList with the
     * stored list.
     */
    private fun loadMessageListFromDb(messageBoxId: Int) {
        try {
            getMessageListFromDbUseCase.invoke(messageBoxId)
                    .let {
                        messageList.value = it
                    }
        } catch (e: Exception) {
            showError.call(e)
        }
    }

    private suspend fun sendGreetingMessage(greetingId: Int, message: String) {
        // isLoading is set before the try and cleared after it, so it resets even when the send
        // throws.
        isLoading.value = true

        try {
            MessageSendParam(greetingId, null, message, null, "").run {
                sendMessageUseCase.invoke(this)
            }.let {
                // The input is cleared only after a send succeeds, so failed text stays for
                // another try.
                messageText.value = ""

                // messageListを更新
                loadMessageListFromDb(it.messageBoxId)

                // messageTypeを返信モードに変更
                messageType = MessageType.MessageBoxId(it.messageBoxId)

                // The list was just reloaded for the new box, so the scroll goes to its last
                // message.
                showScrollLast()
            }
        } catch (e: Exception) {
            showError.call(e)
        }

        isLoading.value = false
    }

    private suspend fun sendUserMessage(userId: Int, message: String) {
        isLoading.value = true


        try {
            MessageSendParam(null, null, message, userId, "").run {
                sendMessageUseCase.invoke(this)
            }.let {
                messageText.value = ""

                loadMessageListFromDb(it.messageBoxId)

                // The returned box id switches the screen to reply mode, so later sends go through
                // sendMessage.
                messageType = MessageType.MessageBoxId(it.messageBoxId)

                showScrollLast()
            }
        } catch (e: Exception) {
            showError.call(e)
        }

        isLoading.value = false
    }

    private suspend fun sendMessage(messageBoxId: Int, nextPageToken: String, message: String) {
        isLoading.value = true

        try {
            // The next-page token is passed along with the box id and the text.
            MessageSendParam(null, messageBoxId, message, null, nextPageToken).run {
                sendMessageUseCase.invoke(this)
            }.let {
                messageText.value = ""
            }

            // Uses the size from before the reload; for example, with five messages already shown
            // the review check runs on this send.
            if (messageList.value.size >= 5) {
                startReview()
            }

            // The list is reloaded only after a successful send; the catch below still scrolls to
            // the last message before showing the error.
            loadMessageListFromDb(messageBoxId)
            showScrollLast()

        } catch (e: Exception) {
            showScrollLast()
            showError.call(e)
        }

        isLoading.value = false

    }

    private suspend fun sendBlock(userId: Int) {
        isLoading.value = true

        try {
            sendBlockUseCase.invoke(userId)
            // The confirmation toast is shown only if the call did not throw.
            showToast.call(R.string.message_snack_block_done)
        } catch (e: Exception) {
            showError.call(e)
        }

        isLoading.value = false
    }

    private suspend fun sendReport(userId: Int) {
        isLoading.value = true

        try {
            sendReportUseCase.invoke(userId)
            showToast.call(R.string.message_snack_report_done)
        } catch (e: Exception) {
            showError.call(e)
        }

        isLoading.value = false
    }

    private fun getCount(text: String): Int {
        // Counts code points, not UTF-16 chars, so a character outside the BMP such as an emoji
        // counts once; for "ab" plus one emoji (4 chars, 3 code points) and a limit L the result
        // is L - 3.
        return getCanSendMessageLength() - text.codePointCount(0, text.length)
    }

    // Users who finished the review get a longer message limit
    private fun getCanSendMessageLength(): Int {
        // The base comes from the length_message resource; a user who finished the review gets 50
        // more, so a resource value of N becomes N + 50.
        return getApplication<Application>().resources.getInteger(R.integer.length_message).let {
            if (finishedReviewUseCase.invoke()) {
                it + 50
            } else {
                it
            }
        }
    }

    private fun showScrollLast() {
        // The index of the last message, which is -1 when the list is empty.
        showScrollPosition.call(messageList.value.size - 1)
    }

    private fun startReview() {
        // The dialog is shown only when the use case allows it, and the time shown is saved in
        // seconds, for example 1,700,000,000,000 ms becomes 1,700,000,000, for later checks.
        if (shouldShowReviewUseCase.invoke()) {
            showReviewDialog.call(Review(
                    "評価してね！",
                    "よろしければレビューを書いて応援してください^o^  レビューを書くとメッセージの文字数が増えます！！",
                    "☆5評価する"
            ))
            saveLastShowReviewTimeUseCase.invoke(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
        }
    }

    private fun cancelMessagePush() {

        when (messageType) {
            is MessageType.MessageBox -> {
                (messageType as MessageType.MessageBox).let { messageType ->
                    val notificationManager = getApplication<Application>().getSystemService(
                            Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    // The notification id used is the other user's id, so only that user's
                    // notification is removed; other types have no user here and nothing is
                    // cancelled.
                    notificationManager.cancel(messageType.messageBox.user.id)
                }
            }
            else -> {}
        }
    }

    /**
     * Title, message and button text for the review dialog, passed to the view through
     * showReviewDialog.
     */
    class Review(val title: String,
                 val message: String,
                 val button: String)
}
