package analytics;

/** Holds the screen state of one analytics session. */
public final class SessionHolder {
    public final ScreenState state = new ScreenState();
}
