package app.core;

/**
 * A handle that a {@link QueryHandler} may give to cancel a running query. It has no members.
 */
public interface CancellationHook {
}
