/*
 * Keeps campaigns in a map held by a state flow. Readers see whichever map is current, and writers
 * publish a whole replacement map. getCampaign and putCampaign both key by the string form of the
 * opportunity id. markCampaignAsShown reads the stored campaign, rebuilds it with a fresh
 * foreground duration, and writes it back through putCampaign. buildCampaignsSnapshot reads the
 * current values once and sorts them into the two lists of a CampaignState proto.
 */
package app.identity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import ads.events.Campaign;
import ads.events.CampaignBuilder;
import ads.events.CampaignState;
import ads.events.ForegroundDurationMessage;

import ad.webview.ForegroundDurationProvider;

import collections.EmptyMap;
import collections.MapUtils;
import flows.FlowUtils;
import flows.MutableStateFlow;
import runtime.Intrinsics;
import tuples.Pair;

/**
 * Store for the per-opportunity campaigns, keyed by the UTF-8 form of the
 * opportunity id.
 *
 * Backed by [MutableStateFlow]<[Map]>. Each [putCampaign] /
 * [markCampaignAsShown] call publishes a new map instance through a
 * compare-and-set retry loop. [buildCampaignsSnapshot] splits the stored
 * campaigns into shown and loaded lists.
 */
public final class CampaignStore {

    public final ForegroundDurationProvider sharedDataTimestamps;

    public final MutableStateFlow campaignsState;

    public CampaignStore(ForegroundDurationProvider sharedDataTimestamps) {
        Intrinsics.checkNotNullParameter(sharedDataTimestamps, "getSharedDataTimestamps");
        this.sharedDataTimestamps = sharedDataTimestamps;
        // The store starts from the shared empty map, so lookups before any put return null.
        this.campaignsState = FlowUtils.mutableStateFlow(EmptyMap.INSTANCE);
    }

    public final Campaign getCampaign(com.google.protobuf.h_2 opportunityId) {
        Intrinsics.checkNotNullParameter(opportunityId, "opportunityId");
        // putCampaign converts the id with this same call, and the two must stay identical for
        // lookups to match.
        String key = opportunityId.q(com.google.protobuf.f0.a);
        return (Campaign) ((Map) this.campaignsState.getValue()).get(key);
    }

    public final CampaignState buildCampaignsSnapshot() {
        // The map is read once, so a put that races with the loop below does not change this
        // snapshot.
        Iterable campaigns = (Iterable) ((Map) this.campaignsState.getValue()).values();
        ArrayList shown = new ArrayList();
        ArrayList loaded = new ArrayList();
        for (Object elem : campaigns) {
            // Each campaign lands in exactly one list, and order within each list follows the
            // map's iteration order.
            if (((Campaign) elem).isShown()) {
                shown.add(elem);
            }
            else {
                loaded.add(elem);
            }
        }
        com.google.protobuf.w_2 targetCampaigns = CampaignState.newBuilder();
        Intrinsics.checkNotNullExpressionValue(targetCampaigns, "newBuilder(...)");
        // The unmodifiable views here serve only the null check and are discarded; they do not
        // affect what is added.
        Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableList(((CampaignState) targetCampaigns.u).getShownCampaignsList()), "getShownCampaignsList(...)");
        targetCampaigns.c();
        CampaignState.addAllShownCampaigns((CampaignState) targetCampaigns.u, shown);
        Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableList(((CampaignState) targetCampaigns.u).getLoadedCampaignsList()), "getLoadedCampaignsList(...)");
        targetCampaigns.c();
        CampaignState.addAllLoadedCampaigns((CampaignState) targetCampaigns.u, loaded);
        // An empty store yields a CampaignState with both lists empty.
        return (CampaignState) targetCampaigns.a();
    }

    public final void putCampaign(com.google.protobuf.h_2 opportunityId, Campaign campaign) {
        Intrinsics.checkNotNullParameter(opportunityId, "opportunityId");
        MutableStateFlow flow = this.campaignsState;
        while (true) {
            // Each pass rereads the current map and builds the next one from it. If another writer
            // published in between, compareAndSet fails and the loop retries against the newer
            // map, so concurrent puts are not lost.
            Object current = flow.getValue();
            Map map = (Map) current;
            String key = opportunityId.q(com.google.protobuf.f0.a);
            Map next = MapUtils.plus(map, new Pair(key, campaign));
            if (flow.compareAndSet(current, next)) return;
        }
    }

    public final void markCampaignAsShown(com.google.protobuf.h_2 opportunityId) {
        Intrinsics.checkNotNullParameter(opportunityId, "opportunityId");
        // An unknown id is ignored and nothing is written.
        com.google.protobuf.y_2 proto = getCampaign(opportunityId);
        if (proto != null) {
            CampaignBuilder builder = (CampaignBuilder) proto.y();
            ForegroundDurationMessage foregroundDuration = this.sharedDataTimestamps.createForegroundDuration();
            builder.c();
            Campaign.setForegroundDuration((Campaign) builder.u, foregroundDuration);
            // The lookup and this write are separate steps, so a put for the same id between them
            // is replaced by this rebuilt campaign.
            putCampaign(opportunityId, (Campaign) builder.a());
        }
    }
}
