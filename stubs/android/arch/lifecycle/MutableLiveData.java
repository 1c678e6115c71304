// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served by Maven Central): the members
// the app and support-fragment 28.0.0 call.
package android.arch.lifecycle;

/** A {@link LiveData} whose value anyone may set or post. */
public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
