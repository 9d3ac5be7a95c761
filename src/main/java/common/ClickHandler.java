package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callbacks chosen by kind. Kind 7 is UiHelpers.InfoRow's row click: it runs the row's
 * onClick and discards its result.
 */
public final class ClickHandler implements Function0<Unit> {
    public final int kind;
    public final Function0 action;

    public ClickHandler(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ClickHandler kind " + this.kind + " has no body here");
        }
    }
}
