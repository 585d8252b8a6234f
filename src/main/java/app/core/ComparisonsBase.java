package app.core;

/**
 * Base class of {@link ValueComparisons}. It has no members.
 */
public abstract class ComparisonsBase {
}
