/*
 * Builder that passes the given default instance straight to w_2.
 */
package ads.events;

import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

public final class ConfigBuilder extends w_2 {
   public ConfigBuilder(y_2 defaultInstance) {
      super(defaultInstance);
   }
}
