/*
 * Full-screen page that loads the terms and conditions HTML from the server into a WebView, with a
 * close icon that ends the activity.
 */
package com.ralrorix.application.View.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.ralrorix.application.R;

/**
 * Shows the terms and conditions page that the server keeps beside its API.
 */
public class TermsAndConditions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        WebView webview = (WebView) findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        // The address is the base_url string resource with a fixed relative path added. That
        // resource must end where this path can follow directly.
        webview.loadUrl(getString(R.string.base_url) + "uploads/terms_and_conditions.html");
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
