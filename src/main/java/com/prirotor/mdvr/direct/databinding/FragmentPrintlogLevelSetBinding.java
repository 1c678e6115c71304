/*
 * Binds the fragment_printlog_level_set layout to typed fields: a CustomScrollView root and
 * thirteen descendants, among them three buttons, a text field and two list views. inflate builds
 * the tree and hands it to bind. bind looks up each id beneath the root and constructs the binding
 * only after all are found; the first id not found raises a NullPointerException naming its field.
 * The references are final and set once, so a binding always points at the tree it was built from.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.CustomScrollView;

public final class FragmentPrintlogLevelSetBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a CustomScrollView; bind casts the supplied view to
     * that class, so any other root type fails there.
     */
    private final CustomScrollView rootView;

    public final Button btnSetPrintlogLevelLevelSpinner;

    public final Button btnSetPrintlogLevelModuleSpinner;

    public final Button btnSetPrintlogLevelOk;

    public final EditText etSetPrintlogLevelTime;

    public final ListView lvLevelPrintLevel;

    public final ListView lvPrintLevelModule;

    public final LinearLayout printDialogView;

    public final TextView textView1;

    public final TextView textView35;

    public final TextView textView42;

    public final TextView textView44;

    public final TextView textView45;

    public final TextView tvP5DoorTitle;

    /**
     * Reached only from bind once every lookup has succeeded, so no public field is null.
     * Arguments are positional and must stay in the same order as the call at the end of bind.
     */
    private FragmentPrintlogLevelSetBinding(CustomScrollView rootView,
            Button btnSetPrintlogLevelLevelSpinner, Button btnSetPrintlogLevelModuleSpinner,
            Button btnSetPrintlogLevelOk, EditText etSetPrintlogLevelTime,
            ListView lvLevelPrintLevel, ListView lvPrintLevelModule,
            LinearLayout printDialogView, TextView textView1, TextView textView35,
            TextView textView42, TextView textView44, TextView textView45,
            TextView tvP5DoorTitle) {
        this.rootView = rootView;
        this.btnSetPrintlogLevelLevelSpinner = btnSetPrintlogLevelLevelSpinner;
        this.btnSetPrintlogLevelModuleSpinner = btnSetPrintlogLevelModuleSpinner;
        this.btnSetPrintlogLevelOk = btnSetPrintlogLevelOk;
        this.etSetPrintlogLevelTime = etSetPrintlogLevelTime;
        this.lvLevelPrintLevel = lvLevelPrintLevel;
        this.lvPrintLevelModule = lvPrintLevelModule;
        this.printDialogView = printDialogView;
        this.textView1 = textView1;
        this.textView35 = textView35;
        this.textView42 = textView42;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.tvP5DoorTitle = tvP5DoorTitle;
    }

    @Override
    public CustomScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment, which leaves the root
     * without layout parameters derived from a parent.
     */
    public static FragmentPrintlogLevelSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrintlogLevelSetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root by hand means the view passed to
        // bind is always the layout's own root; with attach set to true, LayoutInflater would
        // return the parent instead. A null parent with attachToParent set to true throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_printlog_level_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for any view that contains these ids, for instance one inflated elsewhere;
     * findViewById searches the view itself first, then its descendants.
     */
    public static FragmentPrintlogLevelSetBinding bind(View rootView) {
        // Required views are looked up in order; the first missing one is reported by its field name.
        int id;
        String missingName;
        // break is the only path to the throw, since the block ends in return; missingName is
        // reassigned before each lookup so it names the one that fails.
        missingId: {
            id = R.id.btn_set_printlog_level_level_spinner;
            missingName = "btnSetPrintlogLevelLevelSpinner";
            Button btnSetPrintlogLevelLevelSpinner = rootView.findViewById(id);
            if (btnSetPrintlogLevelLevelSpinner == null) {
                break missingId;
            }

            id = R.id.btn_set_printlog_level_module_spinner;
            missingName = "btnSetPrintlogLevelModuleSpinner";
            Button btnSetPrintlogLevelModuleSpinner = rootView.findViewById(id);
            if (btnSetPrintlogLevelModuleSpinner == null) {
                break missingId;
            }

            id = R.id.btn_set_printlog_level_ok;
            missingName = "btnSetPrintlogLevelOk";
            Button btnSetPrintlogLevelOk = rootView.findViewById(id);
            if (btnSetPrintlogLevelOk == null) {
                break missingId;
            }

            id = R.id.et_set_printlog_level_time;
            missingName = "etSetPrintlogLevelTime";
            EditText etSetPrintlogLevelTime = rootView.findViewById(id);
            if (etSetPrintlogLevelTime == null) {
                break missingId;
            }

            // The ListView fields are bound the same way as the buttons. A view with the right id
            // but another class raises ClassCastException at the assignment rather than the
            // missing-view exception.
            id = R.id.lv_level_print_level;
            missingName = "lvLevelPrintLevel";
            ListView lvLevelPrintLevel = rootView.findViewById(id);
            if (lvLevelPrintLevel == null) {
                break missingId;
            }

            id = R.id.lv_print_level_module;
            missingName = "lvPrintLevelModule";
            ListView lvPrintLevelModule = rootView.findViewById(id);
            if (lvPrintLevelModule == null) {
                break missingId;
            }

            id = R.id.print_dialog_view;
            missingName = "printDialogView";
            LinearLayout printDialogView = rootView.findViewById(id);
            if (printDialogView == null) {
                break missingId;
            }

            id = R.id.textView1;
            missingName = "textView1";
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView35;
            missingName = "textView35";
            TextView textView35 = rootView.findViewById(id);
            if (textView35 == null) {
                break missingId;
            }

            id = R.id.textView42;
            missingName = "textView42";
            TextView textView42 = rootView.findViewById(id);
            if (textView42 == null) {
                break missingId;
            }

            id = R.id.textView44;
            missingName = "textView44";
            TextView textView44 = rootView.findViewById(id);
            if (textView44 == null) {
                break missingId;
            }

            id = R.id.textView45;
            missingName = "textView45";
            TextView textView45 = rootView.findViewById(id);
            if (textView45 == null) {
                break missingId;
            }

            // This is the last required view, so reaching the return means all thirteen lookups
            // returned non-null.
            id = R.id.tv_p5_door_title;
            missingName = "tvP5DoorTitle";
            TextView tvP5DoorTitle = rootView.findViewById(id);
            if (tvP5DoorTitle == null) {
                break missingId;
            }

            // Argument order must match the private constructor; a root that is not a
            // CustomScrollView throws ClassCastException here.
            return new FragmentPrintlogLevelSetBinding((CustomScrollView) rootView,
                    btnSetPrintlogLevelLevelSpinner, btnSetPrintlogLevelModuleSpinner, btnSetPrintlogLevelOk,
                    etSetPrintlogLevelTime, lvLevelPrintLevel, lvPrintLevelModule, printDialogView, textView1,
                    textView35, textView42, textView44, textView45, tvP5DoorTitle);
        }
        // Example: if only tv_p5_door_title is absent, the message is "Missing required view with
        // ID: tvP5DoorTitle"; the numeric id is not included.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
