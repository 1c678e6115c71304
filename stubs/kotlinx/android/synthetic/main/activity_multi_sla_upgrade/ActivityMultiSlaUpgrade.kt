// Stand-in for the synthetic view properties of the Kotlin Android Extensions
// (kotlinx.android.synthetic, a compiler plugin this build does not have) for layout
// activity_multi_sla_upgrade: the properties the screens read, each a findViewById in the activity.
package kotlinx.android.synthetic.main.activity_multi_sla_upgrade

import android.app.Activity
import android.widget.Button
import android.widget.TableLayout
import android.widget.TextView
import com.prirotor.mdvr.direct.R

/**
 * A missing view throws; the plugin gives null.
 */
val Activity.cancel_btn: Button
    get() = findViewById<Button>(R.id.cancel_btn)!!

val Activity.checkbox: TextView
    get() = findViewById<TextView>(R.id.checkbox)!!

val Activity.ok_btn: Button
    get() = findViewById<Button>(R.id.ok_btn)!!

val Activity.tabLayout: TableLayout
    get() = findViewById<TableLayout>(R.id.tabLayout)!!

val Activity.textView1: TextView
    get() = findViewById<TextView>(R.id.textView1)!!
