/*
 * Builds an AdEvent on demand from one stored boolean; the selector sets the event's second
 * argument.
 */
package app.display;

import events.AdEvent;

public final class ResultFactory implements kotlin.jvm.functions.Function0 {
    public final boolean clickable;
    /**
     * Value 0 gives 3 and value 1 gives 7; every other value gives 4.
     */
    public final int openInBrowser;

    public ResultFactory(boolean z, int i) {
        this.openInBrowser = i;
        this.clickable = z;
    }

    @Override
    public final Object invoke() {
        switch (this.openInBrowser) {
            case 0:
                return new AdEvent(this.clickable, 3);
            case 1:
                return new AdEvent(this.clickable, 7);
            default:
                return new AdEvent(this.clickable, 4);
        }
    }
}
