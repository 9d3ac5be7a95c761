/*
 * A LoadResult that carries no data, shared through the INSTANCE singleton.
 */
package events;

public final class Empty extends LoadResult {

  public static final Empty INSTANCE = new Empty();
}
