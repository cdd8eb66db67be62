package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import enums.MessageStatus;

/**
 * One message of a conversation. kind picks its bubble: KIND_TEXT, KIND_IMAGE, KIND_VOICE or
 * KIND_ITEM. content is the text, or the picture's uri for an image message.
 */
@Entity(tableName = "message")
public class ChatMessage {
    public static final int KIND_TEXT = 0;
    public static final int KIND_IMAGE = 1;
    public static final int KIND_VOICE = 2;
    public static final int KIND_ITEM = 3;

    @PrimaryKey(autoGenerate = true)
    public long id;
    public long conversationId;
    public int kind;
    public String content;
    public long time;
    public MessageStatus status;

    public ChatMessage(long conversationId, int kind, String content, long time, MessageStatus status) {
        this.conversationId = conversationId;
        this.kind = kind;
        this.content = content;
        this.time = time;
        this.status = status;
    }
}
