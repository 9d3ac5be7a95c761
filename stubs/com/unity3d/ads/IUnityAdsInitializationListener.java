// Stand-in for Unity Ads (not served): the SDK's initialisation listener, as the app implements it.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
