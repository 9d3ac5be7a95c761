/*
 * Maps StartParams to a three-element structure: config as a required string, operationId as an
 * optional nullable string, and clientEpoch as an optional nullable long. Decoding collects
 * elements in whatever order the decoder yields them and sets bit 1, 2 or 4 in seen for each. It
 * leaves the required-field check and the null defaults to the mask constructor of StartParams.
 * Encoding always writes config and writes each optional element only when it is non-null or the
 * encoder asks for defaults, so decoding that output restores null for any omitted field.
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

public final class StartParamsSerializer implements GeneratedSerializer {
   @NotNull
   public static final StartParamsSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The same StringSerializer serves config directly and, wrapped as nullable, operationId.
      // The array order must match descriptor indices 0 to 2.
      return new KSerializer[]{(KSerializer)stringSerializer, BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)LongSerializer.INSTANCE)};
   }

   @Override
   @NotNull
   public StartParams deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      int reading = 1;
      CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
      String config = null;
      String operationId = null;
      Long clientEpoch = null;
      int seen = 0;

      while (reading != 0) {
         int decodeElementIndex = compositeDecoder.decodeElementIndex(getDescriptor());
         // Index 0 is config, 1 is operationId and 2 is clientEpoch. Index -1 ends the structure,
         // and any other index throws.
         switch(decodeElementIndex) {
         case -1:
            reading = 0;
            break;
         case 0:
            config = compositeDecoder.decodeStringElement(getDescriptor(), 0);
            seen |= 1;
            break;
         case 1:
            // The value decoded so far is passed in as the previous value for this element.
            operationId = (String)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, operationId);
            seen |= 2;
            break;
         case 2:
            clientEpoch = (Long)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 2, LongSerializer.INSTANCE, clientEpoch);
            seen |= 4;
            break;
         default:
            throw new UnknownFieldException(decodeElementIndex);
         }
      }

      compositeDecoder.endStructure(desc);
      // Example: input containing only config gives seen = 1, so both optional fields come out
      // null.
      return new StartParams(seen, config, operationId, clientEpoch);
   }

   @Override
   public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
      StartParams params = (StartParams)value;
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
      compositeEncoder.encodeStringElement(desc, 0, params.config);
      // shouldEncodeElementDefault lets a format that encodes defaults write a null operationId
      // explicitly, instead of omitting it.
      boolean encodeOperationId = compositeEncoder.shouldEncodeElementDefault(desc, 1);
      String operationId = params.operationId;
      if (encodeOperationId || operationId != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, operationId);
      }

      // clientEpoch follows the same rule: it is written when non-null or when the format requests
      // defaults.
      boolean encodeClientEpoch = compositeEncoder.shouldEncodeElementDefault(desc, 2);
      Long clientEpoch = params.clientEpoch;
      if (encodeClientEpoch || clientEpoch != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, clientEpoch);
      }

      compositeEncoder.endStructure(desc);
   }

   @Override
   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      StartParamsSerializer instance = new StartParamsSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.example.basevpn.vpn.internal.ipc.common.StartParams", (GeneratedSerializer)instance, 3);
      // config is the only element marked required, which matches the bit-0 check in StartParams.
      desc.addElement("config", false);
      // true marks the element optional, so decoders accept input that leaves it out.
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
