/*
 * A RelativeLayout that sizes itself to the largest 16:9 box within its given space, using the
 * same ratio as LiveVideoView, so overlay controls line up with the video tile. After
 * RelativeLayout's normal layout pass, it pins the edit button to its bottom-right corner.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.prirotor.mdvr.direct.R;

public class OverLayerLiveVideoRelativeLayout extends RelativeLayout {
	private static final String TAG = "OverLayerLiveVideoRelativeLayout";
	private int width;
	private int height;
	private int videoWidth;
	private int videoHeight;

	public OverLayerLiveVideoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OverLayerLiveVideoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OverLayerLiveVideoRelativeLayout(Context context) {
		super(context);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are first measured against the full specs; only the layout's own measured size
		// is then shrunk to the box.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int w = measure(widthMeasureSpec);
		int h = measure(heightMeasureSpec);
		float r = w / (float) h;


			// For example, w=800 and h=600 gives r≈1.33, below ratio, so the box is
			// 800×(int)(800/1.777…)=450.
			if (r > LiveVideoView.ratio) {
				videoWidth = (int) (h * LiveVideoView.ratio);
				videoHeight = h;
			} else if (r < LiveVideoView.ratio) {
				videoWidth = w;
				videoHeight = (int) (w / LiveVideoView.ratio);
			} else {
				videoWidth = w;
				videoHeight = h;
			}

		width = w;
		height = h;
		setMeasuredDimension(videoWidth, videoHeight);
	}

	public int measure(int measureSpec) {
		// A dimension with no constraint (UNSPECIFIED) falls back to 200 pixels, so the box still
		// has a size.
		int result = 200;
		int specMode = View.MeasureSpec.getMode(measureSpec);
		int specSize = View.MeasureSpec.getSize(measureSpec);
		if (specMode == View.MeasureSpec.UNSPECIFIED) {
			result = 200;
		} else {
			result = specSize;
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// The layout must contain a descendant with this id, because its width and height are read
		// straight away.
		Button btn = (Button) findViewById(R.id.preview_controller_edit_btn);

		int w = btn.getWidth();
		int h = btn.getHeight();
		// Uses the size the button received in super.onLayout and overrides its RelativeLayout
		// position, placing it flush with the bottom-right corner.
		btn.layout(getWidth() - w, getHeight() - h, getWidth(), getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
