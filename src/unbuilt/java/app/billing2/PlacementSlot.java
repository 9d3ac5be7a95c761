/*
 * Immutable pairing of a StopContinuation source with an integer position.
 */
package app.billing2;

public final class PlacementSlot {
    public final int position;
    public final StopContinuation source;

    public PlacementSlot(StopContinuation source, int position) {
        this.position = position;
        this.source = source;
    }
}
