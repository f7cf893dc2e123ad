// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): DataBindingComponent.
package androidx.databinding;

/**
 * Passed to every binding; the generated component would hand out the instances of non-static
 * binding adapters. The app's bindings use static adapters only, so it holds nothing.
 */
public interface DataBindingComponent {
}
