package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved conversation: the contact's name, the avatar picture (a content uri, or null for the
 * default avatar), when it was saved and its type.
 */
@Entity(tableName = "conversation")
public class Conversation {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String imagePath;
    public long time;
    public int type;

    public Conversation(String name, String imagePath, long time, int type) {
        this.name = name;
        this.imagePath = imagePath;
        this.time = time;
        this.type = type;
    }
}
