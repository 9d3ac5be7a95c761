package app.account.ui;

import F.w0_2;

import app.vpn.settings.ComposableSingletons;

public final class PlaceholderLambda implements O3.e_2 {

    public final int kind;
    public final O3.a_2 content;

    public PlaceholderLambda(O3.a_2 onClick, int i) {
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
                return A3.C_2.a;
            default:
                I.p_2 composer2 = (I.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.y()) {
                    Q.a_2 icon2 = ComposableSingletons.backLambda;
                    w0_2.d(this.content, null, false, null, null, icon2, composer2, 196608, 30);
                } else {
                    composer2.M();
                }
                return A3.C_2.a;
        }
    }
}
