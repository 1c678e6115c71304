// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served by Maven Central): the member
// support-fragment 28.0.0 implements (FragmentActivity, Fragment).
package android.arch.lifecycle;

/** Something that owns a {@link ViewModelStore}: an activity or a fragment. */
public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
