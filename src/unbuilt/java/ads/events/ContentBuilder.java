/*
 * Builder that passes the given default instance straight to w_2.
 */
package ads.events;

import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

public final class ContentBuilder extends w_2 {
   public ContentBuilder(y_2 defaultInstance) {
      super(defaultInstance);
   }
}
