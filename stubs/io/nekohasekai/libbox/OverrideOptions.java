/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** Per-start overrides of the config: the split-tunnel package lists replace the tun inbound's. */
public final class OverrideOptions {
    private StringIterator includePackage;
    private StringIterator excludePackage;

    public StringIterator getIncludePackage() {
        return includePackage;
    }

    public void setIncludePackage(StringIterator includePackage) {
        this.includePackage = includePackage;
    }

    public StringIterator getExcludePackage() {
        return excludePackage;
    }

    public void setExcludePackage(StringIterator excludePackage) {
        this.excludePackage = excludePackage;
    }
}
