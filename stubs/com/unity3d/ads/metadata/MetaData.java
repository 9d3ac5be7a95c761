// Stand-in for Unity Ads (not served): the metadata store through which the app hands the SDK its
// privacy consent. Values set are kept until commit, which publishes them to committed().
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> COMMITTED = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
    }

    public synchronized boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public synchronized void commit() {
        COMMITTED.putAll(values);
    }

    /** What the SDK would have received so far. */
    public static Map<String, Object> committed() {
        return COMMITTED;
    }
}
