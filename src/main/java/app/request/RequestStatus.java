package app.request;

/**
 * How far a request has got. PrefsWorkerLambda's last body counts a request as finished when it
 * has succeeded or failed.
 */
public enum RequestStatus {
    REQUEST_SUCCESS,
    REQUEST_FAILED
}
