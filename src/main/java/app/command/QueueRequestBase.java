/*
 * Abstract QueueRequest base that adds no members of its own.
 */
package app.command;

public abstract class QueueRequestBase implements QueueRequest {
}
