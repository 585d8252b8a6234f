package app.core;

/**
 * Base class of {@link ValueComparisons}. The first commit gives it no members.
 */
public abstract class ComparisonsBase {
}
