package whatsappstatus.activity;

import whatsappstatus.StatusLauncherActivity;

/** The status screen under another name. */
public class StoryViewActivity extends StatusLauncherActivity {
}
