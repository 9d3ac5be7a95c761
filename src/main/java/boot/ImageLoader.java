package boot;

/**
 * The device boot count seen at process start. UnblockApp records it once per process: the count
 * the previous process start stored, and whether this start has stored its own.
 */
public final class ImageLoader {
    /** Set once the current boot count is stored for this process. */
    public static boolean bootCountRecorded;
    /** The boot count stored by the previous process start; null on the first start. */
    public static Integer previousBootCount;

    private ImageLoader() {
    }
}
