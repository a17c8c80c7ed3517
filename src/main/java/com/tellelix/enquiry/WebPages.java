/*
 * Loads a help page into a WebView, using the help_url value from DataCacheManager when it is
 * non-empty and a built-in address otherwise. onCreate configures settings and installs a
 * WebViewClient before calling loadUrl, so every page event reaches the client. The client shares
 * the mPageFailed flag across its callbacks: onPageStarted clears it, onReceivedError sets it for
 * main-frame errors, and onPageFinished reads it to decide whether the note is hidden.
 */
package com.tellelix.enquiry;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Shows the help page in a WebView. The note stays visible until a page finishes loading, and
 * stays up with the error text if the page itself failed to load.
 */
public class WebPages extends AppCompatActivity {

    private WebView mWebView;

    private SpinKitView progress;
    private String url;
    private TextView mNote;
    /**
     * True once the current top-level page load has reported an error; reset at the start of each
     * load.
     */
    private boolean mPageFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pages);

        setTitle(Html.fromHtml("<font color='#000000'>Help</font>"));

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progress = findViewById(R.id.progress_bar);
        mNote = findViewById(R.id.txt_note);
        mNote.setVisibility(View.VISIBLE);

        mWebView = findViewById(R.id.web_view);
        url = "https://www.help-portal.example/contactus/ContactUsEnqApp";
        final String help = DataCacheManager.getInstance(this).getData("help_url");

        // A null or empty cached value keeps the default address.
        if (help != null && !help.isEmpty()) {
            url = help;
        }

        // setupViews must run before loadUrl so the WebViewClient and JavaScript setting are in
        // place for the first page.
        setupWebView();
        setupViews();

        loadUrl();
    }

    private void loadUrl() {

        // With no active network nothing is loaded, so the spinner shown in setupViews and the
        // note stay on screen.
        if (isNetworkConnected()) {
            if (url != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    private void setupViews() {
        progress.setVisibility(View.VISIBLE);

        // JavaScript must be on for the configureMobile call made after each page finishes.
        mWebView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true); // enable cookies
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads defer to the default, which returns false, so the WebView itself
                // follows link clicks.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors mark the page failed; a failed subresource still shows
                // the note text, but onPageFinished hides it again.
                if (request.isForMainFrame()) {
                    mPageFailed = true;
                }
                progress.setVisibility(View.GONE);
                mNote.setVisibility(View.VISIBLE);
                mNote.setText("No url response found");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPageFailed = false;
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
                // Calls a configureMobile function defined by the loaded page once it has finished
                // loading.
                view.loadUrl("javascript:configureMobile()");
                if (!mPageFailed) {
                    mNote.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupWebView() {
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts any non-null active network as connected, without checking that it can reach the
        // internet.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Up and Back both finish the activity, so pages visited inside the WebView are not stepped
     * back through.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return (true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
