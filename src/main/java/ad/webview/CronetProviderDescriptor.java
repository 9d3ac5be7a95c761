/*
 * Holds one fixed Cronet provider class name, assigned by the no-argument constructor.
 */
package ad.webview;

public final class CronetProviderDescriptor {
    public final String className;

    public CronetProviderDescriptor() {
        this.className = "org.chromium.net.impl.JavaCronetProvider";
    }
}
