package whatsappstatus.pojo;

/** Sticky EventBus event that the cleaner screen removes when it stops. */
public class MessageEvent {
}
