// Stand-in for Unity Ads (not served): the show options the app passes to UnityAds.show.
package com.unity3d.ads;

public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
