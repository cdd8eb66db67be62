package dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import model.Conversation

/** The saved conversations (contacts), newest first. */
@Dao
interface ContactDao {
    @Query("SELECT * FROM conversation ORDER BY time DESC")
    fun getConversations(): Single<List<Conversation>>
}
