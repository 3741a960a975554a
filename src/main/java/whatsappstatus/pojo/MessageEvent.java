package whatsappstatus.pojo;

/** SKELETON: to be completed. */
public class MessageEvent {
}
