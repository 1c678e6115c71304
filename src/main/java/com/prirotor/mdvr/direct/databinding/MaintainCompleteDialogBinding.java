/*
 * Binds the maintain_complete_dialog layout, a LinearLayout root holding three Buttons, an inner
 * LinearLayout, an EditText, a RadioGroup, a RadioButton and six TextViews. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves all thirteen children by resource
 * ID, stops at the first one missing and otherwise passes them to the private constructor. Because
 * construction only happens after every lookup succeeds, each public field is non-null for the
 * life of the instance.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class MaintainCompleteDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnOperationsAdvancedSettings;

    public final Button btnOperationsCancel;

    public final Button btnOperationsOk;

    public final LinearLayout layAdvancedSettings;

    public final EditText maintainDialogDesc;

    /**
     * Only this one RadioButton gets a field; findViewById searches the whole tree under the root,
     * so it is found whether or not it sits inside rgCompleteChoice, and other RadioButtons in the
     * layout, if any, have no field of their own.
     */
    public final RadioButton rbChoicePlatform;

    public final RadioGroup rgCompleteChoice;

    public final TextView tvAfterFault;

    public final TextView tvAlreadyChoice;

    public final TextView tvCameraShotsnop;

    public final TextView tvExportRecord;

    public final TextView tvPreFault;

    public final TextView tvTakePicture;

    /**
     * Parameters are positional and six of them are TextViews, so swapping two arguments of the
     * same type in bind's final call would compile yet bind the wrong fields.
     */
    private MaintainCompleteDialogBinding(LinearLayout rootView, Button btnOperationsAdvancedSettings, Button btnOperationsCancel, Button btnOperationsOk, LinearLayout layAdvancedSettings, EditText maintainDialogDesc, RadioButton rbChoicePlatform, RadioGroup rgCompleteChoice, TextView tvAfterFault, TextView tvAlreadyChoice, TextView tvCameraShotsnop, TextView tvExportRecord, TextView tvPreFault, TextView tvTakePicture) {
        this.rootView=rootView;
        this.btnOperationsAdvancedSettings=btnOperationsAdvancedSettings;
        this.btnOperationsCancel=btnOperationsCancel;
        this.btnOperationsOk=btnOperationsOk;
        this.layAdvancedSettings=layAdvancedSettings;
        this.maintainDialogDesc=maintainDialogDesc;
        this.rbChoicePlatform=rbChoicePlatform;
        this.rgCompleteChoice=rgCompleteChoice;
        this.tvAfterFault=tvAfterFault;
        this.tvAlreadyChoice=tvAlreadyChoice;
        this.tvCameraShotsnop=tvCameraShotsnop;
        this.tvExportRecord=tvExportRecord;
        this.tvPreFault=tvPreFault;
        this.tvTakePicture=tvTakePicture;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MaintainCompleteDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    public static MaintainCompleteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView so the inflater only uses parent for layout parameters; a
        // null parent with attachToParent true fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.maintain_complete_dialog, parent, false);
        if (attachToParent) {
        parent.addView(root);
        };
        return bind(root);
    }

    public static MaintainCompleteDialogBinding bind(View view) {
        int id;
        String missing;
        // Each failed lookup records its field name in missing and breaks out of the block, so the
        // first absent view in this order is the one reported and later ones go unchecked.
        missingId: {
        id=R.id.btn_operations_advanced_settings;
        Button btnOperationsAdvancedSettings = view.findViewById(id);
        if (btnOperationsAdvancedSettings==null) {
        missing = "btnOperationsAdvancedSettings";
        break missingId;
        }
        id=R.id.btn_operations_cancel;
        Button btnOperationsCancel = view.findViewById(id);
        if (btnOperationsCancel==null) {
        missing = "btnOperationsCancel";
        break missingId;
        }
        id=R.id.btn_operations_ok;
        Button btnOperationsOk = view.findViewById(id);
        if (btnOperationsOk==null) {
        missing = "btnOperationsOk";
        break missingId;
        }
        id=R.id.lay_advanced_settings;
        LinearLayout layAdvancedSettings = view.findViewById(id);
        if (layAdvancedSettings==null) {
        missing = "layAdvancedSettings";
        break missingId;
        }
        // Looked up as EditText; a view with this ID of an unrelated class would throw
        // ClassCastException on assignment rather than fail the null check.
        id=R.id.maintain_dialog_desc;
        EditText maintainDialogDesc = view.findViewById(id);
        if (maintainDialogDesc==null) {
        missing = "maintainDialogDesc";
        break missingId;
        }
        id=R.id.rb_choice_platform;
        RadioButton rbChoicePlatform = view.findViewById(id);
        if (rbChoicePlatform==null) {
        missing = "rbChoicePlatform";
        break missingId;
        }
        id=R.id.rg_complete_choice;
        RadioGroup rgCompleteChoice = view.findViewById(id);
        if (rgCompleteChoice==null) {
        missing = "rgCompleteChoice";
        break missingId;
        }
        id=R.id.tv_after_fault;
        TextView tvAfterFault = view.findViewById(id);
        if (tvAfterFault==null) {
        missing = "tvAfterFault";
        break missingId;
        }
        id=R.id.tv_already_choice;
        TextView tvAlreadyChoice = view.findViewById(id);
        if (tvAlreadyChoice==null) {
        missing = "tvAlreadyChoice";
        break missingId;
        }
        id=R.id.tv_camera_shotsnop;
        TextView tvCameraShotsnop = view.findViewById(id);
        if (tvCameraShotsnop==null) {
        missing = "tvCameraShotsnop";
        break missingId;
        }
        id=R.id.tv_export_record;
        TextView tvExportRecord = view.findViewById(id);
        if (tvExportRecord==null) {
        missing = "tvExportRecord";
        break missingId;
        }
        id=R.id.tv_pre_fault;
        TextView tvPreFault = view.findViewById(id);
        if (tvPreFault==null) {
        missing = "tvPreFault";
        break missingId;
        }
        id=R.id.tv_take_picture;
        TextView tvTakePicture = view.findViewById(id);
        if (tvTakePicture==null) {
        missing = "tvTakePicture";
        break missingId;
        }
        // Reached only after all thirteen lookups passed; the cast requires the root itself to be
        // a LinearLayout.
        return new MaintainCompleteDialogBinding(((LinearLayout)view), btnOperationsAdvancedSettings, btnOperationsCancel, btnOperationsOk, layAdvancedSettings, maintainDialogDesc, rbChoicePlatform, rgCompleteChoice, tvAfterFault, tvAlreadyChoice, tvCameraShotsnop, tvExportRecord, tvPreFault, tvTakePicture);
        }
        String s = "Missing required view with ID: ";
        // E.g. a layout without tv_camera_shotsnop throws with "Missing required view with ID:
        // tvCameraShotsnop".
        throw new NullPointerException(s.concat(missing));
    }
}
