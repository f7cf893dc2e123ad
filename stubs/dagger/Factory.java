// Stand-in for dagger.Factory of the pre-2.0 Dagger snapshot that the embedded feedback SDK's generated code was built against (no release has it; in Dagger 2.0 final it became dagger.internal.Factory).
package dagger;

import javax.inject.Provider;

/**
 * A provider that generated code builds for one binding; every get() makes what the binding says.
 */
public interface Factory<T> extends Provider<T> {
}
