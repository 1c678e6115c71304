/*
 * Implements IPullDownElastic over a data-bound header view. The refreshing container calls
 * changeElasticState to switch the header between its states, each of which shows either the arrow
 * or the progress bar and sets the matching hint text. getElasticHeight gives the container the
 * header's natural height. The binding is inflated once in the constructor, and its root is the
 * view that getElasticLayout hands out.
 */
package com.symetia.gdstool.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.databinding.RefreshTopItemBinding;

/**
 * The pull-down refresh header of the GDS tool's profile page (refresh_top_item): an arrow, a
 * progress bar, the state hint and the time of the last update.
 */
public class PullDownElasticImp implements IPullDownElastic {

	private final Context mContext;
	private final RefreshTopItemBinding mBinding;

	public PullDownElasticImp(Context context) {
		mContext = context;
		// Inflated without a parent, so the root has no layout params until the caller adds it to
		// a container.
		mBinding = RefreshTopItemBinding.inflate(LayoutInflater.from(context));
	}

	@Override
	public View getElasticLayout() {
		return mBinding.getRoot();
	}

	@Override
	public void changeElasticState(int newState, boolean isInitiative) {
		switch (newState) {
		case PULL_To_REFRESH:
			showProgressBar(View.GONE);
			showArrow(View.VISIBLE);
			setTips(mContext.getString(R.string.pull_down_to_refresh));
			break;
		case RELEASE_To_REFRESH:
			showProgressBar(View.GONE);
			showArrow(View.VISIBLE);
			setTips(mContext.getString(R.string.release_to_refresh));
			break;
		case REFRESHING:
			// The arrow's rotation is cleared before the arrow is hidden, because a view that
			// still holds an animation can keep drawing after it is set GONE.
			clearAnimation();
			showArrow(View.GONE);
			showProgressBar(View.VISIBLE);
			setTips(mContext.getString(R.string.refreshing));
			break;
		case DONE:
			// DONE shows the same header as PULL_To_REFRESH and also drops the rotation, so the
			// arrow returns to its resting pose.
			clearAnimation();
			showProgressBar(View.GONE);
			showArrow(View.VISIBLE);
			setTips(mContext.getString(R.string.pull_down_to_refresh));
			break;
		// Unknown states leave the header as it is.
		default:
			break;
		}
	}

	@Override
	public int getElasticHeight() {
		View root = mBinding.getRoot();
		// Measures only while the root has no height yet, with UNSPECIFIED specs so the header
		// takes its natural height before it is attached; later calls reuse that measured height.
		if (root.getMeasuredHeight() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		}
		return root.getMeasuredHeight();
	}

	@Override
	public void showProgressBar(int visibility) {
		mBinding.headProgressBar.setVisibility(visibility);
	}

	@Override
	public void showArrow(int visibility) {
		mBinding.headArrowImageView.setVisibility(visibility);
	}

	@Override
	public void setTips(String hint) {
		mBinding.refreshHint.setText(hint);
	}

	@Override
	public void showLastUpdate(int visibility) {
		mBinding.refreshTime.setVisibility(visibility);
	}

	@Override
	public void setLastUpdateText(String lastTime) {
		mBinding.refreshTime.setText(lastTime);
	}

	@Override
	public void startAnimation(Animation animation) {
		// The caller supplies the animation, and only the arrow is animated.
		mBinding.headArrowImageView.startAnimation(animation);
	}

	@Override
	public void clearAnimation() {
		mBinding.headArrowImageView.clearAnimation();
	}
}
