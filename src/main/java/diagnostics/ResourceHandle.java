/*
 * Empty abstract base that only makes subclasses AutoCloseable and leaves close to them.
 */
package diagnostics;

public abstract class ResourceHandle implements AutoCloseable {
}
