package app.events;

import app.request.RequestStatus;

/**
 * A status report for one request, by its id. PrefsWorkerLambda's last body waits for the event
 * that finishes a given request.
 */
public final class RequestEvent {
    public final String requestId;
    public final RequestStatus status;

    public RequestEvent(String requestId, RequestStatus status) {
        this.requestId = requestId;
        this.status = status;
    }
}
