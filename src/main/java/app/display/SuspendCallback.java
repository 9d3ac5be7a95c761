package app.display;

/**
 * Declares no members of its own. It only names an fd.e_2 subtype.
 */
public interface SuspendCallback extends fd.e_2 {
}
