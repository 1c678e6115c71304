/*
 * A fixed row that cannot be upgraded. The constructor titles it with the peripherals string,
 * hides the version text and upgrade icon, colours the title with the selected-text colour and
 * makes the row visible. Every override is empty or returns 0, null or false, so the row does
 * nothing beyond sitting in the list as a heading.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/*无实际意义，仅是为了保持功能外观的一致性*/
public class ConstantLine2 extends BaseVersionEntity {
    public ConstantLine2(Fragment fragment){
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.peripherals));
        textVersion1.setVisibility(View.GONE);
        imgUpgrade.setVisibility(View.GONE);
        textTitle1.setTextColor(fragment.getResources().getColor(R.color.text_selected_color));
        // The row is shown at construction rather than when a version arrives, because setVersion
        // does nothing here.
        mTableRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {

    }

    @Override
    protected int sendCommand(int[] vers) {
        return 0;
    }

    @Override
    public void showDialog(Fragment fragment) {

    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }
}
