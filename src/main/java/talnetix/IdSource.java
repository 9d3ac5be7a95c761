/*
 * A source whose invoke returns an identifier string; the implementations shown return null when
 * none is available.
 */
package talnetix;

public interface IdSource {
    String invoke();
}
