package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import model.ChatMessage
import model.Conversation

/**
 * Conversations and their messages. An insert of a row whose id is already stored replaces it, so
 * saving an edited conversation or message updates it.
 */
@Dao
interface ItemDao {
    @Query("SELECT * FROM conversation WHERE id = :id")
    fun getConversationById(id: Long): Single<Conversation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: Conversation): Single<Long>

    @Query("SELECT * FROM message WHERE conversationId = :conversationId ORDER BY time")
    fun getMessages(conversationId: Long): Single<List<ChatMessage>>

    @Query("SELECT * FROM message WHERE id = :id")
    fun getMessageById(id: Long): Single<ChatMessage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: ChatMessage): Single<Long>
}
