// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/**
 * The binding adapters' component; the app's bindings need none.
 */
public interface DataBindingComponent {
}
