package whatsappstatus.helper;

import java.io.File;

/** A media file of the messenger: its name and path. */
public class MediaData {
    private final String name;
    private final String path;

    public MediaData(File file) {
        name = file.getName();
        path = file.getPath();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
