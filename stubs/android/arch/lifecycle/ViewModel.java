// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served by Maven Central): the members
// the app and support-fragment 28.0.0 call.
package android.arch.lifecycle;

/**
 * Holds a screen's data across configuration changes; kept in a {@link ViewModelStore} and told
 * through {@link #onCleared()} when that store is cleared.
 */
public abstract class ViewModel {

    /** Called when the store that holds this model is cleared (its owner is finished). */
    protected void onCleared() {
    }
}
