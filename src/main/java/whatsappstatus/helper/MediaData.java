package whatsappstatus.helper;

/** SKELETON: to be completed. */
public class MediaData {
    public String getName() { return null; }

    public String getPath() { return null; }
}
