/*
 * Converts HelloReq to and from any kotlinx.serialization format as a structure with one required
 * int element, api, at index 0. The static block creates the singleton INSTANCE and a descriptor
 * with that one element, and every method uses that descriptor. deserialize loops over element
 * indices until the decoder signals the end, records each element it sees in a bitmask, and hands
 * the mask to HelloReq's checking constructor.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;

public final class HelloReqSerializer implements GeneratedSerializer {
   @NotNull
   public static final HelloReqSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[]{(KSerializer)IntSerializer.INSTANCE};
      return serializers;
   }

   @Override
   @NotNull
   public HelloReq deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      int reading = 1;
      CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
      int api = 0;
      int seen = 0;

      // Indices may arrive in any order. A repeated api index overwrites the earlier value.
      while (reading != 0) {
         int decodeElementIndex = compositeDecoder.decodeElementIndex(getDescriptor());
         switch(decodeElementIndex) {
         // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
         case -1:
            reading = 0;
            break;
         case 0:
            api = compositeDecoder.decodeIntElement(getDescriptor(), 0);
            seen |= 1;
            break;
         default:
            // Any index other than 0, for example 1, aborts decoding.
            throw new UnknownFieldException(decodeElementIndex);
         }
      }

      compositeDecoder.endStructure(desc);
      // If api never arrived, seen is 0 and the constructor throws rather than building a request
      // with api 0.
      return new HelloReq(seen, api);
   }

   @Override
   public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
      HelloReq request = (HelloReq)value;
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
      compositeEncoder.encodeIntElement(desc, 0, request.api);
      compositeEncoder.endStructure(desc);
   }

   @Override
   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      HelloReqSerializer instance = new HelloReqSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.example.basevpn.vpn.internal.ipc.common.IpcHandshake.HelloReq", (GeneratedSerializer)instance, 1);
      // false marks api as a required element, which matches the bit the constructor checks.
      desc.addElement("api", false);
      descriptor = (SerialDescriptor)desc;
   }

   // Kotlin gives this a default body that Java does not inherit.
   @Override
   public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
