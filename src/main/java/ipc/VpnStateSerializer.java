/*
 * Converts VpnState2 to and from an eleven-element structure. Element 0, state, is a
 * ConnectionState whose serializer comes from VpnState2.childSerializers, a lazily built array
 * that childSerializers, deserialize and serialize all read. sinceMs at index 1 is the other
 * required element. Indices 2 to 10 are optional longs, booleans, and nullable strings or
 * booleans. deserialize reads elements in any order, records each in an 11-bit seen mask, and
 * passes the mask with all values to the mask constructor of VpnState2. serialize writes state and
 * sinceMs unconditionally before handling the optional elements.
 */
package ipc;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;

public final class VpnStateSerializer implements GeneratedSerializer {
   @NotNull
   public static final VpnStateSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Only index 0 comes from the lazy array, and getValue builds that serializer on first use.
      // The other ten serializers are fixed, and their order must match descriptor indices 1 to
      // 10.
      Lazy[] lazySerializers = VpnState2.childSerializers;
      KSerializer[] serializers = new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), (KSerializer)LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)LongSerializer.INSTANCE, (KSerializer)LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)BooleanSerializer.INSTANCE), (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)};
      return serializers;
   }

   @Override
   @NotNull
   public VpnState2 deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      Lazy[] lazySerializers = VpnState2.childSerializers;
      int reading = 1;
      CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
      // Each local starts at null, 0 or false. These starting values reach VpnState2 for any
      // element the input lacks, and the mask tells the constructor which elements those are.
      ConnectionState state = null;
      long sinceMs = 0L;
      String sessionId = null;
      long version = 0L;
      long epoch = 0L;
      Boolean alwaysOn = null;
      Boolean lockdownEnabled = null;
      boolean startedBySystem = false;
      boolean alwaysOnAllowed = false;
      String startBlockedReason = null;
      String disconnectReason = null;
      // Bit n of seen stands for element n. Example: reading state, sinceMs and epoch gives 1 + 2
      // + 16 = 19.
      int seen = 0;

      while(reading != 0) {
         int decodeElementIndex = compositeDecoder.decodeElementIndex(getDescriptor());
         switch(decodeElementIndex) {
         case -1:
            reading = 0;
            break;
         case 0:
            // The enum value is decoded with the lazily created serializer at index 0, the same
            // one serialize uses, and the current value is passed as the previous one.
            state = (ConnectionState)compositeDecoder.decodeSerializableElement(getDescriptor(), 0, (KSerializer)lazySerializers[0].getValue(), state);
            seen |= 1;
            break;
         case 1:
            sinceMs = compositeDecoder.decodeLongElement(getDescriptor(), 1);
            seen |= 2;
            break;
         case 2:
            // Each nullable element is decoded with its nullable form, with the value decoded so
            // far passed in as the previous value.
            sessionId = (String)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, sessionId);
            seen |= 4;
            break;
         case 3:
            version = compositeDecoder.decodeLongElement(getDescriptor(), 3);
            seen |= 8;
            break;
         case 4:
            epoch = compositeDecoder.decodeLongElement(getDescriptor(), 4);
            seen |= 16;
            break;
         case 5:
            alwaysOn = (Boolean)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 5, BooleanSerializer.INSTANCE, alwaysOn);
            seen |= 32;
            break;
         case 6:
            lockdownEnabled = (Boolean)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 6, BooleanSerializer.INSTANCE, lockdownEnabled);
            seen |= 64;
            break;
         case 7:
            // startedBySystem and alwaysOnAllowed are plain booleans, so a JSON-style null here
            // would fail instead of becoming null.
            startedBySystem = compositeDecoder.decodeBooleanElement(getDescriptor(), 7);
            seen |= 128;
            break;
         case 8:
            alwaysOnAllowed = compositeDecoder.decodeBooleanElement(getDescriptor(), 8);
            seen |= 256;
            break;
         case 9:
            startBlockedReason = (String)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 9, StringSerializer.INSTANCE, startBlockedReason);
            seen |= 512;
            break;
         case 10:
            disconnectReason = (String)compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 10, StringSerializer.INSTANCE, disconnectReason);
            seen |= 1024;
            break;
         default:
            // Any index above 10 aborts decoding with UnknownFieldException.
            throw new UnknownFieldException(decodeElementIndex);
         }
      }

      compositeDecoder.endStructure(desc);
      // The argument order follows the descriptor indices 0 to 10, after the mask.
      return new VpnState2(seen, state, sinceMs, sessionId, version, epoch, alwaysOn, lockdownEnabled, startedBySystem, alwaysOnAllowed, startBlockedReason, disconnectReason);
   }

   // Optional fields are written only when they differ from their defaults or the format asks for defaults.
   @Override
   public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
      VpnState2 vpnState = (VpnState2)value;
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
      // state and sinceMs are written unconditionally, which matches their required flags in the
      // descriptor.
      compositeEncoder.encodeSerializableElement(desc, 0, (KSerializer)VpnState2.childSerializers[0].getValue(), vpnState.state);
      compositeEncoder.encodeLongElement(desc, 1, vpnState.sinceMs);
      boolean encodeSessionId = compositeEncoder.shouldEncodeElementDefault(desc, 2);
      String sessionId = vpnState.sessionId;
      // For a nullable element, the value is skipped only when it is null.
      if (encodeSessionId || sessionId != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, sessionId);
      }

      boolean encodeVersion = compositeEncoder.shouldEncodeElementDefault(desc, 3);
      long version = vpnState.version;
      // For version the tested default is 0. Example: version 3 is always written, while version 0
      // is written only when the format requests defaults.
      if (encodeVersion || version != 0L) {
         compositeEncoder.encodeLongElement(desc, 3, version);
      }

      boolean encodeEpoch = compositeEncoder.shouldEncodeElementDefault(desc, 4);
      long epoch = vpnState.epoch;
      // epoch uses the same zero test as version.
      if (encodeEpoch || epoch != 0L) {
         compositeEncoder.encodeLongElement(desc, 4, epoch);
      }

      boolean encodeAlwaysOn = compositeEncoder.shouldEncodeElementDefault(desc, 5);
      Boolean alwaysOn = vpnState.alwaysOn;
      if (encodeAlwaysOn || alwaysOn != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, alwaysOn);
      }

      boolean encodeLockdownEnabled = compositeEncoder.shouldEncodeElementDefault(desc, 6);
      Boolean lockdownEnabled = vpnState.lockdownEnabled;
      if (encodeLockdownEnabled || lockdownEnabled != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, lockdownEnabled);
      }

      boolean encodeStartedBySystem = compositeEncoder.shouldEncodeElementDefault(desc, 7);
      boolean startedBySystem = vpnState.startedBySystem;
      // For the plain booleans the tested default is false, so only true is written when defaults
      // are not requested.
      if (encodeStartedBySystem || startedBySystem) {
         compositeEncoder.encodeBooleanElement(desc, 7, startedBySystem);
      }

      boolean encodeAlwaysOnAllowed = compositeEncoder.shouldEncodeElementDefault(desc, 8);
      boolean alwaysOnAllowed = vpnState.alwaysOnAllowed;
      if (encodeAlwaysOnAllowed || alwaysOnAllowed) {
         compositeEncoder.encodeBooleanElement(desc, 8, alwaysOnAllowed);
      }

      boolean encodeStartBlockedReason = compositeEncoder.shouldEncodeElementDefault(desc, 9);
      String startBlockedReason = vpnState.startBlockedReason;
      // The two reason strings use the null test, the same as sessionId.
      if (encodeStartBlockedReason || startBlockedReason != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, startBlockedReason);
      }

      boolean encodeDisconnectReason = compositeEncoder.shouldEncodeElementDefault(desc, 10);
      String disconnectReason = vpnState.disconnectReason;
      if (encodeDisconnectReason || disconnectReason != null) {
         compositeEncoder.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, disconnectReason);
      }

      compositeEncoder.endStructure(desc);
   }

   @Override
   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      VpnStateSerializer instance = new VpnStateSerializer();
      INSTANCE = instance;
      // The element count of 11 must match the addElement calls below and the seen bits up to
      // 1024.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.example.basevpn.vpn.internal.ipc.common.VpnState", (GeneratedSerializer)instance, 11);
      // state and sinceMs are the only elements marked required, and every element after them is
      // optional.
      desc.addElement("state", false);
      desc.addElement("sinceMs", false);
      desc.addElement("sessionId", true);
      desc.addElement("version", true);
      desc.addElement("epoch", true);
      desc.addElement("alwaysOn", true);
      desc.addElement("lockdownEnabled", true);
      desc.addElement("startedBySystem", true);
      desc.addElement("alwaysOnAllowed", true);
      desc.addElement("startBlockedReason", true);
      desc.addElement("disconnectReason", true);
      descriptor = (SerialDescriptor)desc;
   }

   // Kotlin gives this a default body that Java does not inherit.
   @Override
   public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
