package app.core;

/**
 * An action without arguments, run by a BindingCommand.
 */
public interface VoidAction {
    void call();
}
