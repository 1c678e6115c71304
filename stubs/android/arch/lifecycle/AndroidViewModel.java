// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served by Maven Central): the members
// the app calls.
package android.arch.lifecycle;

import android.app.Application;

/**
 * A {@link ViewModel} that knows the application; the default factory builds it through its
 * {@code (Application)} constructor.
 */
public class AndroidViewModel extends ViewModel {

    private final Application mApplication;

    public AndroidViewModel(Application application) {
        mApplication = application;
    }

    /** Returns the application this model was made for. */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T extends Application> T getApplication() {
        return (T) mApplication;
    }
}
