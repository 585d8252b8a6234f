/*
 * Single-method contract for objects that release the resources they hold.
 */
package app.core;

public interface Disposable {
    void dispose();
}
