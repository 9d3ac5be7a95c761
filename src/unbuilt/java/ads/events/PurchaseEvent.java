/*
 * Protobuf lite message for a purchase. It holds two device-info sub-messages, store, origin and
 * store-kit values kept as ints, two strings, a repeated TransactionData list and raw receipt
 * bytes. Static helpers write fields directly on a given instance, and only the two sub-message
 * setters also record presence in bitField0_. j supplies the schema, new instances, builders, the
 * default instance and a lazily created shared parser to the runtime.
 */
package ads.events;

import com.google.protobuf.b_2;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.g1_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.List;
import util.HashUtils;

public final class PurchaseEvent extends GeneratedMessageLite {
    public static final int APP_STORE_FIELD_NUMBER = 3;
    public static final int CUSTOM_STORE_FIELD_NUMBER = 4;
    public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 2;
    private static final PurchaseEvent DEFAULT_INSTANCE = new PurchaseEvent();
    public static final int GOOGLE_PLAY_BILLING_LIBRARY_VERSION_FIELD_NUMBER = 8;
    public static final int ORIGIN_FIELD_NUMBER = 6;
    private static volatile Parser PARSER = null;
    public static final int RECEIPT_FIELD_NUMBER = 9;
    public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 1;
    public static final int STORE_KIT_VERSION_FIELD_NUMBER = 7;
    public static final int TRANSACTION_DATA_FIELD_NUMBER = 5;
    private int appStore_;
    /**
     * Presence bits for the sub-messages: 1 marks staticDeviceInfo_ and 2 marks
     * dynamicDeviceInfo_, so a message with both set holds 3.
     */
    private int bitField0_;
    private DynamicDeviceInfo dynamicDeviceInfo_;
    private int origin_;
    private StaticDeviceInfo staticDeviceInfo_;
    private int storeKitVersion_;
    /**
     * String, list and bytes fields start at shared empty values rather than null.
     */
    private String customStore_ = "";
    private ProtobufList transactionData_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    private String googlePlayBillingLibraryVersion_ = "";
    private ByteString receipt_ = com.google.protobuf.ByteString.EMPTY;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PurchaseEvent.class, DEFAULT_INSTANCE);
    }

    public static void setDynamicDeviceInfo(PurchaseEvent purchaseEvent, DynamicDeviceInfo dynamicDeviceInfo) {
        // Calling getClass() throws NullPointerException for a null message before any field
        // changes. The info argument itself is not checked and may be stored as null.
        purchaseEvent.getClass();
        purchaseEvent.dynamicDeviceInfo_ = dynamicDeviceInfo;
        purchaseEvent.bitField0_ |= 2;
    }

    public static AssetBuilder newBuilder() {
        return (AssetBuilder) DEFAULT_INSTANCE.i();
    }

    public static void setStaticDeviceInfo(PurchaseEvent purchaseEvent, StaticDeviceInfo staticDeviceInfo) {
        // Same pattern as setDynamicDeviceInfo, but it sets bit 1 instead of bit 2.
        purchaseEvent.getClass();
        purchaseEvent.staticDeviceInfo_ = staticDeviceInfo;
        purchaseEvent.bitField0_ |= 1;
    }

    public final List getTransactionDataList() {
        return this.transactionData_;
    }

    @Override
    public final Object j(int i) {
        switch (HashUtils.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names follow bitField0_ in field-number order 1 through 9, with
                // TransactionData.class placed right after transactionData_ to give the list's
                // element type. Changing the order would bind values to the wrong fields.
                return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "staticDeviceInfo_", "dynamicDeviceInfo_", "appStore_", "customStore_", "transactionData_", TransactionData.class, "origin_", "storeKitVersion_", "googlePlayBillingLibraryVersion_", "receipt_"});
            case 3:
                return new PurchaseEvent();
            case 4:
                return new AssetBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PurchaseEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Stores the Google Play wire number directly. Unlike the sub-message setters, this sets no
     * presence bit.
     */
    public static void setGooglePlayAppStore(PurchaseEvent purchaseEvent) {
        purchaseEvent.getClass();
        purchaseEvent.appStore_ = StoreType.STORE_TYPE_GOOGLE_PLAY.a();
    }

    public static void addAllTransactionData(PurchaseEvent purchaseEvent, Iterable iterable) {
        // Copy an immutable list before adding to it
        if (!((b_2) purchaseEvent.transactionData_).t) {
            // mutableCopy keeps the existing entries, so data added by earlier calls survives.
            purchaseEvent.transactionData_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(purchaseEvent.transactionData_);
        }
        // Elements are appended in iteration order after any entries already in the list.
        com.google.protobuf.AbstractMessageLite.addAll(iterable, purchaseEvent.transactionData_);
    }

    public static void setOrigin(PurchaseEvent purchaseEvent, Origin origin) {
        purchaseEvent.getClass();
        // The enum's a() supplies the stored int, and no presence bit is recorded.
        purchaseEvent.origin_ = origin.a();
    }

    public static void setGooglePlayBillingLibraryVersion(PurchaseEvent purchaseEvent, String str) {
        purchaseEvent.getClass();
        // The string is stored exactly as given, with no presence bit.
        purchaseEvent.googlePlayBillingLibraryVersion_ = str;
    }
}
