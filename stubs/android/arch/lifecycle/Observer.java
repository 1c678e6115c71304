// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served by Maven Central): the member
// the app and support-fragment 28.0.0 call.
package android.arch.lifecycle;

/** Receives the values of a {@link LiveData}. */
public interface Observer<T> {

    /** Called on the main thread with the new value. */
    void onChanged(T t);
}
