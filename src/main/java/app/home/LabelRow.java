/*
 * Adapts a tag's text, modifier and alpha into a composable call. invoke casts the Integer
 * argument only to check its type, then calls ServerTags.TagChip with the stored values and flags
 * from l0.d_2.U(1).
 */
package app.home;

public final class LabelRow implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final float alpha;

    /**
     * The changed argument is not kept. kind only selects a switch branch, and both branches make
     * the same TagChip call.
     */
    public LabelRow(String text, androidx.compose.ui.Modifier modifier, float alpha, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                {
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
