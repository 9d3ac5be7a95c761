/*
 * Returns the single shared HelloReqSerializer instance as the KSerializer for HelloReq.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class HelloReqCompanion {
   @NotNull
   public final KSerializer<HelloReq> serializer() {
      return (KSerializer)HelloReqSerializer.INSTANCE;
   }
}
