// Stand-in for the synthetic view properties of the Kotlin Android Extensions
// (kotlinx.android.synthetic, a compiler plugin this build does not have) for layout
// activity_avm_manual_calibrate: the properties the screens read, each a findViewById in the activity.
package kotlinx.android.synthetic.main.activity_avm_manual_calibrate

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.prirotor.mdvr.direct.R

/**
 * A missing view throws here; the plugin gives null.
 */
val Activity.btn_back: Button
    get() = findViewById<Button>(R.id.btn_back)!!

val Activity.btn_calibrate: Button
    get() = findViewById<Button>(R.id.btn_calibrate)!!

val Activity.btn_help: Button
    get() = findViewById<Button>(R.id.btn_help)!!

val Activity.btn_recall: Button
    get() = findViewById<Button>(R.id.btn_recall)!!

val Activity.btn_refresh: Button
    get() = findViewById<Button>(R.id.btn_refresh)!!

val Activity.fl_calibration: FrameLayout
    get() = findViewById<FrameLayout>(R.id.fl_calibration)!!

val Activity.rg_channels: RadioGroup
    get() = findViewById<RadioGroup>(R.id.rg_channels)!!
