// Stand-in for the synthetic view properties of the Kotlin Android Extensions
// (kotlinx.android.synthetic, a compiler plugin this build does not have) for layout
// activity_avm_car_model: the properties the screens read, each a findViewById in the activity.
package kotlinx.android.synthetic.main.activity_avm_car_model

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import com.prirotor.mdvr.direct.R

/**
 * A missing view throws; the plugin gives null.
 */
val Activity.btn_back: Button
    get() = findViewById<Button>(R.id.btn_back)!!

val Activity.btn_exit: Button
    get() = findViewById<Button>(R.id.btn_exit)!!

val Activity.btn_set: Button
    get() = findViewById<Button>(R.id.btn_set)!!

val Activity.img_model: ImageView
    get() = findViewById<ImageView>(R.id.img_model)!!

val Activity.rg_models: RadioGroup
    get() = findViewById<RadioGroup>(R.id.rg_models)!!
