package app.command;

/** What the command queue's loop is sent: an enqueued connect or disconnect, or the executor's poll. */
public interface QueueRequest {
}
