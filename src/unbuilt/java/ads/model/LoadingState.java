/*
 * Fieldless AdEvent subtype offering one ready-made shared INSTANCE.
 */
package ads.model;

import events.AdEvent;

public final class LoadingState extends AdEvent {
    public static final LoadingState INSTANCE = new LoadingState();
}
