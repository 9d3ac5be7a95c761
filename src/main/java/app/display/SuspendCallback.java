package app.display;

/**
 * Declares no members of its own. It only names an kotlin.jvm.functions.Function2 subtype.
 */
public interface SuspendCallback extends kotlin.jvm.functions.Function2 {
}
