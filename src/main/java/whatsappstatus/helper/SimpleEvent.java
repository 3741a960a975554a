package whatsappstatus.helper;

/** SKELETON: to be completed. */
public class SimpleEvent {
    private long id;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }
}
