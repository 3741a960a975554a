/*
 * Checks the web-client entry: the launcher's web button, the two logout prompts, the WebView
 * screen's setup and back handling, and the direct chat link builder. next returns the class name
 * of an activity's next started intent, which every navigation check uses. Slave.ETC_3 is static,
 * so it is reset to "0" in a finally block.
 */
package whatsappweb;

import android.app.Activity;
import android.content.Intent;
import android.webkit.*;
import android.widget.EditText;

import app.server.v2.Slave;

import com.drasator.webscan.*;
import com.drasator.webscan.launcher.MainActivityLauncher;

import customprompt.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void webButtonOpensWebViewFirstThenPrompt() throws Exception {
        AppHost.start();
        Activity launcher = Robolectric.buildActivity(MainActivityLauncher.class).setup().get();
        shadowOf(launcher).clearNextStartedActivities();
        // The first tap opens the WebView directly and leaves isFirstWhatsWebPrompt true; each
        // later tap opens a prompt chosen by Slave.ETC_3, with "1" giving WhatsLogoutNewPrompt and
        // "0" giving WhatsLogoutPrompt.
        launcher.findViewById(R.id.rlWhatsWeb).performClick();
        assertEquals(WhatsAppWebView.class.getName(), next(launcher));
        assertTrue(new AppPreference(launcher).isFirstWhatsWebPrompt());
        try {
            for (String etc3 : new String[]{"0", "1"}) {
                Slave.ETC_3 = etc3;
                // Idled first so the previous click's work is done before the next tap.
                ShadowLooper.idleMainLooper();
                launcher.findViewById(R.id.rlWhatsWeb).performClick();
                assertEquals((etc3.equals("1") ? WhatsLogoutNewPrompt.class : WhatsLogoutPrompt.class).getName(), next(launcher));
            }
        } finally {
            Slave.ETC_3 = "0";
        }
        Activity web = Robolectric.buildActivity(WhatsAppWebView.class).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        assertEquals("https://web.whatsapp.com/ true true", shadowOf(webView).getLastLoadedUrl() + " "
                + settings.getJavaScriptEnabled() + " " + settings.getDomStorageEnabled());
        // The user agent is expected to carry a desktop Linux platform string.
        assertTrue(settings.getUserAgentString().contains("X11; Linux x86_64"));
        shadowOf(webView).setCanGoBack(true);
        // With history available, back moves the WebView back once and the activity stays open.
        web.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void promptButtonsOpenWebViewAndHomeCloses() {
        for (Class<? extends Activity> cls : java.util.Arrays.asList(WhatsLogoutPrompt.class, WhatsLogoutNewPrompt.class)) {
            // Each prompt is checked with three actions on a fresh instance: both buttons must
            // open the WebView, home opens nothing, and every action finishes the prompt.
            for (int id : new int[]{R.id.rl_continue, R.id.rl_new_account, android.R.id.home}) {
                Activity prompt = Robolectric.buildActivity(cls).setup().get();
                if (id == android.R.id.home) {
                    shadowOf(prompt).clickMenuItem(id);
                } else {
                    prompt.findViewById(id).performClick();
                    assertEquals(WhatsAppWebView.class.getName(), next(prompt));
                }
                assertTrue(prompt.isFinishing());
            }
        }
    }

    @Test
    public void directChatOpensChatLinkOrAsksForNumber() {
        Activity chat = Robolectric.buildActivity(DirectChat.class).setup().get();
        ((EditText) chat.findViewById(R.id.et_message)).setText("Hi & bye?");
        chat.findViewById(R.id.btn_send).performClick();
        // With no number the send starts nothing and only shows a toast.
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_number)).setText(" +91 98765 43210 ");
        chat.findViewById(R.id.btn_send).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://api.whatsapp.com/send?phone=%2B91%2098765%2043210&text=Hi%20%26%20bye%3F",
                intent.getAction() + " " + intent.getDataString());
    }
}
