package app.core;

/**
 * A handle that a {@link QueryHandler} may give to cancel a running query. The first commit gives it
 * no members.
 */
public interface CancellationHook {
}
