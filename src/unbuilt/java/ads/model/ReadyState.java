/*
 * Fieldless AdEvent subtype with a ready-made shared INSTANCE value.
 */
package ads.model;

import events.AdEvent;

public final class ReadyState extends AdEvent {
    public static final ReadyState INSTANCE = new ReadyState();
}
