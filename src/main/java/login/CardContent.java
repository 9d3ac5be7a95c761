package login;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Card and background contents that capture three values, chosen by which constructor made them:
 * the login form inside LoginScreen's background (kind 0), and the settings screen's
 * connection-health card (kind 1).
 */
public final class CardContent implements Function3<Object, Composer, Integer, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CardContent(State state, LoginViewModel viewModel, MutableState passwordVisible) {
        this.kind = 0;
        this.first = state;
        this.second = viewModel;
        this.third = passwordVisible;
    }

    public CardContent(Context context, MutableState batteryExempt, MutableState notificationsEnabled) {
        this.kind = 1;
        this.first = context;
        this.second = batteryExempt;
        this.third = notificationsEnabled;
    }

    @Override
    public final Unit invoke(Object scope, Composer composer, Integer changed) {
        // The receiver scope (BoxScope or ColumnScope) is not used by either body.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                LoginCardKt.LoginCard((State) this.first, (LoginViewModel) this.second, (MutableState) this.third, composer, 0);
                return Unit.INSTANCE;
            default:
                LoginCardKt.HealthCard((Context) this.first, (MutableState) this.second, (MutableState) this.third, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
