/*
 * Offers only a DEFAULT constant, which is null.
 */
package app.core;
public class HandDataSource { public static final HandDataSource DEFAULT = null; }
