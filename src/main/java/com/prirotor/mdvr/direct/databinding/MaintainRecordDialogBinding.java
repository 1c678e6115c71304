/*
 * Binds the maintain_record_dialog layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other bindings here, exposing three Buttons, a TextView, a LinearLayout
 * and a ListView. The inflate overloads inflate that layout and hand the root to bind, which finds
 * each child by resource ID and either builds the instance or throws naming the first one not
 * found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class MaintainRecordDialogBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot also returns RelativeLayout and bind casts to that type;
     * a layout root of another class throws ClassCastException in bind.
     */
    private final RelativeLayout rootView;

    public final Button btnOperationsRecordAbnormal;

    public final Button btnOperationsRecordLaterVerify;

    public final Button btnOperationsRecordNormal;

    public final TextView commonTitle;

    public final LinearLayout commonTitleLayout;

    public final ListView recordListview;

    private MaintainRecordDialogBinding(RelativeLayout rootView, Button btnOperationsRecordAbnormal, Button btnOperationsRecordLaterVerify, Button btnOperationsRecordNormal, TextView commonTitle, LinearLayout commonTitleLayout, ListView recordListview) {
        this.rootView=rootView;
        this.btnOperationsRecordAbnormal=btnOperationsRecordAbnormal;
        this.btnOperationsRecordLaterVerify=btnOperationsRecordLaterVerify;
        this.btnOperationsRecordNormal=btnOperationsRecordNormal;
        this.commonTitle=commonTitle;
        this.commonTitleLayout=commonTitleLayout;
        this.recordListview=recordListview;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MaintainRecordDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    public static MaintainRecordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout parameters here; attachment happens in the
        // addView call, which throws NullPointerException when attachToParent is true and parent
        // is null.
        View root = inflater.inflate(R.layout.maintain_record_dialog, parent, false);
        if (attachToParent) {
        parent.addView(root);
        };
        return bind(root);
    }

    public static MaintainRecordDialogBinding bind(View view) {
        int id;
        String missing;
        // Lookups follow the constructor's parameter order and break out at the first null, so at
        // most one missing view is reported per call.
        missingId: {
        id=R.id.btn_operations_record_abnormal;
        Button btnOperationsRecordAbnormal = view.findViewById(id);
        if (btnOperationsRecordAbnormal==null) {
        missing = "btnOperationsRecordAbnormal";
        break missingId;
        }
        id=R.id.btn_operations_record_later_verify;
        Button btnOperationsRecordLaterVerify = view.findViewById(id);
        if (btnOperationsRecordLaterVerify==null) {
        missing = "btnOperationsRecordLaterVerify";
        break missingId;
        }
        id=R.id.btn_operations_record_normal;
        Button btnOperationsRecordNormal = view.findViewById(id);
        if (btnOperationsRecordNormal==null) {
        missing = "btnOperationsRecordNormal";
        break missingId;
        }
        // common_title and common_title_layout are the same IDs LogoutDialogBinding looks up, but
        // each binding searches only under the root view passed to its own bind.
        id=R.id.common_title;
        TextView commonTitle = view.findViewById(id);
        if (commonTitle==null) {
        missing = "commonTitle";
        break missingId;
        }
        id=R.id.common_title_layout;
        LinearLayout commonTitleLayout = view.findViewById(id);
        if (commonTitleLayout==null) {
        missing = "commonTitleLayout";
        break missingId;
        }
        id=R.id.record_listview;
        ListView recordListview = view.findViewById(id);
        if (recordListview==null) {
        missing = "recordListview";
        break missingId;
        }
        // The three Buttons share a type, so their order here must match the constructor's or the
        // fields would point at the wrong buttons without any error.
        return new MaintainRecordDialogBinding(((RelativeLayout)view), btnOperationsRecordAbnormal, btnOperationsRecordLaterVerify, btnOperationsRecordNormal, commonTitle, commonTitleLayout, recordListview);
        }
        String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(missing));
    }
}
