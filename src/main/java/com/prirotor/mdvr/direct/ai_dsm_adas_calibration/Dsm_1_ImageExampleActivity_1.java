/*
 * Shows one example image in the DSM calibration flow, with only a centered back button. The
 * fields are filled by Dsm_1_ImageExampleActivity_1_ViewBinding. initViews sets the image, hides
 * exit and next, and rewrites btn_previous's constraints. onViewClicked maps button ids to home,
 * the position screen or finish.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;

public class Dsm_1_ImageExampleActivity_1 extends AIbaseActivity {

	Button mBtnExit;
	Button mBtnPrevious;
	Button mBtnNext;
	ImageView mImageEg;
	ConstraintLayout mLayoutConstraint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	
	@Override
	public int bindLayout() {
		return R.layout.activity_ai_adas_2_eg;
	}

	@Override
	public void initViews(View... views) {
		mImageEg.setImageResource(R.drawable.img_dsm_eg_1);
		mBtnExit.setVisibility(View.GONE);
		mBtnNext.setVisibility(View.GONE);
		// Cloning copies the layout's current constraints, so connecting btn_previous's left and
		// right edges both to the parent centers it horizontally and leaves the other views as
		// they were.
		ConstraintSet set = new ConstraintSet();
		set.clone(mLayoutConstraint);
		set.connect(R.id.btn_previous, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
		set.connect(R.id.btn_previous, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
		set.applyTo(mLayoutConstraint);
	}

	@Override
	public void doBusiness(Context mContext) {
		
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_exit:
				toHome(this);
				break;
			case R.id.btn_next:
				Intent intent = new Intent(this, Dsm_2_PositionActivity.class);
				// The extra carries a drawable resource id under the key "img" for the position
				// screen.
				intent.putExtra("img", R.drawable.img_adas_eg_2);
				startActivity(intent);
				break;
			case R.id.btn_previous:
				finish();
				break;
		}
	}
}
