/*
 * Shows the driver-registration snapshot stored at Constant.DRIVER_REGIST_FILE and reads the uuid
 * and picTime extras. OK opens the registration dialog with those values; cancel closes the
 * screen. When a DriverRegistSuccess event arrives on the main thread, the screen dismisses the
 * dialog, returns RESULT_OK and finishes. It registers with EventBus in initViews and unregisters
 * in onDestroy, which also deletes the snapshot file.
 */
package com.prirotor.mdvr.direct;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentDriverRegistDialog;
import com.prirotor.mdvr.direct.util.FileUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowDriverRegistSnapActivity extends com.symetia.ibase.base.BaseActivity {


    ImageView mImageSnap;
    Button mCommonOkBtn;
    Button mCommonCancelBtn;
    ConstraintLayout mConstraintLayout;
    String picTime;
    /**
     * Copied from the "uuid" extra in doBusiness and handed to the dialog when OK is pressed.
     */
    String UUID;
    FragmentDriverRegistDialog registDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the matching ViewBinding class; the click handlers below
        // dereference them.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(View... v) {
        mCommonOkBtn.setOnClickListener((view -> {
            // Reuses a dialog already held under the "regist" tag instead of stacking a second
            // one; a reused dialog keeps the uuid and time it was created with.
            registDialog = (FragmentDriverRegistDialog) getSupportFragmentManager().findFragmentByTag("regist");
            if (registDialog == null) {
                registDialog = FragmentDriverRegistDialog.newInstance(UUID, picTime);
            }
            registDialog.show(getSupportFragmentManager(), "regist");

        }));
        mCommonCancelBtn.setOnClickListener((view) -> finish());
        // Must be balanced by the unregister in onDestroy, or EventBus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_show_driver_regist_snap;
    }


    @Override
    public void doBusiness(Context mContext) {
        File f = new File(Constant.DRIVER_REGIST_FILE);
        KLog.e("ai", "ShowDriverRegistSnapActivity.doBusiness()  " + f.getAbsolutePath());
        if (f.exists()) {
            KLog.e("ai", "ShowDriverRegistSnapActivity.doBusiness() image exist");
            // decodeFile returns null when the file cannot be decoded; the image view is then left
            // as it was.
            Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());

            if (bitmap != null) {
                mImageSnap.setImageBitmap(bitmap);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
            }
        }
        // Read here and used only later at click time, so the dialog gets the values from the
        // launching intent.
        UUID = getIntent().getStringExtra("uuid");
        picTime = getIntent().getStringExtra("picTime");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistSuccess(MessageEvent.DriverRegistSuccess driverRegistSuccess) {
        // The dialog exists only if OK was pressed, hence the null check.
        if (registDialog != null)
            registDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the snapshot on every destroy, not only after a successful registration.
        FileUtils.deleteFile(Constant.DRIVER_REGIST_FILE);
        EventBus.getDefault().unregister(this);
    }
}
