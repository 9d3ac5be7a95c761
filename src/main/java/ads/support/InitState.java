/*
 * Stages of SDK initialization, from not started through success or failure.
 */
package ads.support;

public enum InitState {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED_SUCCESSFULLY,
    INITIALIZED_FAILED;

     InitState() {
    }
}
