// Stand-in for android.viewbinding.ViewBinding (the view binding library's interface, not served by
// Maven Central in this package): the member the generated bindings implement.
package android.viewbinding;

import android.view.View;

/** A class that binds the views of one layout. */
public interface ViewBinding {

    /** The root view of the bound layout. */
    View getRoot();
}
