/*
 * Marker interface that adds no members to Kotlin's Function type.
 */
package functions;

import kotlin.Function;

public interface EmptyMarker extends Function {
}
