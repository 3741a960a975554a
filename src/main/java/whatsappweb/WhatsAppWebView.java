/*
 * Shows the messenger's web page inside an in-app WebView with JavaScript and DOM storage switched
 * on and a fixed user agent. The back key steps back through the page history first and leaves the
 * activity only when there is none left.
 */
package whatsappweb;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drasator.webscan.R;

import lorretro.BaseActivity;

/** The messenger's web client in a WebView; a desktop user agent makes it serve its QR login. */
public class WhatsAppWebView extends BaseActivity {
    static final String URL = "https://web.whatsapp.com/";
    static final String DESKTOP_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    private WebView webView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_whats_app_web_view;
    }

    @Override
    public void initialize() {
        setUpToolBar(getString(R.string.app_name), true);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The web client keeps its state in DOM storage, which WebView disables by default.
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(DESKTOP_AGENT);
        // Setting any WebViewClient keeps link navigation inside this WebView rather than handing
        // it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL);
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are unwound one at a time before back reaches the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
