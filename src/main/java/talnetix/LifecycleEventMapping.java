/*
 * Abstract base type that declares no members of its own.
 */
package talnetix;

public abstract class LifecycleEventMapping {
}
