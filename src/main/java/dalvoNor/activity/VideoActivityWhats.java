package dalvoNor.activity;

/** SKELETON: to be completed. */
public class VideoActivityWhats extends whatsappstatus.video.VideoActivity {
}
