package endpoint;

import com.alsazo.app.data.api.EndpointManifest;
import com.alsazo.app.data.api.ManifestStore;

import kotlin.jvm.functions.Function0;

/**
 * The lambdas over the endpoint store that the API's OkHttpClient is built with, merged into one
 * class: kind 0 is handed to the endpoint interceptor and kind 1 to the DNS (BootstrapDns reads
 * manifestStore directly). Both give the store's current manifest, or null before one is known.
 */
public final class EndpointLambda implements Function0<EndpointManifest> {
    public final int kind;
    public final ManifestStore manifestStore;

    public EndpointLambda(ManifestStore manifestStore, int kind) {
        this.kind = kind;
        this.manifestStore = manifestStore;
    }

    @Override
    public final EndpointManifest invoke() {
        // Both kinds read the same volatile field.
        return this.manifestStore.manifest;
    }
}
