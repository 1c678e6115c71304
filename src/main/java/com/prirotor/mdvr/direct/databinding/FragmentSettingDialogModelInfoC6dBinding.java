/*
 * Binds the fragment_setting_dialog_model_info_c6d layout, a LinearLayout root holding three
 * buttons and a list view, to typed fields. inflate creates the tree, and bind looks up the four
 * required ids. bind constructs the binding only when every id is found; otherwise it throws a
 * NullPointerException that names the first missing field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prirotor.mdvr.direct.R;

public final class FragmentSettingDialogModelInfoC6dBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so any other root type
     * throws ClassCastException there.
     */
    private final LinearLayout rootView;

    public final Button btnSettingAllSelected;

    public final Button btnSettingClear;

    public final Button btnSettingOk;

    public final ListView listviewSetting;

    /**
     * Only bind calls this, so all four public fields are non-null once a binding exists.
     */
    private FragmentSettingDialogModelInfoC6dBinding(LinearLayout rootView,
            Button btnSettingAllSelected, Button btnSettingClear, Button btnSettingOk,
            ListView listviewSetting) {
        this.rootView = rootView;
        this.btnSettingAllSelected = btnSettingAllSelected;
        this.btnSettingClear = btnSettingClear;
        this.btnSettingOk = btnSettingOk;
        this.listviewSetting = listviewSetting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingDialogModelInfoC6dBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingDialogModelInfoC6dBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView call below, so the root handed to bind is the layout's
        // own root, not the parent. attachToParent set to true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_setting_dialog_model_info_c6d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingDialogModelInfoC6dBinding bind(View rootView) {
        // Required views are looked up in order; the first missing one is reported by its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.btn_setting_all_selected;
            missingName = "btnSettingAllSelected";
            Button btnSettingAllSelected = rootView.findViewById(id);
            if (btnSettingAllSelected == null) {
                break missingId;
            }

            id = R.id.btn_setting_clear;
            missingName = "btnSettingClear";
            Button btnSettingClear = rootView.findViewById(id);
            if (btnSettingClear == null) {
                break missingId;
            }

            id = R.id.btn_setting_ok;
            missingName = "btnSettingOk";
            Button btnSettingOk = rootView.findViewById(id);
            if (btnSettingOk == null) {
                break missingId;
            }

            id = R.id.listview_setting;
            missingName = "listviewSetting";
            ListView listviewSetting = rootView.findViewById(id);
            if (listviewSetting == null) {
                break missingId;
            }

            // Reached only after the fourth lookup succeeds; the argument order matches the
            // private constructor.
            return new FragmentSettingDialogModelInfoC6dBinding((LinearLayout) rootView, btnSettingAllSelected,
                    btnSettingClear, btnSettingOk, listviewSetting);
        }
        // For example, a layout lacking listview_setting yields "Missing required view with ID:
        // listviewSetting".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
