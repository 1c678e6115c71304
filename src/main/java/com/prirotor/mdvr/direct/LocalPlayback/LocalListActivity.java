/*
 * Shows the content_local_list layout and binds its views with ButterKnife, with no logic of its
 * own.
 */
package com.prirotor.mdvr.direct.LocalPlayback;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.prirotor.mdvr.direct.BaseActivity;
import com.prirotor.mdvr.direct.R;

public class LocalListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_local_list);
        ButterKnife.bind(this);
    }
}
