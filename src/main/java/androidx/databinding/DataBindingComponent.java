package androidx.databinding;

/**
 * The app's binding component. Its binding adapters are all static (BindingCommandAdapter), so it
 * declares none.
 */
public interface DataBindingComponent {
}
