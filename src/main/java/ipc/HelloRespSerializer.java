/*
 * Converts HelloResp to and from any kotlinx.serialization format as a structure with one boolean
 * element, ok, at index 0. The static block creates the singleton INSTANCE and a one-element
 * descriptor shared by every method. deserialize loops over element indices until the decoder
 * signals the end and sets bit 0 of seen when ok arrives. serialize always writes ok, so encoded
 * output always contains it.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;

public final class HelloRespSerializer implements GeneratedSerializer {
   @NotNull
   public static final HelloRespSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[]{(KSerializer)BooleanSerializer.INSTANCE};
      return serializers;
   }

   @Override
   @NotNull
   public HelloResp deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      int reading = 1;
      CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
      boolean ok = false;
      int seen = 0;

      // Indices may arrive in any order. A repeated ok index overwrites the earlier value.
      while (reading != 0) {
         int decodeElementIndex = compositeDecoder.decodeElementIndex(getDescriptor());
         switch(decodeElementIndex) {
         // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
         case -1:
            reading = 0;
            break;
         case 0:
            ok = compositeDecoder.decodeBooleanElement(getDescriptor(), 0);
            seen |= 1;
            break;
         default:
            // Any index other than 0 aborts decoding with UnknownFieldException.
            throw new UnknownFieldException(decodeElementIndex);
         }
      }

      compositeDecoder.endStructure(desc);
      // If ok never arrived, seen is 0 and ok is still false. The mask tells HelloResp's
      // constructor which case occurred.
      return new HelloResp(seen, ok);
   }

   @Override
   public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
      HelloResp response = (HelloResp)value;
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
      compositeEncoder.encodeBooleanElement(desc, 0, response.ok);
      compositeEncoder.endStructure(desc);
   }

   @Override
   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      HelloRespSerializer instance = new HelloRespSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.example.basevpn.vpn.internal.ipc.common.IpcHandshake.HelloResp", (GeneratedSerializer)instance, 1);
      // false marks ok as a required element in the descriptor.
      desc.addElement("ok", false);
      descriptor = (SerialDescriptor)desc;
   }

   // Kotlin gives this a default body that Java does not inherit.
   @Override
   public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
