package app.core;

/**
 * A command a layout binds to a view (see BindingCommandAdapter); execute runs its action.
 */
public class BindingCommand<T> {
    private final VoidAction execute;

    public BindingCommand(VoidAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
