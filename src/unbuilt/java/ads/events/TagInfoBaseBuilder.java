/*
 * A w_2 subclass whose only code passes the given message to the superclass constructor.
 */
package ads.events;

import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

public final class TagInfoBaseBuilder extends w_2 {
    public TagInfoBaseBuilder(y_2 message) {
        super(message);
    }
}
