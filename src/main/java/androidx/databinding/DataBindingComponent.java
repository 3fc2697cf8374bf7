package androidx.databinding;

/**
 * Component interface the data-binding processor would generate; this app binds no adapters
 * through it, so it is empty.
 */
public interface DataBindingComponent {
}
