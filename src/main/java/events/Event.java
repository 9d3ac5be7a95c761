/*
 * Common shape of an event: an argument array, a category and a name.
 */
package events;

public interface Event {

  public abstract Object[] getArgs();

  public abstract String getCategory();

  public abstract String getName();
}
