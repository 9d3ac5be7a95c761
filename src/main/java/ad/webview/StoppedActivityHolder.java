/*
 * Gives access to a weak reference to an activity, as the stopped-activity wrapper provides.
 */
package ad.webview;

import java.lang.ref.WeakReference;

public interface StoppedActivityHolder {
   WeakReference getActivity();
}
