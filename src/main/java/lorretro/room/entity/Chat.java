package lorretro.room.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One sender's captured messages ("time text"), in arrival order; time is the latest arrival. */
@Entity
@TypeConverters(Chat.class)
public class Chat {
    /** Joins the messages in one column; a message never holds this record separator. */
    private static final String SEPARATOR = "\u001e";

    @PrimaryKey
    @NonNull
    public String sender = "";

    public long time;

    public List<String> messages = new ArrayList<>();

    public List<String> getAllMessages() {
        return messages;
    }

    @TypeConverter
    public static String join(List<String> list) {
        return TextUtils.join(SEPARATOR, list);
    }

    @TypeConverter
    public static List<String> split(String joined) {
        return new ArrayList<>(Arrays.asList(joined.split(SEPARATOR, -1)));
    }
}
