/*
 * Returns the single shared StartParamsSerializer instance as the KSerializer for StartParams.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class StartParamsCompanion {
   @NotNull
   public final KSerializer<StartParams> serializer() {
      return (KSerializer)StartParamsSerializer.INSTANCE;
   }
}
