/*
 * Runnable that calls one of two static helpers on HelpCenterWebViewInterface with a captured
 * interface and payload map; variant 0 calls b, and any other variant calls a.
 */
package helpcenter.bridge;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class WebViewBridgeTask implements Runnable {
    public final int variant;
    public final HelpCenterWebViewInterface webViewInterface;
    public final Map payload;

    /**
     * The same interface and map are handed to whichever helper run selects.
     */
    public WebViewBridgeTask(HelpCenterWebViewInterface helpCenterWebViewInterface, Map map, int i) {
        this.variant = i;
        this.webViewInterface = helpCenterWebViewInterface;
        this.payload = map;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                HelpCenterWebViewInterface.b(this.webViewInterface, this.payload);
                return;
            default:
                HelpCenterWebViewInterface.a(this.webViewInterface, this.payload);
                return;
        }
    }
}
