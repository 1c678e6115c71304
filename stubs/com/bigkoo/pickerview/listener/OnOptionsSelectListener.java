// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): the member
// the app implements.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picked position of each level when the picker's submit button is pressed. */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
