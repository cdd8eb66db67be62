package androidx.databinding;

/**
 * The component handed to bindings and binding adapters. This app's adapters are static, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
