// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the member the app calls.
package com.lidroid.xutils;

import android.view.View;

/**
 * View injection. xUtils fills the fields of the given object that carry its @ViewInject
 * annotations; the app passes plain views, which carry none, so there is nothing to fill.
 */
public class ViewUtils {

    public static void inject(View view) {
    }
}
