/*
 * Records once, at class load, whether the Unity player class can be loaded; a
 * ClassNotFoundException leaves the flag false.
 */
package ads.support;

public abstract class UnityPlayerDetector {
     public static final boolean isUnityPlayerPresent ;

    static {
        boolean present = false;
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            present = true;
        } catch (ClassNotFoundException ignored) {
        }
        isUnityPlayerPresent = present;

    }
}
