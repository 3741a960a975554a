package dalvoNor.activity;

/** The video player (extra "video") under the cleaner's name. */
public class VideoActivityWhats extends whatsappstatus.video.VideoActivity {
}
