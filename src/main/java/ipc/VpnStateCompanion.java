/*
 * Returns the single shared VpnStateSerializer instance as the KSerializer for VpnState2.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class VpnStateCompanion {
   @NotNull
   public final KSerializer<VpnState2> serializer() {
      return (KSerializer)VpnStateSerializer.INSTANCE;
   }
}
