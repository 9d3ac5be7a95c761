package app.identity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ads.model.ResponseHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-opportunity ad payload cache. Stores [ResponseHolder]s keyed by
 * opportunity id, and the opportunity ids registered for each placement.
 *
 * Thread-safety: backed by `ConcurrentHashMap`s.
 */
public final class OpportunityAdCache {

    /**
     * Both maps reject null keys and values.
     */
    public final ConcurrentHashMap opportunityAds = new ConcurrentHashMap<>();
    /**
     * Maps a placement id to its opportunity ids, in insertion order.
     */
    public final ConcurrentHashMap placementOpportunities = new ConcurrentHashMap<>();

    /**
     * Stores [adObject] keyed by [opportunityId], replacing any prior
     * entry for the same opportunity.
     */
    public final void putAdObject(com.google.protobuf.ByteString opportunityId, ResponseHolder adObject) {
        Intrinsics.checkNotNullParameter(adObject, "adObject");
        // opportunityId is not checked here, but ConcurrentHashMap rejects a null key with
        // NullPointerException.
        opportunityAds.put(opportunityId, adObject);
    }

    /**
     * Appends [opportunityId] to the list keyed by [placementId],
     * creating the list on first use.
     */
    public final void addOpportunity(String placementId, com.google.protobuf.ByteString opportunityId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        ConcurrentHashMap map = placementOpportunities;
        Object list = map.get(placementId);
        if (list == null) {
            Object newList = new ArrayList();
            // putIfAbsent settles a race between first callers. The loser adopts the winner's
            // list, and its own new list is dropped.
            list = map.putIfAbsent(placementId, newList);
            if (list == null) {
                list = newList;
            }
        }
        synchronized (list) {
            ((List) list).add(opportunityId);
        }
    }

    /**
     * Returns the [ResponseHolder] previously stored under
     * [opportunityId], or null when no entry exists.
     */
    public final ResponseHolder getAdObject(com.google.protobuf.ByteString opportunityId) {
        Intrinsics.checkNotNullParameter(opportunityId, "opportunityId");
        return (ResponseHolder) opportunityAds.get(opportunityId);
    }

    /**
     * Drops the entry under [opportunityId]. Safe to call on missing
     * keys.
     */
    public final void removeAdObject(com.google.protobuf.ByteString opportunityId) {
        Intrinsics.checkNotNullParameter(opportunityId, "opportunityId");
        opportunityAds.remove(opportunityId);
    }
}
