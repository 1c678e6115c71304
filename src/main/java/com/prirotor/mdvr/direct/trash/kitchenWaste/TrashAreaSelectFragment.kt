/*
 * Builds a centered dialog with two checkbox-and-spinner rows that share one list of four area
 * types. Tapping OK reports each checked row's spinner position to onAreaSelectListener, using -1
 * for an unchecked row, and shows a toast instead when neither row is checked. Tapping Cancel only
 * forwards to onCancelClickListener. Neither button closes the dialog itself, so the listeners set
 * from outside decide that.
 */
package com.prirotor.mdvr.direct.trash.kitchenWaste

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.Toast

import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment

class TrashAreaSelectFragment : BaseDialogFragment() {
    /**
     * If it is null, a valid OK tap reports nothing.
     */
    var onAreaSelectListener: OnAreaSelectListener? = null
    var onCancelClickListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to a context.
        val dialog = Dialog(context!!, R.style.DialogStyle)
        val view = LayoutInflater.from(context!!).inflate(R.layout.fragment_trash_area_select, null)
        dialog.setContentView(view)

        // The order here sets the indices that are reported: the first item is 0 and the fourth is
        // 3.
        val arrayData = arrayOf(getString(R.string.trash_area_type_item1)
                , getString(R.string.trash_area_type_item2)
                , getString(R.string.trash_area_type_item3)
                , getString(R.string.trash_area_type_item4))

        val adapter = ArrayAdapter<String>(
                context!!,
                R.layout.simple_spinner_item,
                arrayData)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

        // Both spinners use the same adapter, so the same position means the same area type in
        // either row.
        with(view.findViewById<Spinner>(R.id.spinner1)) {
            this.adapter = adapter
        }

        with(view.findViewById<Spinner>(R.id.spinner2)) {
            this.adapter = adapter
        }

        view.findViewById<Button>(R.id.common_cancel_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCancelClickListener?.onClick(v)
            }
        })

        view.findViewById<Button>(R.id.common_ok_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // -1 means that this row was not chosen.
                var typeOfArea1 = -1
                var typeOfArea2 = -1

                if (view.findViewById<CheckBox>(R.id.checkbox_1).isChecked) {
                    typeOfArea1 = view.findViewById<Spinner>(R.id.spinner1).selectedItemPosition
                }

                if (view.findViewById<CheckBox>(R.id.checkbox_2).isChecked) {
                    typeOfArea2 = view.findViewById<Spinner>(R.id.spinner2).selectedItemPosition
                }

                // For example, row 1 checked on its third item with row 2 unchecked gives
                // onAreaSelect(2, -1).
                if (typeOfArea1 == -1 && typeOfArea2 == -1) {
                    Toast.makeText(view.context, view.context.getString(R.string.transh_can_select_none_tip), Toast.LENGTH_SHORT).show()
                    return
                }

                onAreaSelectListener?.onAreaSelect(typeOfArea1, typeOfArea2)
            }
        })

        // The image buttons open the spinner drop-downs by simulating a tap on the spinner.
        view.findViewById<ImageButton>(R.id.btn_spinner1).setOnClickListener {
            view.findViewById<Spinner>(R.id.spinner1).performClick()
        }

        view.findViewById<ImageButton>(R.id.btn_spinner2).setOnClickListener {
            view.findViewById<Spinner>(R.id.spinner2).performClick()
        }

        val dWindow = dialog.window!!
        val lp = dWindow.attributes
        lp.gravity = Gravity.CENTER
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        val height = resources.displayMetrics.heightPixels
        val width = resources.displayMetrics.widthPixels

        // Integer division: on a 1080×1920 screen this gives a height of 720 and a width of 540.
        lp.height = height * 2 / 3
        lp.width = width * 1 / 2

        // Closing by an outside tap does not call onCancelClickListener.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    interface OnAreaSelectListener {
        /**
         * The -1 defaults match the "not chosen" value that OK sends.
         */
        fun onAreaSelect(typeOfArea1: Int = -1, typeOfArea2: Int = -1)
    }
}
