package analytics;

/** A screen being shown, waiting to be reported once it ends or is replaced. */
public final class ScreenEntry {
    public final ScreenRecord record;

    public ScreenEntry(ScreenRecord record) {
        this.record = record;
    }
}
