package app.home;

/**
 * Only goPremium and notNow get wrappers here, each under its own fixed numeric key.
 */
public abstract class ButtonComposables {
    public static final t0.a_2 premiumButtonContent = new t0.a_2(828043634, ButtonContent.goPremium, false);
    public static final t0.a_2 notNowButtonContent = new t0.a_2(1178786969, ButtonContent.notNow, false);
}
