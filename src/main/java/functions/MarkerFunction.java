/*
 * Marker interface that extends Kotlin's Function and declares no members.
 */
package functions;

import kotlin.Function;

public interface MarkerFunction extends Function {
}
