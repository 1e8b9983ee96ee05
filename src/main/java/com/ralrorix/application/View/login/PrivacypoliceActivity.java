/*
 * Shows the privacy policy page in a WebView with JavaScript enabled, loaded from the base_url
 * string resource with "uploads/privacy_policy.html" appended. The close icon and the Back key
 * both finish the activity.
 */
package com.ralrorix.application.View.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ralrorix.application.R;

public class PrivacypoliceActivity extends AppCompatActivity {

    private WebView webview;
    ImageView iv_close;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolice);

        webview = (WebView) findViewById(R.id.webView);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        WebSettings webSettings = webview.getSettings();
        // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
        webSettings.setJavaScriptEnabled(true);
        // The path is appended without a separator, so base_url must end with a slash.
        webview.loadUrl(getString(R.string.base_url) + "uploads/privacy_policy.html");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
