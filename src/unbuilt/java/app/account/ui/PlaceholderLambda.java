package app.account.ui;

import F.w0_2;

import app.vpn.settings.ComposableSingletons;

public final class PlaceholderLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final kotlin.jvm.functions.Function0 content;

    public PlaceholderLambda(kotlin.jvm.functions.Function0 onClick, int i) {
        this.kind = i;
        this.content = onClick;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                I.p_2 composer = (I.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.y()) {
                    Q.a_2 icon = BottomBarItems.backItem;
                    w0_2.d(this.content, null, false, null, null, icon, composer, 196608, 30);
                } else {
                    composer.M();
                }
                return kotlin.Unit.INSTANCE;
            default:
                I.p_2 composer2 = (I.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.y()) {
                    Q.a_2 icon2 = ComposableSingletons.backLambda;
                    w0_2.d(this.content, null, false, null, null, icon2, composer2, 196608, 30);
                } else {
                    composer2.M();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
