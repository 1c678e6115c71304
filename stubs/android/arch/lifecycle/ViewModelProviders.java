// Stand-in for android.arch.lifecycle:extensions 1.1.1 (not served by Maven Central): the members
// the app calls.
package android.arch.lifecycle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Gives the {@link ViewModelProvider} of an activity or a fragment, over its own store and the
 * default {@link ViewModelProvider.AndroidViewModelFactory}.
 */
public class ViewModelProviders {

    /** The provider whose models live as long as the fragment (its activity gives the application). */
    public static ViewModelProvider of(Fragment fragment) {
        // A detached fragment gives a NullPointerException here, where the library throws
        // IllegalStateException.
        return new ViewModelProvider(fragment.getViewModelStore(),
                new ViewModelProvider.AndroidViewModelFactory(fragment.getActivity().getApplication()));
    }

    /** The provider whose models live as long as the activity. */
    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity.getViewModelStore(),
                new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()));
    }
}
