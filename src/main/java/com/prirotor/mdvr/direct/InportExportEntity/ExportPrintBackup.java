/*
 * Builds the list entry that exports print data over a user-chosen time range, plus a log icon
 * that only admins see and that opens the print log. showDialog collects the range into the
 * inherited start and end times. sendCommand formats those times and sends the request through
 * profileBiz, with progress that is not mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;

/**
 * 打印小票导出 列表项
 */

public class ExportPrintBackup extends BaseImportExportEntity {

    public ExportPrintBackup(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_print_data));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));

        logSetImageView = ((ImageView)mTableRow.findViewById(R.id.set_log_imageview));
        logSetImageView.setVisibility(View.VISIBLE);
        // A missing login result is handled like a non-admin, and INVISIBLE keeps the icon's space
        // in the row while hiding it.
        if(GlobalDataUtils.getInstance().getLoginResult() == null || !GlobalDataUtils.getInstance().getLoginResult().isAdmin()) {
            logSetImageView.setVisibility(View.INVISIBLE);
        }
        logSetImageView.setOnClickListener(v -> {
            showPrintLog(fragment);
        });
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialogWithDetailTime(fragment, R.string.export_print_data);
    }

    @Override
    protected int sendCommand(int[] whichToExports ) {
        CurrentType = EXPORT_PRINT_DATA;
        // Times are sent as 14-digit year-to-second strings, and the earlier time always goes
        // first, so a reversed range is swapped rather than rejected.
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        // 参数:开始时间，结束时间
        if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
            return profileBiz.exportPrintData(whichToExports,isExportAll, mSimpleDateFormat.format(mExportStartTime), mSimpleDateFormat.format(mExportEndTime));
        } else {
            return profileBiz.exportPrintData(whichToExports,isExportAll, mSimpleDateFormat.format(mExportEndTime), mSimpleDateFormat.format(mExportStartTime));
        }
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}
