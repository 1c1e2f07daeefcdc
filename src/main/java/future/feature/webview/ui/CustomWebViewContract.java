/*
 * Contract between a web-page screen and its controller: a title and URL go in, and loading state
 * and close requests go out to listeners.
 */
package future.feature.webview.ui;

import future.commons.factory.ListenerRegistry;

public interface CustomWebViewContract extends ListenerRegistry<CustomWebViewContract.Listener> {

    void setTitle(String title);
    void loadUrl(String url);

    interface Listener {
        void setLoading(boolean isLoading);
        void onFinishRequested();
    }
}
