// Stand-in for the synthetic view properties of the Kotlin Android Extensions
// (kotlinx.android.synthetic, a compiler plugin this build does not have) for layout
// activity_huan_shi_bsdcalibrate: the properties the screens read, each a findViewById in the activity.
package kotlinx.android.synthetic.main.activity_huan_shi_bsdcalibrate

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.widget.Button
import com.prirotor.mdvr.direct.CommonCalibrateImageView
import com.prirotor.mdvr.direct.R

/**
 * An absent view throws here, where the plugin gives null.
 */
val Activity.btn_back: Button
    get() = findViewById<Button>(R.id.btn_back)!!

val Activity.btn_default: Button
    get() = findViewById<Button>(R.id.btn_default)!!

val Activity.btn_save: Button
    get() = findViewById<Button>(R.id.btn_save)!!

val Activity.img_preview: CommonCalibrateImageView
    get() = findViewById<CommonCalibrateImageView>(R.id.img_preview)!!

/** Named as the screen's code reads it; the view carries the id calibrete_layout. */
val Activity.calibreteLayout: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.calibrete_layout)!!
