package whatsappstatus.helper;

/** EventBus event; id 8888 asks the cleaner screen to rescan. */
public class SimpleEvent {
    private long id;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }
}
