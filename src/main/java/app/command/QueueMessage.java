package app.command;

/** What a poll of the command queue is answered with: a command, or Closed. */
public interface QueueMessage {
}
