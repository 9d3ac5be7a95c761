package ads.model;

/**
 * Where a full-screen ad stands in its show: showing, then completed. VpnStatusLambda's last case
 * tests for COMPLETED, ShowAdAction and StopAccelerometerAction set the state.
 */
public enum AdState {
    SHOWING,
    COMPLETED
}
