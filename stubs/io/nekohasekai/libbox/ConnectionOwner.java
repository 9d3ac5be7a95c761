/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** The owner of a connection, as PlatformInterface.findConnectionOwner answers it. */
public final class ConnectionOwner {
    private int userId;
    private String userName = "";
    private StringIterator androidPackageNames;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAndroidPackageNames(StringIterator androidPackageNames) {
        this.androidPackageNames = androidPackageNames;
    }
}
