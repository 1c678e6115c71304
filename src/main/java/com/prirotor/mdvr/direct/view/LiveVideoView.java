/*
 * Shows one channel's live video as a 16:9 tile inside a LiveVideoRelativeLayout, which the
 * two-argument constructor supplies and which onMeasure and onDraw read for the current text-size
 * level. A decoder hands raw RGB_565 frames to setBitmap, which fills a reused Bitmap and
 * schedules a redraw; onDraw scales that frame to the tile, or shows the no-channel icon or
 * "Loading" when no frame has arrived yet. A highlight overlay, the channel label and a border are
 * then drawn on top, and the border's colour comes from the click and drag selection flags. A
 * touch down registers the tile with the layout; pressDownHandle moves the green click selection
 * here and broadcasts this channel's record and play states. crossHandle and uncrossHandle turn
 * the red drag border on and off, and doubleTapHandle zooms the layout by the shared static
 * mCurLevel.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirotor.mdvr.direct.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;

public class LiveVideoView extends View implements View.OnTouchListener {
	private static final String TAG=LiveVideoView.class.getSimpleName();
	private final int sampleRateInHz = 8000;
	private final int channelConfig = 4;
	private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private boolean recordVideoState=false;
	private boolean playVideoState = true;
	private boolean playAudioState = true;
	private int width;
	private int height;
	private int videoWidth;
	private int videoHeight;
	private static final String tip = "Loading";
	private int px;
	private int py;
	/**
	 * Target aspect ratio of every tile, also used by OverLayerLiveVideoRelativeLayout so the
	 * overlay matches the video size.
	 */
	public static final float ratio = 16f / 9f;
	private int[] rules;
    private AudioTrack trackplayer;
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private boolean drawedSelectedState;//选中状态是绘制在界面上的选中状态
	private boolean dragSelectedState;//拖动时的选中状态
	private boolean isVoiceSource = true;
    private int minWidth;
    private int minHeight;

	private int originalVideoWidth;
	private int originalVideoHeight;

	private Bitmap bitmap;

	private Paint videoPaint;
	private Paint textPaint;
	private Paint videoBoxPaint;
	private Paint videoBoxClickSelectedPaint;
	private Paint videoBoxDragSelectedPaint;

	private Matrix matrix;

	private Drawable mVideoNoChDrawable;//无通道图标
	private Drawable mVideoLossDrawable;// 有通道，没有视频背景图
	private Drawable mVideoVoiceStateDrawable;// 音频状态图标

	private int videoStartx;
	private int videoStarty;
	private boolean max;
	private static int mCurLevel;

	private Drawable mHighlightBackBroundDrawable;

	/**
	 * Indexed by the layout's current level, so the level must be 0–4; a higher level gives
	 * smaller text.
	 */
	private final int[] TEXT_SIZE = {50, 40, 30, 20, 10};

	private final int VIDEO_ICON_WIDTH = 128;
	private boolean isLossVideo = true;// 是否丢视频，默认丢视频

	private boolean isExistOfChannel = true;// 该通道是否存在，默认存在
	private final int VOICE_ICON_WIDTH = 64;
	private LiveVideoRelativeLayout mLiveVideoRelativeLayout;
	public LiveVideoView(Context context, LiveVideoRelativeLayout mLiveVideoRelativeLayout) {
		super(context);
		this.mLiveVideoRelativeLayout = mLiveVideoRelativeLayout;
		init();
	}

	public LiveVideoView(Context context) {
		super(context);
		init();

	}

	public LiveVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LiveVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}


	private void init() {

		setOnTouchListener(this);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(20);
		textPaint.setStrokeWidth(1);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		textPaint.setARGB(255, 204, 204, 204);

		videoPaint = new Paint();
		videoPaint.setAntiAlias(true);
		videoPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		videoPaint.setARGB(0, 0, 0, 0);

		videoBoxPaint = new Paint();
		videoBoxPaint.setStrokeWidth(5);
		videoBoxPaint.setAntiAlias(true);
		videoBoxPaint.setStyle(Paint.Style.STROKE);
		videoBoxPaint.setARGB(0x7f, 255, 255, 255);

		videoBoxClickSelectedPaint = new Paint();
		videoBoxClickSelectedPaint.setStrokeWidth(5);
		videoBoxClickSelectedPaint.setAntiAlias(true);
		videoBoxClickSelectedPaint.setStyle(Paint.Style.STROKE);
		videoBoxClickSelectedPaint.setARGB(0xff, 0x14, 0x88, 0x01);

		videoBoxDragSelectedPaint = new Paint();
		videoBoxDragSelectedPaint.setStrokeWidth(5);
		videoBoxDragSelectedPaint.setAntiAlias(true);
		videoBoxDragSelectedPaint.setStyle(Paint.Style.STROKE);
		videoBoxDragSelectedPaint.setARGB(0xff, 0xb7, 0x00, 0x00);

		matrix = new Matrix();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int w = measure(widthMeasureSpec);
		int h = measure(heightMeasureSpec);
		float r = w / (float) h;

		// Fits the largest 16:9 box into w×h. For example, with w=1000 and h=400, r=2.5 exceeds
		// ratio, so videoWidth=(int)(400*16/9)=711 and videoStartx=(1000-711)/2=144. With h=0 and
		// w>0, r is infinite and the width becomes 0; with both 0, r is NaN, every comparison
		// fails, and the size is 0×0.
		if(r > ratio) {//宽大于屏幕比例
			videoWidth = (int)(h*ratio);//重置宽为按比例计算的宽
			videoHeight = h;//高度不变
			videoStartx = (w-videoWidth)/2;//左边空缺空间
			videoStarty = 0;
		} else if(r < ratio) { //高大于屏幕比例
			videoWidth = w;//宽度不变
			videoHeight = (int)(w/ratio);//按比例计算高度
			videoStartx = 0;
			videoStarty = (h-videoHeight)/2;
		} else {//等于则不处理
			videoWidth = w;
			videoHeight = h;
			videoStartx = 0;
			videoStarty = 0;
		}

		width = w;//记录View的实际宽，可能比videoWidth大
		height = h;//记录View的实际高，可能比videoHeight大
		// The view's own size becomes the 16:9 box and the video origin is reset to its top-left,
		// so the centring offsets computed above no longer apply and onDraw fills the whole view.
		width = videoWidth;
		height = videoHeight;
		videoStartx = 0;
		videoStarty = 0;
		w = width;
		h = height;
		setMeasuredDimension(w, h);

		// Text size has to be set before measureText so that the "Loading" position is centred for
		// the current level: px moves left by half the text width, and py puts the baseline at
		// mid-height.
		textPaint.setTextSize(TEXT_SIZE[mLiveVideoRelativeLayout.getmCurLevel()]);
		int bw = (int) (textPaint.measureText(tip));
		px = width / 2 - bw / 2;
		py = height / 2;
	}

	public int measure(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// UNSPECIFIED yields 0, which collapses the tile to zero size in onMeasure.
		if (specMode == MeasureSpec.UNSPECIFIED) {
			result = 0;
		} else {
			result = specSize;
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (bitmap != null) {
			// Scales from the source frame size recorded by setBitmap to the box. For example, a
			// 704×576 frame in a 711×400 box uses x≈1.01 and y≈0.694.
			matrix.setScale(videoWidth / (float) originalVideoWidth, videoHeight / (float) originalVideoHeight);
			matrix.postTranslate(videoStartx, videoStarty);
			canvas.drawBitmap(bitmap, matrix, null);
		} else {
			// videoPaint has alpha 0, so this rectangle paints nothing visible.
			canvas.drawRect(videoStartx, videoStarty, videoStartx + videoWidth, videoStarty + videoHeight, videoPaint);//绘制背景图
			if (!isExistOfChannel) {//没有该通道时
				// Loaded on first use and cached for later draws.
				if (mVideoNoChDrawable == null) {
					mVideoNoChDrawable = getResources().getDrawable(R.drawable.preview_video_no_ch_icon);//创建无通道图标图片对象
				}
				// Centres the 128-pixel square icon in the view.
				int icon_x = (width - VIDEO_ICON_WIDTH) / 2;
				int icon_y = (height - VIDEO_ICON_WIDTH) / 2;
				mVideoNoChDrawable.setBounds(icon_x, icon_y, icon_x + VIDEO_ICON_WIDTH, icon_y + VIDEO_ICON_WIDTH);
				mVideoNoChDrawable.draw(canvas);
			} else {//有该通道时
				canvas.drawText(tip, px, py, textPaint);//绘制Loading
			}
		}

		// Loaded once, then stretched over the whole view above the frame on every draw.
		if (mHighlightBackBroundDrawable == null) {//绘制高亮背景图
			mHighlightBackBroundDrawable = getResources().getDrawable(R.drawable.preview_video_highlight_icon);//创建视频高亮图标图片对象
		}
		mHighlightBackBroundDrawable.setBounds(0, 0, width, height);
		mHighlightBackBroundDrawable.draw(canvas);

		// The int addition runs before the string concatenation, so channel 0 shows "1CH". The
		// baseline y equals the text size, which keeps the label just inside the top edge.
		canvas.drawText(channel + 1 + "CH", 5, TEXT_SIZE[mLiveVideoRelativeLayout.getmCurLevel()], textPaint);//绘制通道号

		// Click selection (green) wins over drag selection (red). Otherwise the border is
		// half-transparent white, drawn with a 5-pixel stroke.
		if (drawedSelectedState) {
			canvas.drawRect(1, 1, width, height, videoBoxClickSelectedPaint);//绘制绿框
		} else if (dragSelectedState) {
			canvas.drawRect(1, 1, width, height, videoBoxDragSelectedPaint);//绘制红框
		} else {
			canvas.drawRect(1, 1, width, height, videoBoxPaint);//绘制白框
		}
	}

	/**
	 * Copies a raw RGB_565 frame into a reused bitmap. The bitmap is created again when w or h
	 * changes, and frameData must hold at least w*h*2 bytes, otherwise
	 * copyPixelsFromBuffer throws.
	 */
	public void setBitmap(byte[] frameData, int w, int h) {
		if (frameData == null) return;
		originalVideoWidth = w;
		originalVideoHeight = h;
		if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		}

		Buffer buff = ByteBuffer.wrap(frameData);
		bitmap.copyPixelsFromBuffer(buff);
		// postInvalidate, unlike invalidate, may be called from a non-UI thread such as the one
		// delivering frames.
		postInvalidate();
	}

	public boolean isMax() {
		return max;
	}

	public boolean isDragSelectedState() {
		return dragSelectedState;
	}

	public void setDragSelectedState(boolean dragSelectedState) {
		this.dragSelectedState = dragSelectedState;
	}
	//移除所有布局参数
	public void removeAllRules() {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
		//去除所有规则
		if (rules != null) {
			// Each index i is passed as a RelativeLayout rule verb with anchor 0, which clears
			// that verb. Only verbs below rules.length are touched, and nothing happens while
			// rules is null.
			for (int i = 0; i < rules.length; i++) {
				lp.addRule(i, 0);
			}
		}
	}


	public void doubleTapHandle() {
		Log.d(TAG, "doubleTapHandle() " + this);
		if (!max) {
			max = true;
		} else max = false;
		// Flips max without notifying the click-max listener (setMax does). With mCurLevel=2,
		// entering max calls zoomIn three times and leaving calls zoomOut twice; mCurLevel is
		// static, so all tiles share it.
		if (max) {
			Log.d(TAG, "max = " + max + ",mCurLevel = " + mCurLevel);
			for (int i = 0; i <= mCurLevel; i++) {//布局放大
				mLiveVideoRelativeLayout.zoomIn();
			}
		} else {
			Log.d(TAG, "max = " + max + ",mCurLevel = " + mCurLevel);
			for (int i = 0; i < mCurLevel; i++) {//布局缩小
				mLiveVideoRelativeLayout.zoomOut();
			}
		}
	}

	//按下的处理
	public void pressDownHandle() {
		// Clears the previous tile's green border and redraws it; if that tile is this one, the
		// flag is set again just below.
		if (mLiveVideoRelativeLayout.getmDrawedVideoView() != null) {//若原本已有选中的View，则取消选中
			mLiveVideoRelativeLayout.getmDrawedVideoView().setSelected(false);
			mLiveVideoRelativeLayout.getmDrawedVideoView().postInvalidate();
			mLiveVideoRelativeLayout.setmDrawedVideoView(null);
		}
		drawedSelectedState = true;
		mLiveVideoRelativeLayout.setmDrawedVideoView(this);
		postInvalidate();
		//发送更新录频状态广播
		Intent intent = new Intent();
		// Sends this channel's three state flags to any receiver registered for "video.control".
		intent.setAction("video.control");
		intent.putExtra("recordVideoState", recordVideoState);
		intent.putExtra("playVideoState", playVideoState);
		intent.putExtra("playAudioState", playAudioState);
		getContext().sendBroadcast(intent);
	}

	//拖动的处理
	public void crossHandle() {
		Log.d(TAG, "crossHandle();" + this);
		// Registers this tile as the layout's drag target; uncrossHandle only clears the red
		// border and leaves that registration in place.
		mLiveVideoRelativeLayout.setmDragVideoView(this);
		dragSelectedState = true;
		postInvalidate();
	}

	//拖动移出处理
	public void uncrossHandle() {
		dragSelectedState = false;
		postInvalidate();
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	@Override
	public boolean isSelected() {
		return drawedSelectedState;
	}

	@Override
	public void setSelected(boolean isSelected) {
		this.drawedSelectedState = isSelected;
	}

	public void setRecordVideoState(boolean recordVideoState) {
		this.recordVideoState = recordVideoState;
	}

	public void setPlayVideoState(boolean playVideoState) {
		this.playVideoState = playVideoState;
	}

	public void setPlayAudioState(boolean playAudioState) {
		this.playAudioState = playAudioState;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getOriginalVideoWidth() {
		return originalVideoWidth;
	}


	public int getOriginalVideoHeight() {
		return originalVideoHeight;
	}
	private int channel;
	@Override
	public String toString() {
		return "CH" + channel;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Masking strips the pointer index, so only the first finger's ACTION_DOWN matches here.
		// Returning false leaves the event unconsumed.
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				down();
				break;
		}
		return false;
	}
	public void down(){
		mLiveVideoRelativeLayout.setmClickVideoView(this);
	}

	/**
	 * Sets the flag without zooming and reports the new value and this view to the listener, if
	 * there is one.
	 */
	public void setMax(boolean max){
		this.max = max;
		if(mOnClicLMaxLisenter == null)return;
		mOnClicLMaxLisenter.onClickMax(max,this);
	}

	public static void setmCurLevel(int mCurLevel) {
		LiveVideoView.mCurLevel = mCurLevel;
	}

	private OnClickMaxListener mOnClicLMaxLisenter;


	public void setOnClickMaxClick(OnClickMaxListener mOnClicLMaxLisenter) {
		this.mOnClicLMaxLisenter = mOnClicLMaxLisenter;
	}
	public interface OnClickMaxListener{
		public void onClickMax(boolean max,View view);
	}

	public boolean isVoiceSource() {
		return isVoiceSource;
	}

	public void setVoiceSource(boolean voiceSource) {
		isVoiceSource = voiceSource;
	}
}
