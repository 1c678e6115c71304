// Stand-in for the synthetic view properties of the Kotlin Android Extensions
// (kotlinx.android.synthetic, a compiler plugin this build does not have) for layout
// activity_huan_shi_bsdquick_cail: the properties the screens read, each a findViewById in the activity.
package kotlinx.android.synthetic.main.activity_huan_shi_bsdquick_cail

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.widget.Button
import com.prirotor.mdvr.direct.CommonCalibrateImageView
import com.prirotor.mdvr.direct.DirectionButtons
import com.prirotor.mdvr.direct.R

/**
 * Throws if absent, uncached; the plugin caches lookups and gives null.
 */
val Activity.btn_back: Button
    get() = findViewById<Button>(R.id.btn_back)!!

val Activity.btn_calibrate: Button
    get() = findViewById<Button>(R.id.btn_calibrate)!!

val Activity.btn_help: Button
    get() = findViewById<Button>(R.id.btn_help)!!

val Activity.btn_refresh: Button
    get() = findViewById<Button>(R.id.btn_refresh)!!

val Activity.direction_buttons: DirectionButtons
    get() = findViewById<DirectionButtons>(R.id.direction_buttons)!!

val Activity.img_calibration: CommonCalibrateImageView
    get() = findViewById<CommonCalibrateImageView>(R.id.img_calibration)!!

/** Named as the screen's code reads it; the view carries the id calibrete_layout. */
val Activity.calibreteLayout: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.calibrete_layout)!!
