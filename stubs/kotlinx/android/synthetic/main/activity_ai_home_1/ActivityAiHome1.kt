// Stand-in for the synthetic view properties of the Kotlin Android Extensions
// (kotlinx.android.synthetic, a compiler plugin this build does not have) for layout
// activity_ai_home_1: the properties the screens read, each a findViewById in the activity.
package kotlinx.android.synthetic.main.activity_ai_home_1

import android.app.Activity
import android.widget.Button
import com.prirotor.mdvr.direct.R

/**
 * Each read here calls findViewById anew, and !! throws when the view is missing from the shown
 * layout. The plugin instead caches found views per activity and gives null.
 */
val Activity.btn_1062_c28: Button
    get() = findViewById<Button>(R.id.btn_1062_c28)!!

val Activity.btn_4_dots: Button
    get() = findViewById<Button>(R.id.btn_4_dots)!!

val Activity.btn_adas: Button
    get() = findViewById<Button>(R.id.btn_adas)!!

val Activity.btn_avm: Button
    get() = findViewById<Button>(R.id.btn_avm)!!

val Activity.btn_bsd: Button
    get() = findViewById<Button>(R.id.btn_bsd)!!

val Activity.btn_bsd_articulated: Button
    get() = findViewById<Button>(R.id.btn_bsd_articulated)!!

val Activity.btn_bus_parking: Button
    get() = findViewById<Button>(R.id.btn_bus_parking)!!

val Activity.btn_c27: Button
    get() = findViewById<Button>(R.id.btn_c27)!!

val Activity.btn_c28: Button
    get() = findViewById<Button>(R.id.btn_c28)!!

val Activity.btn_c34: Button
    get() = findViewById<Button>(R.id.btn_c34)!!

val Activity.btn_c53: Button
    get() = findViewById<Button>(R.id.btn_c53)!!

val Activity.btn_driver_regist: Button
    get() = findViewById<Button>(R.id.btn_driver_regist)!!

val Activity.btn_dsc: Button
    get() = findViewById<Button>(R.id.btn_dsc)!!

val Activity.btn_dsm: Button
    get() = findViewById<Button>(R.id.btn_dsm)!!

val Activity.btn_huanwei: Button
    get() = findViewById<Button>(R.id.btn_huanwei)!!

val Activity.btn_jp_forget: Button
    get() = findViewById<Button>(R.id.btn_jp_forget)!!

val Activity.btn_stand_forget: Button
    get() = findViewById<Button>(R.id.btn_stand_forget)!!

val Activity.btn_yuntai: Button
    get() = findViewById<Button>(R.id.btn_yuntai)!!
