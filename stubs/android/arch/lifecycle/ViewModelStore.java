// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served by Maven Central): the members
// the app's ViewModelProvider and support-fragment 28.0.0 call.
package android.arch.lifecycle;

import java.util.HashMap;

/** The view models of one owner by key; {@link #clear()} ends them when the owner is finished. */
public class ViewModelStore {

    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = mMap.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    /** Tells every held model it is no longer used and forgets them. */
    public final void clear() {
        for (ViewModel vm : mMap.values()) {
            vm.onCleared();
        }
        mMap.clear();
    }
}
