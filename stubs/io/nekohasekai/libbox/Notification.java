/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** A notification the engine asks the platform to show. */
public final class Notification {
    private final String title;

    Notification(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
