/*
 * Shows a web page with a title bar and a close button, and reports the page's state to registered
 * listeners. The constructor inflates the layout and then configures the WebView in initWebView,
 * which uses the bound view fields, so they must be set by the time it runs. Page start and page
 * finish switch the loading flag on every listener, and an HTTP error on the main frame also
 * clears it. Three events ask listeners to finish: tapping close, history reaching the shop home
 * URL, and a finished page whose URL contains the order-detail path.
 */
package future.feature.webview.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;

import in.pkd.easyday.futuregroup.R;

@SuppressLint("SetJavaScriptEnabled")
public class RealCustomWebView extends ListenerBase<CustomWebViewContract.Listener> implements CustomWebViewContract{

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.custom_web_view)
    WebView customWebView;


    public RealCustomWebView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to false, the parent only supplies layout parameters and the root
        // is not added to it here.
        View root = inflater.inflate(R.layout.fragment_custom_web_view, parent, false);
        setRootView(root);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The method reference is cast to DebounceClickListener so the lambda implements that
        // interface; every close tap then goes through onCloseClicked.
        ivClose.setOnClickListener((DebounceClickListener) this::onCloseClicked);

        WebSettings webSettings = customWebView.getSettings();
        // JavaScript and DOM storage are switched on for the loaded pages, and multiple-window
        // support is switched off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDomStorageEnabled(true);

        customWebView.setWebChromeClient(new WebChromeClient());
        // This client turns page lifecycle events into listener callbacks; it is the only place
        // where loading state and automatic finish requests come from.
        customWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                for (Listener listener : getListeners()) {
                    listener.setLoading(true);
                }
            }
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Reaching the shop home page closes the web view
                if("https://shop.retail.example/".equalsIgnoreCase(view.getUrl()))
                {
                    customWebView.stopLoading();
                    for (Listener listener : getListeners()) {
                        listener.onFinishRequested();
                    }
                }
                // The superclass is called in both cases, whether or not the home URL matched.
                super.doUpdateVisitedHistory(view, url, isReload);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Loading is cleared on every finish, including the order-detail case below,
                // before any finish request is sent.
                super.onPageFinished(view, url);
                for (Listener listener : getListeners()) {
                    listener.setLoading(false);
                }
                // This is a substring test, so the marker matches anywhere in the URL, for example
                // with a prefix in front of it or a query string after it.
                if(url.contains("retailapp://view/order_detail/")) {
                    for (Listener listener : getListeners()) {
                        listener.onFinishRequested();
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // isForMainFrame needs API 21, which is why there is a version guard. Errors on
                // subresources, such as an image, leave the loading flag unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request != null && request.isForMainFrame()) {
                        for (Listener listener : getListeners()) {
                            listener.setLoading(false);
                        }
                    }
                }

            }
        });

    }

    /**
     * Each close tap is sent as a finish request to every registered listener.
     */
    private void onCloseClicked(View view) {
        for (Listener listener : getListeners()) {
            listener.onFinishRequested();
        }
    }


    @Override
    public void setTitle(String title) {
        // A null or empty title is ignored, so the text shown before stays in place.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);

    }

    @Override
    public void loadUrl(String url) {
        // The URL is passed straight to the WebView; progress then comes back through the client
        // callbacks set up in initWebView.
        customWebView.loadUrl(url);
    }

}
