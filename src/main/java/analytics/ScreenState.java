package analytics;

/**
 * The screen currently shown, as set by name before its record is known. It belongs to the
 * thread that created it; scheduler().checkOnThread() holds callers to that thread.
 */
public final class ScreenState {
    public String currentName;
    public ScreenRecord currentRecord;
    private final Scheduler scheduler = new Scheduler(Thread.currentThread());

    public Scheduler scheduler() {
        return scheduler;
    }

    /** The thread that screen state may be touched on. */
    public static final class Scheduler {
        private final Thread owner;

        Scheduler(Thread owner) {
            this.owner = owner;
        }

        public void checkOnThread() {
            if (Thread.currentThread() != owner) {
                throw new IllegalStateException("Screen state touched off its thread");
            }
        }
    }
}
