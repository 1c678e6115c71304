/*
 * Adds an entry that imports an AI alarm MP3 file through profileBiz.importAIAlarmMp3File after
 * the common confirmation dialog. CurrentType is set to IMPORT_AI_MP3 both when the dialog opens
 * and when the command is sent. The channel list is ignored, and isMockedProgress answers true.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportAiMP3 extends BaseImportExportEntity {
    public ImportAiMP3(Fragment fragment) {
        super(fragment);

        textTitle.setText(mContext.getString(R.string.import_ai_mp3));
        image.setImageDrawable(mContext.getResources()
                .getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        CurrentType = IMPORT_AI_MP3;
        showCommonDialog(fragment, R.string.import_ai_mp3);
    }

    @Override
    protected int sendCommand(int[] channelList) {
        CurrentType = IMPORT_AI_MP3;
        return profileBiz.importAIAlarmMp3File();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

}
