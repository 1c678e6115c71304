// Stand-in for the synthetic view properties of the Kotlin Android Extensions
// (kotlinx.android.synthetic, a compiler plugin this build does not have) for layout
// activity_avm_calibrate: the properties the screens read, each a findViewById in the activity.
package kotlinx.android.synthetic.main.activity_avm_calibrate

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.prirotor.mdvr.direct.R

/**
 * A missing view throws here; the plugin gives null.
 */
val Activity.btn_back: Button
    get() = findViewById<Button>(R.id.btn_back)!!

val Activity.btn_calibrate: Button
    get() = findViewById<Button>(R.id.btn_calibrate)!!

val Activity.btn_refresh: Button
    get() = findViewById<Button>(R.id.btn_refresh)!!

val Activity.imagview: ImageView
    get() = findViewById<ImageView>(R.id.imagview)!!

val Activity.img_minus: ImageView
    get() = findViewById<ImageView>(R.id.img_minus)!!

val Activity.img_plus: ImageView
    get() = findViewById<ImageView>(R.id.img_plus)!!

val Activity.text_range: TextView
    get() = findViewById<TextView>(R.id.text_range)!!
