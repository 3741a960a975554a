package lorretro.room.entity;

import java.util.List;

/** SKELETON: to be completed. */
public class Chat {
    public List<String> getAllMessages() { return null; }
}
