package app.home;

public final class LabelRow implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final x0.o_2 modifier;
    public final float alpha;

    public LabelRow(String text, x0.o_2 modifier, float alpha, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same TagChip call, so the output is the same for every kind.
        int kind = this.kind;
        l0.q_2 composer = (l0.q_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                {
                    // TagChip receives these flags rather than the changed value given to the
                    // constructor.
                    int changedFlags = l0.d_2.U(1);
                    ServerTags.TagChip(this.text, this.modifier, this.alpha, composer, changedFlags);
                    break;
                }
            default:
                {
                    int changedFlags = l0.d_2.U(1);
                    ServerTags.TagChip(this.text, this.modifier, this.alpha, composer, changedFlags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
