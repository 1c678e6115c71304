/*
 * Header row of the version table. It shows the title, current version and operation captions in
 * the selected text color, with the image column removed so only text cells remain. Unlike other
 * rows it is visible from construction, and its setVersion and showDialog do nothing, so version
 * updates leave it unchanged.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class ConstantLine1 extends BaseVersionEntity {

    public ConstantLine1(Fragment activity) {
        super(activity);

        textTitle1.setText(activity.getText(R.string.title_name));
        textVersion1.setText(activity.getText(R.string.current_version));
        // The status cell is reused here as the operation column caption.
        textError.setText(activity.getText(R.string.upgrade_operation));

        imgUpgrade.setVisibility(View.GONE);
        textError.setVisibility(View.VISIBLE);


        textTitle1.setTextColor(activity.getResources().getColor(R.color.text_selected_color));
        textVersion1.setTextColor(activity.getResources().getColor(R.color.text_selected_color));
        textError.setTextColor(activity.getResources().getColor(R.color.text_selected_color));

        View imgView = mTableRow.findViewById(R.id.layout_img);
        mTableRow.removeView(imgView);
        // Needed because the base constructor starts every row as GONE, and the header must show
        // before any version info arrives.
        mTableRow.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected int sendCommand(int[] outTaskID) {
        return 0;
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity entity) {

    }

    @Override
    public void showDialog(Fragment activity) {

    }
}
