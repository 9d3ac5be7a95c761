/*
 * Holds three composable lambdas, each wrapping one ComposableSlotFunction variant: contentDefault
 * draws the root content, contentAlt the surface around it, and contentLarge the bottom bar.
 */
package app.injection;

import composable.ComposableLambda;

public abstract class ComposableSlotConstants {

    public final static ComposableLambda contentDefault = new ComposableLambda(605710359, ComposableSlotFunction.SLOT_CONTENT, false);

    public final static ComposableLambda contentAlt = new ComposableLambda(-1813548356, ComposableSlotFunction.SCAFFOLD_CONTENT, false);

    public final static ComposableLambda contentLarge = new ComposableLambda(1264808474, ComposableSlotFunction.TOP_BAR_CONTENT, false);
}
