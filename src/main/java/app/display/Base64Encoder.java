/*
 * Builds an AdEvent on demand by Base64-encoding a fixed byte array. The selector chosen at
 * construction decides which second argument the event gets.
 */
package app.display;

import android.util.Base64;

import events.AdEvent;

public final class Base64Encoder implements kotlin.jvm.functions.Function0 {
    /**
     * Value 0 maps to second argument 1 and value 1 maps to 5; any other value, negative included,
     * falls through to 6.
     */
    public final int openInBrowser;
    public final byte[] payload;

    public Base64Encoder(int i, byte[] bArr) {
        this.openInBrowser = i;
        this.payload = bArr;
    }

    @Override
    public final Object invoke() {
        switch (this.openInBrowser) {
            case 0:
                // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; every branch encodes
                // the bytes the same way.
                String encodeToString = Base64.encodeToString(this.payload, 2);
                gd.l_2.e(encodeToString, "encodeToString(...)");
                return new AdEvent(encodeToString, 1);
            case 1:
                String encodeToString2 = Base64.encodeToString(this.payload, 2);
                gd.l_2.e(encodeToString2, "encodeToString(...)");
                return new AdEvent(encodeToString2, 5);
            default:
                String encodeToString3 = Base64.encodeToString(this.payload, 2);
                gd.l_2.e(encodeToString3, "encodeToString(...)");
                return new AdEvent(encodeToString3, 6);
        }
    }
}
