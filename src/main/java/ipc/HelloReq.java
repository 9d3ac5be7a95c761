/*
 * Immutable handshake request that carries one int, api, with equality and hashing based on that
 * value. Its serializer is reached through Companion.
 */
package ipc;

import kotlinx.serialization.internal.PluginExceptionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelloReq {
   public final int api;
   @NotNull
   public static final HelloReqCompanion Companion = new HelloReqCompanion();

   public HelloReq(int api) {
      this.api = api;
   }

   // Used by the serializer; seen0 holds one bit per decoded field.
   public HelloReq(int seen0, int api) {
      // Bit 0 of seen0 marks api as decoded. Without that bit, this constructor throws the
      // missing-field exception instead of defaulting api to 0.
      if (1 != (seen0 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, HelloReqSerializer.INSTANCE.getDescriptor());
      }

      this.api = api;
   }

   @NotNull
   public String toString() {
      return "HelloReq(api=" + this.api + ')';
   }

   public int hashCode() {
      return Integer.hashCode(this.api);
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof HelloReq) ? false : this.api == ((HelloReq)other).api;
      }
   }
}
