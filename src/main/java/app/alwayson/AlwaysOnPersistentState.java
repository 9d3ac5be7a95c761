/*
 * Immutable snapshot of the always-on setting, the last raw config text, their save times, the
 * last writer's source tag and whether legacy preferences have been migrated.
 * AlwaysOnStateSerializer reads and writes it field by field, and AlwaysOnStateFileSerializer
 * stores it as JSON text. Updates build a new instance, for example through copy$default. Each
 * field has a default (schemaVersion 1, false, 0 or null), and the no-argument constructor, the
 * mask-based constructor and the serializer's write-skipping all use the same defaults.
 */
package app.alwayson;

import hashing.StringUtils;
import support.HashHelper;

public final class AlwaysOnPersistentState {
    /**
     * The file serializer reaches AlwaysOnStateSerializer through this instance.
     */
    public static final AlwaysOnStateCompanion Companion = new AlwaysOnStateCompanion();
    public final boolean alwaysOnAllowed;
    public final long alwaysOnAllowedUpdatedAtMs;
    public final String lastRawConfig;
    public final long lastRawConfigSavedAtMs;
    public final String lastWriteSource;
    public final boolean legacyPrefsMigrationComplete;
    /**
     * Defaults to 1, not 0, both in the no-argument constructor and when the mask-based
     * constructor fills a missing value.
     */
    public final int schemaVersion;

    // Deserialization constructor: fields absent from the seen mask keep their defaults.
    public AlwaysOnPersistentState(int seenMask, int schemaVersion, boolean alwaysOnAllowed, long alwaysOnAllowedUpdatedAtMs, String lastRawConfig, long lastRawConfigSavedAtMs, String lastWriteSource, boolean legacyPrefsMigrationComplete) {
        // Mask bits follow element indices: bit 1 is index 0 (schemaVersion), bit 2 is index 1,
        // and so on up to bit 64 for index 6. Example: input holding only alwaysOnAllowed gives
        // mask 2, so schemaVersion becomes 1 even though the decoder passes 0.
        this.schemaVersion = (seenMask & 1) == 0 ? 1 : schemaVersion;
        if ((seenMask & 2) == 0) {
            this.alwaysOnAllowed = false;
        } else {
            this.alwaysOnAllowed = alwaysOnAllowed;
        }
        if ((seenMask & 4) == 0) {
            this.alwaysOnAllowedUpdatedAtMs = 0L;
        } else {
            this.alwaysOnAllowedUpdatedAtMs = alwaysOnAllowedUpdatedAtMs;
        }
        if ((seenMask & 8) == 0) {
            this.lastRawConfig = null;
        } else {
            this.lastRawConfig = lastRawConfig;
        }
        if ((seenMask & 16) == 0) {
            this.lastRawConfigSavedAtMs = 0L;
        } else {
            this.lastRawConfigSavedAtMs = lastRawConfigSavedAtMs;
        }
        if ((seenMask & 32) == 0) {
            this.lastWriteSource = null;
        } else {
            this.lastWriteSource = lastWriteSource;
        }
        if ((seenMask & 64) == 0) {
            this.legacyPrefsMigrationComplete = false;
        } else {
            this.legacyPrefsMigrationComplete = legacyPrefsMigrationComplete;
        }
    }

    public AlwaysOnPersistentState() {
        // Gives the same values as decoding an empty object, so it equals the file serializer's
        // shared default state.
        this(1, false, 0L, null, 0L, null, false);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlwaysOnPersistentState)) {
            return false;
        }
        AlwaysOnPersistentState alwaysOnPersistentState = (AlwaysOnPersistentState) obj;
        // All seven fields take part, matching hashCode; the two strings go through P3.k_2.a and
        // the primitives are compared directly.
        if (this.schemaVersion != alwaysOnPersistentState.schemaVersion || this.alwaysOnAllowed != alwaysOnPersistentState.alwaysOnAllowed || this.alwaysOnAllowedUpdatedAtMs != alwaysOnPersistentState.alwaysOnAllowedUpdatedAtMs || !P3.k_2.a(this.lastRawConfig, alwaysOnPersistentState.lastRawConfig) || this.lastRawConfigSavedAtMs != alwaysOnPersistentState.lastRawConfigSavedAtMs || !P3.k_2.a(this.lastWriteSource, alwaysOnPersistentState.lastWriteSource)) {
            return false;
        }
        return this.legacyPrefsMigrationComplete == alwaysOnPersistentState.legacyPrefsMigrationComplete;
    }


    @Override
    public final int hashCode() {
        // Combines the same seven fields that equals compares. It starts from schemaVersion times
        // 31 and ends by adding the migration flag's hash, and a null string adds 0.
        int hashCode = HashHelper.combineLong(StringUtils.combineHash(Integer.hashCode(this.schemaVersion) * 31, 31, this.alwaysOnAllowed), 31, this.alwaysOnAllowedUpdatedAtMs);
        String rawConfig = this.lastRawConfig;
        int hashCodeD = HashHelper.combineLong((hashCode + (rawConfig == null ? 0 : rawConfig.hashCode())) * 31, 31, this.lastRawConfigSavedAtMs);
        String writeSource = this.lastWriteSource;
        return Boolean.hashCode(this.legacyPrefsMigrationComplete) + ((hashCodeD + (writeSource != null ? writeSource.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "AlwaysOnPersistentState(schemaVersion=" + this.schemaVersion + ", alwaysOnAllowed=" + this.alwaysOnAllowed + ", alwaysOnAllowedUpdatedAtMs="
                + this.alwaysOnAllowedUpdatedAtMs + ", lastRawConfig=" + this.lastRawConfig + ", lastRawConfigSavedAtMs=" + this.lastRawConfigSavedAtMs + ", lastWriteSource=" + this.lastWriteSource
                + ", legacyPrefsMigrationComplete=" + this.legacyPrefsMigrationComplete + ")";
    }


    /**
     * Each set bit in mask keeps that field from the given state and ignores the matching
     * argument, while a clear bit takes the argument. Bits match the mask constructor, from 1 for
     * schemaVersion to 64 for legacyPrefsMigrationComplete. Example: mask 63 keeps the first six
     * fields and takes only the migration flag from the arguments.
     */
    public static AlwaysOnPersistentState copy$default(AlwaysOnPersistentState alwaysOnPersistentState, int schemaVersion, boolean alwaysOnAllowed, long alwaysOnAllowedUpdatedAtMs, String lastRawConfig, long lastRawConfigSavedAtMs, String lastWriteSource, boolean legacyPrefsMigrationComplete, int mask) {
        int schema = (mask & 1) != 0 ? alwaysOnPersistentState.schemaVersion : schemaVersion;
        boolean allowed = (mask & 2) != 0 ? alwaysOnPersistentState.alwaysOnAllowed : alwaysOnAllowed;
        long allowedUpdatedAtMs = (mask & 4) != 0 ? alwaysOnPersistentState.alwaysOnAllowedUpdatedAtMs : alwaysOnAllowedUpdatedAtMs;
        String rawConfig = (mask & 8) != 0 ? alwaysOnPersistentState.lastRawConfig : lastRawConfig;
        long rawConfigSavedAtMs = (mask & 16) != 0 ? alwaysOnPersistentState.lastRawConfigSavedAtMs : lastRawConfigSavedAtMs;
        String writeSource = (mask & 32) != 0 ? alwaysOnPersistentState.lastWriteSource : lastWriteSource;
        boolean migrationComplete = (mask & 64) != 0 ? alwaysOnPersistentState.legacyPrefsMigrationComplete : legacyPrefsMigrationComplete;
        alwaysOnPersistentState.getClass();
        return new AlwaysOnPersistentState(schema, allowed, allowedUpdatedAtMs, rawConfig, rawConfigSavedAtMs, writeSource, migrationComplete);
    }


    /**
     * Stores every argument as given, with no defaulting and no checks.
     */
    public AlwaysOnPersistentState(int schemaVersion, boolean alwaysOnAllowed, long alwaysOnAllowedUpdatedAtMs, String lastRawConfig, long lastRawConfigSavedAtMs, String lastWriteSource, boolean legacyPrefsMigrationComplete) {
        this.schemaVersion = schemaVersion;
        this.alwaysOnAllowed = alwaysOnAllowed;
        this.alwaysOnAllowedUpdatedAtMs = alwaysOnAllowedUpdatedAtMs;
        this.lastRawConfig = lastRawConfig;
        this.lastRawConfigSavedAtMs = lastRawConfigSavedAtMs;
        this.lastWriteSource = lastWriteSource;
        this.legacyPrefsMigrationComplete = legacyPrefsMigrationComplete;
    }

}
