/*
 * Tests message box syncing and read state using the app's real local repositories and a fake
 * server. A box counts as read when the messages stored for it end at the box's last message id.
 * The new count is the number of boxes not read. The test also checks that the paging token from
 * one sync is sent on the next, and that withdrawing clears the boxes and the token so the
 * following sync starts from the empty token.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.data.cache.MessageBoxCacheImpl
import com.abc.kamacho2.data.repository.message.MessageBoxDataRepositoryImpl
import com.abc.kamacho2.data.repository.message.MessageDataRepositoryImpl
import com.abc.kamacho2.data.repository.mydata.MyDataDataRepositoryImpl
import com.abc.kamacho2.data.repository.mydata.StaminaDataRepositoryImpl
import com.abc.kamacho2.data.repository.setting.ConfigDataRepositoryImpl
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.model.message.MessageBoxList
import com.abc.kamacho2.domain.model.message.MessageBoxListParam
import com.abc.kamacho2.domain.model.message.MessageBoxListRoot
import com.abc.kamacho2.domain.model.message.MessageBoxMessage
import com.abc.kamacho2.domain.model.message.MessageBoxUser
import com.abc.kamacho2.domain.model.message.MessageCategory
import com.abc.kamacho2.domain.model.message.MessageList
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.page.Page
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.domain.model.session.SignupParam
import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.usecase.session.WithdrawUseCaseImpl
import com.abc.kamacho2.initializer.RealmInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageBoxReadUseCaseTest {

    /**
     * Both of the first two fields take the box id. The date grows with lastMessageId, so box 3
     * has the newest last message. Every box arrives marked unread.
     */
    private fun box(id: Int, lastMessageId: Int) = MessageBox(id, id, lastMessageId, MessageBoxUser(9, "", ""),
        MessageBoxMessage(lastMessageId, 9, MessageCategory.Message, "", Date(lastMessageId * 1000L), false))

    /**
     * Every message is sent by user 9.
     */
    private fun message(id: Int, boxId: Int) = Message(id, boxId, 9, MessageCategory.Message, "", Date())

    /** The server sends boxes 1 (last message 2), 2 (last message 4) and 3 (last message 5) with the token "t1". */
    private val tokens = mutableListOf<String>()
    /**
     * Returns the same three boxes on every call and records each token it receives.
     */
    private val api = object : MessageBoxApiRepository {
        override suspend fun delete(messageBoxId: Int) {}
        override suspend fun messageBox(messageBoxId: Int) = throw UnsupportedOperationException()
        override suspend fun list(param: MessageBoxListParam): MessageBoxListRoot {
            tokens += param.nextPageToken
            val boxes = MessageBoxList().apply { add(box(1, 2)); add(box(2, 4)); add(box(3, 5)) }
            return MessageBoxListRoot(boxes, Page("t1", false), Stamina(1, 5, 0, 0))
        }
    }

    @Test
    fun boxesAreReadWhenTheStoredMessagesEndAtTheirLastMessage() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Initialized before any repository below is created.
        RealmInitializer.initialize(context)
        val messages = MessageDataRepositoryImpl()
        val boxes = MessageBoxDataRepositoryImpl(MessageBoxCacheImpl(context))
        val myData = MyDataDataRepositoryImpl()
        myData.save(MyData(9, "", "", "", "", Age.NotSet, Gender.NotSet, Date(), Date(), CommunityList()))
        // Box 1 has messages 1 and 2, ending at its last message 2, so it is read. Box 2 has only
        // message 3, short of its last message 4, so it is unread. Box 3 has no stored messages,
        // so it is unread.
        messages.addItems(MessageList().apply { add(message(1, 1)); add(message(2, 1)); add(message(3, 2)) })
        val getList = GetMessageBoxListUseCaseImpl(api, boxes, messages, StaminaDataRepositoryImpl())
        val newCount = GetMessageBoxNewCountUseCaseImpl(boxes)

        // The read flags follow from the stored messages: box 1 read, boxes 2 and 3 unread.
        assertEquals(listOf(true, false, false), getList().messageBoxList.map { it.message.read })
        // Two unread boxes.
        assertEquals(2, newCount())
        // Stored boxes come back newest last message first: 3, 2, 1.
        assertEquals(listOf(3, 2, 1), GetMessageBoxListFromDbUseCaseImpl(boxes)().map { it.messageBoxId })
        // opening box 2 marks it read
        GetMessageListFromDbUseCaseImpl(messages, myData, boxes)(2)
        assertEquals(1, newCount())
        // the next sync continues from the saved token
        getList()
        // The first sync sent the empty token. The second sent "t1", saved from the first answer.
        assertEquals(listOf("", "t1"), tokens)

        // Withdraw on the server side does nothing here, so only the local clearing is tested.
        val session = object : SessionApiRepository {
            override fun hasLoggedIn() = true
            override suspend fun login() = throw UnsupportedOperationException()
            override suspend fun signup(param: SignupParam) = throw UnsupportedOperationException()
            override suspend fun withdraw() {}
        }
        WithdrawUseCaseImpl(session, myData, ConfigDataRepositoryImpl(), messages, boxes)()
        // No boxes are left, so nothing counts as new.
        assertEquals(0, newCount())
        // a new account's first sync starts over
        getList()
        // The saved token was cleared, so the third sync sends the empty token again.
        assertEquals(listOf("", "t1", ""), tokens)
    }
}
