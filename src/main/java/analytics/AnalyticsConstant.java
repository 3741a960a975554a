/*
 * Holds string constants used as event or key names; the class holds no state and has no
 * behaviour. Each constant is a compile-time constant, so Java copies its literal into every class
 * that reads it, and changing a value takes effect only after those classes are recompiled. Every
 * value is distinct. In several entries the value differs from its constant name, so anything
 * recorded under these keys carries the value, not the name.
 */
package analytics;

public final class AnalyticsConstant {
    /**
     * The WHATSAPP_CLEAN values use the longer AN_WHATSAPP_ prefix, while most others in this
     * class use AN_WHATS_.
     */
    public final static String FIREBASE_CLEAN_IMAGE = "AN_WHATSAPP_CLEAN_IMAGE";
    public final static String FIREBASE_CLEAN_ITEM_DELETED = "AN_WHATSAPP_CLEAN_ITEM_DELETED";
    public final static String FIREBASE_WHATS_MESSAGE_DELETE = "AN_WHATS_MESSAGE_DELETE";
    /**
     * The constant name spells NOTIIFICATION, but the value spells NOTIFICATION; searching
     * recorded data needs the value's spelling.
     */
    public final static String FIREBASE_WHATS_MESSAGE_DELETE_NOTIIFICATION = "AN_WHATS_MESSAGE_DELETE_NOTIFICATION";
    public final static String FIREBASE_WHATS_DIRECT_MESSAGE = "AN_WHATS_DIRECT_MESSAGE";
    public final static String FIREBASE_WHATS_DIRECT_MESSAGE_NOTIIFICATION = "AN_WHATS_DIRECT_MESSAGE_NOTIFICATION";
    public final static String FIREBASE_WHATS_STATUS = "AN_WHATS_STATUS";
    public final static String FIREBASE_WHATS_STATUS_NOTIIFICATION = "AN_WHATS_STATUS_NOTIFICATION";
    public final static String FIREBASE_WHATS_WEB_VIEW = "AN_WHATS_WEB_VIEW";
    public final static String FIREBASE_WHATS_WEB_VIEW_NOTIIFICATION = "AN_WHATS_WEB_VIEW_NOTIFICATION";
    /**
     * The name is plural, but the value ends in the singular VIDEO.
     */
    public final static String FIREBASE_CLEAN_VIDEOS = "AN_WHATSAPP_CLEAN_VIDEO";
    public final static String FIREBASE_CLEAN_PROFILE_PHOTOS = "AN_WHATSAPP_CLEAN_PROFILE_PHOTOS";
    public final static String FIREBASE_CLEAN_AUDIO = "AN_WHATSAPP_CLEAN_AUDIO";
    public final static String FIREBASE_CLEAN_VOICE = "AN_WHATSAPP_CLEAN_VOICE";
    public final static String FIREBASE_CLEAN_DATABSE = "AN_WHATSAPP_CLEAN_DATABSE";
    public final static String FIREBASE_CLEAN_GIF = "AN_WHATSAPP_CLEAN_GIF";
    public final static String FIREBASE_CLEAN_DOCUMENT = "AN_WHATSAPP_CLEAN_DOCUMENT";
    public final static String FIREBASE_CLEAN_WALLPAPAER = "AN_WHATSAPP_CLEAN_WALLPAPAER";
    /**
     * Here the DB marker sits at the end of the value but near the start of the name.
     */
    public final static String FIREBASE_DB_STATUS_IMAGE = "AN_WHATS_STATUS_IMAGE_DB";
    public final static String FIREBASE_DB_STATUS_VIDEO = "AN_WHATS_STATUS_VIDEO_DB";
    public final static String FIREBASE_WHATS_MEDIA_CLEAN = "AN_WHATS_MEDIA_CLEAN";
    public final static String FIREBASE_WHATS_MEDIA_CLEAN_NOTIIFICATION = "AN_WHATS_MEDIA_CLEAN_NOTIFICATION";
    /**
     * The three prompt keys share one stem; the OLD and NEW variants add a WITH_ segment that the
     * names leave out.
     */
    public final static String FIREBASE_WHATS_WEB_VIEW_PROMPT = "AN_WHATS_WEB_VIEW_PROMPT";
    public final static String FIREBASE_WHATS_WEB_VIEW_PROMPT_OLD = "AN_WHATS_WEB_VIEW_PROMPT_WITH_OLD";
    public final static String FIREBASE_WHATS_WEB_VIEW_PROMPT_NEW = "AN_WHATS_WEB_VIEW_PROMPT_WITH_NEW";
    /**
     * From here through ABOUTUS_CLICK and the two DELETE_CHAT entries, each value is identical to
     * its constant name.
     */
    public static final String AN_FIREBASE_DASHBOARD_WEBSCAN_CLICK = "AN_FIREBASE_DASHBOARD_WEBSCAN_CLICK";
    public static final String AN_FIREBASE_DASHBOARD_WEBSCAN_YES_CLICK = "AN_FIREBASE_DASHBOARD_WEBSCAN_YES_CLICK";
    public static final String AN_FIREBASE_DASHBOARD_WEBSCAN_NO_CLICK = "AN_FIREBASE_DASHBOARD_WEBSCAN_NO_CLICK";
    public static final String AN_FIREBASE_DASHBOARD_WHATS_CLEAN_LICK = "AN_FIREBASE_DASHBOARD_WHATS_CLEAN_LICK";
    public static final String AN_FIREBASE_DASHBOARD_WHATS_DELETE_CLICK = "AN_FIREBASE_DASHBOARD_WHATS_DELETE_CLICK";
    public static final String AN_FIREBASE_DASHBOARD_DIRECT_CHAT_CLICK = "AN_FIREBASE_DASHBOARD_DIRECT_CHAT_CLICK";
    public static final String AN_FIREBASE_DASHBOARD_SETTING_CLICK = "AN_FIREBASE_DASHBOARD_SETTING_CLICK";
    public static final String AN_FIREBASE_DASHBOARD_ABOUTUS_CLICK = "AN_FIREBASE_DASHBOARD_ABOUTUS_CLICK";
    public static final String AN_FIREBASE_DASHBOARD_WHATS_DELETE_CHAT_FRAGMENT = "AN_FIREBASE_DASHBOARD_WHATS_DELETE_CHAT_FRAGMENT";
    public static final String AN_FIREBASE_DASHBOARD_WHATS_DELETE_CHAT_LONG_CLICK_DELETE = "AN_FIREBASE_DASHBOARD_WHATS_DELETE_CHAT_LONG_CLICK_DELETE";
    /**
     * The names and values of this pair do not line up: the ATTACHMENT_FRAGMENT name maps to the
     * shorter value, and the MEDIA_FRAGMENT name maps to the value ending in ATTCHMENT_FRAGMENT.
     */
    public static final String FIREBASE_WD_ATTACHMENT_FRAGMENT = "AN_WHATS_DELETE_ATTCHMENT";
    public static final String FIREBASE_WD_MEDIA_FRAGMENT = "AN_WHATS_DELETE_ATTCHMENT_FRAGMENT";
}
