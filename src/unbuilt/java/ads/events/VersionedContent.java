/*
 * Carries an int version_ (field 1) and an h_2 content_ (field 2), and registers one shared
 * default instance with y_2 at class load. Static setters write the fields of a message passed in,
 * and newBuilder obtains a VersionedContentBuilder from the default instance. j answers the base
 * class by index, just as in AdMobConfig, building its parser on first request under a class lock.
 */
package ads.events;

import com.google.protobuf.c1_2;
import com.google.protobuf.g1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import util.HashUtils;

public final class VersionedContent extends y_2 {
   public static final int CONTENT_FIELD_NUMBER = 2;
   private static volatile c1_2 PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private static final VersionedContent DEFAULT_INSTANCE = new VersionedContent();
   private int version_;
   /**
    * Starts as h_2.u rather than null, so a new message always holds a content value.
    */
   private h_2 content_ = h_2.u;

   static {
      y_2.w(VersionedContent.class, DEFAULT_INSTANCE);
   }

   public static void setContent(VersionedContent message, h_2 content) {
      // The getClass calls throw NullPointerException for a null message or content before
      // anything is written.
      message.getClass();
      content.getClass();
      message.content_ = content;
   }

   public static VersionedContentBuilder newBuilder() {
      // The cast expects a VersionedContentBuilder, the type that case 4 of j creates.
      return (VersionedContentBuilder)DEFAULT_INSTANCE.i();
   }

   public static void setVersion(VersionedContent message, int version) {
      // No check is made, so any int, including zero or a negative value, is stored as is.
      message.version_ = version;
   }

   // Dispatches the generated-message operations by their ordinal.
   @Override
   public final Object j(int method) {
      VersionedContent instance;
      switch (HashUtils.ordinalOf(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            // The names follow declaration order, version_ then content_, which matches field
            // numbers 1 and 2.
            Object[] objects = new Object[]{"version_", "content_"};
            instance = DEFAULT_INSTANCE;
            return new g1_2(instance, "", objects);
         case 3:
            return new VersionedContent();
         case 4:
            return new VersionedContentBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            c1_2 parser;
            // Double-checked locking: reading the volatile PARSER without the lock is fast, and
            // the re-read inside the lock stops a second parser being made.
            if ((parser = PARSER) == null) {
               Class lock = VersionedContent.class;
               synchronized (lock) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new x_2();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }
}
