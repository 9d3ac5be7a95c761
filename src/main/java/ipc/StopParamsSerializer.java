/*
 * Maps StopParams to a structure with two optional elements: a nullable string operationId at
 * index 0 and a nullable long clientEpoch at index 1. deserialize sets bit 1 or 2 in seen as each
 * element arrives and passes the mask to the mask constructor of StopParams, which nulls whatever
 * was not seen. serialize writes an element only when it is non-null or the encoder asks for
 * defaults. Unless the format requests defaults, an instance with both fields null encodes as an
 * empty structure and decodes back to the same nulls.
 */
package ipc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;

public final class StopParamsSerializer implements GeneratedSerializer {
   @NotNull
   public static final StopParamsSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Both serializers are wrapped as nullable, matching the decodeNullableSerializableElement
      // calls used for indices 0 and 1.
      KSerializer[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)LongSerializer.INSTANCE)};
      return serializers;
   }

   @Override
   @NotNull
   public StopParams deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      int reading = 1;
      CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
      String operationId = null;
      Long clientEpoch = null;
      int seen = 0;

      while (reading != 0) {
         int decodeElementIndex = compositeDecoder.decodeElementIndex(getDescriptor());
         switch(decodeElementIndex) {
         // -1 ends the loop. An empty structure leaves seen at 0, which is a valid result here.
         case -1:
            reading = 0;
            break;
         case 0:
            // The value decoded so far is passed as the previous value for this element.
            operationId = (String)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 0, StringSerializer.INSTANCE, operationId);
            seen |= 1;
            break;
         case 1:
            clientEpoch = (Long)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 1, LongSerializer.INSTANCE, clientEpoch);
            seen |= 2;
            break;
         default:
            // Any index above 1 aborts decoding with UnknownFieldException.
            throw new UnknownFieldException(decodeElementIndex);
         }
      }

      compositeDecoder.endStructure(desc);
      // The arguments follow the mask constructor's order, with operationId before clientEpoch,
      // unlike the public constructor.
      return new StopParams(seen, operationId, clientEpoch);
   }

   @Override
   public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
      StopParams params = (StopParams)value;
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
      // A null operationId is skipped unless the format asks for defaults.
      boolean encodeOperationId = compositeEncoder.shouldEncodeElementDefault(desc, 0);
      String operationId = params.operationId;
      if (encodeOperationId || operationId != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, operationId);
      }

      boolean encodeClientEpoch = compositeEncoder.shouldEncodeElementDefault(desc, 1);
      Long clientEpoch = params.clientEpoch;
      // clientEpoch follows the same rule: it is written when non-null or when defaults are
      // requested.
      if (encodeClientEpoch || clientEpoch != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 1, LongSerializer.INSTANCE, clientEpoch);
      }

      compositeEncoder.endStructure(desc);
   }

   @Override
   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      StopParamsSerializer instance = new StopParamsSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.example.basevpn.vpn.internal.ipc.common.StopParams", (GeneratedSerializer)instance, 2);
      // Both elements are flagged optional, so the descriptor records no required field.
      desc.addElement("operationId", true);
      desc.addElement("clientEpoch", true);
      descriptor = (SerialDescriptor)desc;
   }

   // Kotlin gives this a default body that Java does not inherit.
   @Override
   public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
