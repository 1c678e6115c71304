/*
 * Builds a centered dialog for choosing area types for up to two areas and passes the choice to a
 * listener set by the caller. The second checkbox, spinner and button are hidden, so in practice
 * only area 1 is offered. OK maps each checked box to its spinner position and each unchecked box
 * to -1.
 */
package com.prirotor.mdvr.direct.calibrate.trash.kitchenWaste

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.Toast

import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment

class TrashAreaSelectFragment : BaseDialogFragment(){

    /**
     * Gets the two positions from OK; while it is null, pressing OK with a selection has no
     * effect.
     */
    var onAreaSelectListener : OnAreaSelectListener? = null
    /**
     * Invoked by the cancel button, which does not itself dismiss the dialog.
     */
    var onCancelClickListener : View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.DialogStyle)
        val view = LayoutInflater.from(context!!).inflate(R.layout.fragment_trash_area_select, null)
        dialog.setContentView(view)
        // There is only one entry, so a checked box gives position 0.
        val list = arrayOf(getString(R.string.trash_area_type_item1))
        val adapter = ArrayAdapter(context!!, R.layout.simple_spinner_item, list)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        view.findViewById<Spinner>(R.id.spinner1).adapter = adapter
        view.findViewById<CheckBox>(R.id.checkbox_2).visibility = View.GONE
        view.findViewById<Spinner>(R.id.spinner2).visibility = View.GONE
        view.findViewById<ImageButton>(R.id.btn_spinner2).visibility = View.GONE
        // Spinner 2 shares the same one-item adapter.
        view.findViewById<Spinner>(R.id.spinner2).adapter = adapter
        view.findViewById<Button>(R.id.common_cancel_btn).setOnClickListener { v -> onCancelClickListener?.onClick(v) }
        view.findViewById<Button>(R.id.common_ok_btn).setOnClickListener {
            val v1 = if (view.findViewById<CheckBox>(R.id.checkbox_1).isChecked) view.findViewById<Spinner>(R.id.spinner1).selectedItemPosition else -1
            val v2 =if (view.findViewById<CheckBox>(R.id.checkbox_2).isChecked) view.findViewById<Spinner>(R.id.spinner2).selectedItemPosition else -1
            // Both values being -1 means nothing is checked, so a tip is shown and nothing is
            // reported.
            if (v1 == -1 && v2 == -1)
                Toast.makeText(view.context.applicationContext, view.context.getString(R.string.transh_can_select_none_tip), Toast.LENGTH_SHORT).show()
            else
                onAreaSelectListener?.onAreaSelect(v1, v2)
        }
        view.findViewById<ImageButton>(R.id.btn_spinner1).setOnClickListener { view.findViewById<Spinner>(R.id.spinner1).performClick() }
        view.findViewById<ImageButton>(R.id.btn_spinner2).setOnClickListener { view.findViewById<Spinner>(R.id.spinner2).performClick() }
        val window = dialog.window
        val wl = window!!.attributes
        wl.gravity = Gravity.CENTER
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = resources.displayMetrics.heightPixels
        val width = resources.displayMetrics.widthPixels
        // Replaces the WRAP_CONTENT height set above; a 1920x1080 screen gives a 960x720 dialog.
        wl.height = height * 2 / 3
        wl.width = width * 1 / 2
        // Tapping outside cancels the dialog without calling onCancelClickListener.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * The -1 defaults match the unchecked marker, so a caller may omit either argument.
     */
    interface OnAreaSelectListener{
        /**
         * @param typeOfArea1 区域1的type
         * @param typeOfArea2 区域2的type
         */
        fun onAreaSelect(typeOfArea1:Int = -1, typeOfArea2:Int= -1)
    }
}
