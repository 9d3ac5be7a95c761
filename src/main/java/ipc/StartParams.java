/*
 * Immutable start request holding a required config string and two optional fields, operationId
 * and clientEpoch, with equality over all three. Callers use the plain constructor.
 * StartParamsSerializer uses the int-mask constructor to rebuild a decoded value, and that
 * constructor turns any optional field not marked in the mask into null.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StartParams {
   @NotNull
   public final String config;
   @Nullable
   public final String operationId;
   @Nullable
   public final Long clientEpoch;
   @NotNull
   public static final StartParamsCompanion Companion = new StartParamsCompanion();

   public StartParams(@NotNull String config, @Nullable String operationId, @Nullable Long clientEpoch) {
      this.config = config;
      this.operationId = operationId;
      this.clientEpoch = clientEpoch;
   }

   // Used by the serializer; seen0 holds one bit per decoded field.
   public StartParams(int seen0, String config, String operationId, Long clientEpoch) {
      // config is bit 0 and is required. Without it, the missing-field exception is thrown before
      // any field is assigned.
      if (1 != (seen0 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, StartParamsSerializer.INSTANCE.getDescriptor());
      }

      this.config = config;
      // The mask decides, not the argument. Example: seen0 of 5 (bits 0 and 2) keeps config and
      // clientEpoch and leaves operationId null even if a value was passed.
      if ((seen0 & 2) == 0) {
         this.operationId = null;
      } else {
         this.operationId = operationId;
      }

      if ((seen0 & 4) == 0) {
         this.clientEpoch = null;
      } else {
         this.clientEpoch = clientEpoch;
      }

   }

   @NotNull
   public String toString() {
      return "StartParams(config=" + this.config + ", operationId=" + this.operationId + ", clientEpoch=" + this.clientEpoch + ')';
   }

   public int hashCode() {
      // The hash combines fields in declaration order with a factor of 31 and treats null as 0,
      // which keeps it consistent with equals.
      int result = this.config.hashCode();
      result = result * 31 + (this.operationId == null ? 0 : this.operationId.hashCode());
      result = result * 31 + (this.clientEpoch == null ? 0 : this.clientEpoch.hashCode());
      return result;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartParams)) {
         return false;
      } else {
         StartParams that = (StartParams)other;
         if (!Intrinsics.areEqual(this.config, that.config)) {
            return false;
         } else if (!Intrinsics.areEqual(this.operationId, that.operationId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.clientEpoch, that.clientEpoch);
         }
      }
   }
}
