/*
 * Returns the single shared HelloRespSerializer instance as the KSerializer for HelloResp.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class HelloRespCompanion {
   @NotNull
   public final KSerializer<HelloResp> serializer() {
      return (KSerializer)HelloRespSerializer.INSTANCE;
   }
}
