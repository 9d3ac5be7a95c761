/*
 * Converts a keyset's entries into monitoring KeysetEntry records and checks that the primary key
 * appears among them. For each key it translates the status, shortens the type URL and records the
 * prefix type by name. A status it cannot map, or a primary whose ID is absent, ends in
 * IllegalStateException.
 */
package keyset;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import crypto.EntrySet;

import keys.KeyEntry;
import keys.KeyStatus;

import monitoring.Annotations;
import monitoring.KeysetEntry;

import settings.Config;

public abstract class KeysetValidator {
    public static final Config config = new Config(8);

    public static void validateKeyset(EntrySet keysetData) {
        ArrayList arrayList = new ArrayList();
        Annotations annotations = Annotations.EMPTY;
        Iterator it = ((ConcurrentMap) keysetData.entries).values().iterator();
        while (it.hasNext()) {
            for (KeyEntry key : (List<KeyEntry>) it.next()) {
                // Only ordinals 1, 2 and 3 map, to ENABLED, DISABLED and DESTROYED. Ordinal 0 or
                // anything above 3 throws, so one unmappable key fails the whole keyset.
                int ordinal = key.status.ordinal();
                KeyStatus status;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new IllegalStateException("Unknown key status");
                        }
                        status = KeyStatus.DESTROYED;
                    } else {
                        status = KeyStatus.DISABLED;
                    }
                } else {
                    status = KeyStatus.ENABLED;
                }
                int keyId = key.keyId;
                String typeUrl = key.typeUrl;
                // The prefix is 34 characters long, so
                // type.googleapis.com/google.crypto.tink.AesGcmKey is recorded as tink.AesGcmKey.
                // URLs without the prefix are kept whole.
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring(34);
                }
                arrayList.add(new KeysetEntry(status, keyId, typeUrl, key.prefixType.name()));
            }
        }
        KeyEntry primaryKey = (KeyEntry) keysetData.primary;
        Integer primaryKeyId = primaryKey != null ? Integer.valueOf(primaryKey.keyId) : null;
        try {
            // With no primary key the search is skipped. Otherwise a linear scan stops at the
            // first entry with that ID, so duplicate IDs pass, and an empty keyset that has a
            // primary throws.
            if (primaryKeyId != null) {
                int keyId2 = primaryKeyId.intValue();
                int size = arrayList.size();
                int index = 0;
                while (true) {
                    if (index >= size) {
                        throw new GeneralSecurityException("primary key ID is not present in entries");
                    }
                    KeysetEntry entry = (KeysetEntry) arrayList.get(index);
                    if (entry.keyId == keyId2) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            Collections.unmodifiableList(arrayList);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
