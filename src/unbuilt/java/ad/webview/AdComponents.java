/*
 * Groups the ad cache, id reader and other collaborators that one component needs into a single
 * holder, filled once in the constructor and only read afterwards through its final fields.
 */
package ad.webview;

import gd.Intrinsics;
import pa.GameServerIdReader;
import app.identity.AccelerometerRepository;
import app.identity.OpportunityAdCache;

public final class AdComponents {
    public final OpportunityAdCache adRepository;
    public final GameServerIdReader gameServerIdReader;
    public final ClockSource sendDiagnosticEvent;
    public final ValidateExtrasSize validateExtrasSize;
    public final AccelerometerRepository accelerometerRepository;

    /**
     * Every argument goes through checkNotNullParameter under its own parameter name, and all five
     * checks run before any field is assigned.
     */
    public AdComponents(OpportunityAdCache adRepository, GameServerIdReader gameServerIdReader, ClockSource sendDiagnosticEvent, ValidateExtrasSize validateExtrasSize, AccelerometerRepository accelerometerRepository) {
        Intrinsics.checkNotNullParameter(adRepository, "adRepository");
        Intrinsics.checkNotNullParameter(gameServerIdReader, "gameServerIdReader");
        Intrinsics.checkNotNullParameter(sendDiagnosticEvent, "sendDiagnosticEvent");
        Intrinsics.checkNotNullParameter(validateExtrasSize, "validateExtrasSize");
        Intrinsics.checkNotNullParameter(accelerometerRepository, "accelerometerRepository");

        this.adRepository = adRepository;
        this.gameServerIdReader = gameServerIdReader;
        this.sendDiagnosticEvent = sendDiagnosticEvent;
        this.validateExtrasSize = validateExtrasSize;
        this.accelerometerRepository = accelerometerRepository;
    }
}
