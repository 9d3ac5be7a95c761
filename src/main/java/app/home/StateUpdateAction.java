/*
 * Function0 that writes to a captured MutableState when invoked. Kinds 0 and 1 set it to null, and
 * any other kind flips a Boolean value.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class StateUpdateAction implements Function0 {

        public final int kind;
        public final MutableState state;

        public StateUpdateAction(MutableState state, int kind) {
            this.kind = kind;
            this.state = state;
        }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    this.state.setValue(null);
                    return kotlin.Unit.INSTANCE;
                case 1:
                    List emptyList = RequestOptions.emptyList;
                    this.state.setValue(null);
                    return kotlin.Unit.INSTANCE;
                default:
                    // The current value must be a non-null Boolean, or the cast or unboxing
                    // throws. Example: true becomes false.
                    this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                    return kotlin.Unit.INSTANCE;
            }
        }
}
