package app.events.server;

/**
 * What became of one published state: queued, overflowed, delivered on a retry, dropped after
 * the retries, or not sent because the channel was closed or the broadcaster not running.
 */
public interface DeliveryOutcome {
}
