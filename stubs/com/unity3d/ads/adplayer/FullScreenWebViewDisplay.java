// Stand-in for Unity Ads (not served): the SDK's full-screen ad activity. The app's merged lambda
// reads its static field C (an R8 name in the minified SDK) only to load the class.
package com.unity3d.ads.adplayer;

import android.app.Activity;

public class FullScreenWebViewDisplay extends Activity {
    public static int C;
}
