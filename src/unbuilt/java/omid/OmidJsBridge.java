/*
 * Builds a JavaScript call to a method on window.omidBridge and runs it in a WebView, guarded so
 * that it does nothing when the page has no bridge. Each argument is rendered as null, as raw text
 * for strings starting with "{", as a quoted string otherwise, or through String.valueOf. The
 * script runs directly when already on the WebView's looper or when the view has no handler.
 * Otherwise it is posted to the view's handler through BridgeScriptRunnable.
 */
package omid;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import jsbridge.BridgeScriptRunnable;

public final class OmidJsBridge {
	
    public final static OmidJsBridge INSTANCE = new OmidJsBridge();

    public final void callBridgeMethod(WebView webView, String methodName, final Object... args) {
        if (webView == null) {
            return;
        }

        StringBuilder sb = new StringBuilder(128);
        sb.append("if(window.omidBridge!==undefined){")
                .append("omidBridge.")
                .append(methodName)
                .append("(");
        if (args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                      sb.append("null");
                } else if (arg instanceof String) {
                    String argString = arg.toString();
                    // A string starting with "{" is inserted unquoted, so it reaches the page as
                    // an object literal instead of as text.
                    if (argString.startsWith("{")) {
                        sb.append(argString);
                    } else {
                        sb.append('\"');
                        sb.append(argString);
                        sb.append('\"');
                    }
                } else {
                    sb.append(String.valueOf(arg));
                }
                sb.append(",");
            }
            // Drops the trailing comma. For example, args ("foregrounded", "s1") yield
            // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded","s1")}.
            sb.setLength(sb.length() - 1);
        }
        sb.append(")}");
        final String script = sb.toString();
        final Handler handler = webView.getHandler();
        // WebView calls belong on the view's own thread, so calls from other threads are posted
        // there. A null handler falls through to a direct call on the current thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new BridgeScriptRunnable(this, webView, script));
            return;
        }
        evaluateScript(webView, script);
    }

    public static void evaluateScript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        try {
            webView.evaluateJavascript(script, null);
        } catch (IllegalStateException e) {
            webView.loadUrl("javascript: " + script);
        }
    }
}
