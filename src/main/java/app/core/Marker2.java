/*
 * Declares no members; classes can implement it as a type tag only.
 */
package app.core;

public interface Marker2 {
}
