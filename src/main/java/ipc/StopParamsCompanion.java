/*
 * Returns the single shared StopParamsSerializer instance as the KSerializer for StopParams.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class StopParamsCompanion {
   @NotNull
   public final KSerializer<StopParams> serializer() {
      return (KSerializer)StopParamsSerializer.INSTANCE;
   }
}
