/*
 * Shows a square grid of LiveVideoView children (1, 4, 9 or 16 cells), each bound to a channel,
 * inside a box measured to 16:9. The visible cells are a contiguous slice of videoViewCache,
 * starting at startScreenIndex and mChangeScreenCount long, and changeVideoViewParams places that
 * slice. Touches go through onTouch to a GestureDetector and a small mode machine: a long press
 * enters drag mode, and a second finger enters zoom mode. Lifting the finger then either changes
 * the grid size and window or swaps two cells. addLiveVideoView must run before any touch arrives
 * because it creates the detector and registers the listener. The clicked, dragged and drop-target
 * views are only read here and are assigned through the public setters.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.EventMode;
import com.prirotor.mdvr.direct.util.TipUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多通道实时视频容器类
 * */
public class LiveVideoRelativeLayout extends RelativeLayout implements View.OnTouchListener {

    private static final        String TAG = LiveVideoRelativeLayout.class.getSimpleName();

    /**
     * List order is grid order: changeVideoViewParams reads a slice of it, and dragEndHandle swaps
     * entries to move a video to another cell.
     */
    private                     List<LiveVideoView> videoViewCache = new ArrayList<LiveVideoView>(4);
    /**
     * Offsets channel numbers per page: view i gets channel i + page * count, so page 1 with 4
     * screens gives channels 4 to 7.
     */
    private                     int                 mCurrentPageIndex;

    /**
     * First list index of the visible window; index + mChangeScreenCount must not exceed the list
     * size when the grid is laid out.
     */
    private                     int                 startScreenIndex;
    private                     int                 mark;
    /**
     * Cell counts indexed by zoom level; mCurLevel and mMaxLevel index into this array.
     */
    private                     int[]               level = new int[]{1, 4, 9, 16, 32};

    //render video view list when changed
    private                     int mChangeScreenCount;

    /**
     * Set in onMeasure to the fitted 16:9 size, then used for cell sizes and as the rotation
     * centre.
     */
    private int height;
    private int width;

    private Context mContext;

    //touch handling enabled flag
    private boolean mIsTouched = true;

    /**
     * Every created child takes the next value from 1 upward, and the counter is not reset on
     * rebuild, so ids keep growing.
     */
    private final AtomicInteger id = new AtomicInteger(1);

    /**
     * find if front view in the last rotation
     */
    private int frontScreenIndex;

    private int front;

    /** default screen count，the first layout
     * */
    private final int DEFAULT_SCREEN_COUNT = 4;

    /**
     * Requested count; addLiveVideoView rounds it to a square grid.
     */
    private int mCurScreenCount = DEFAULT_SCREEN_COUNT;

    /**
     * event mode
     */
    private int            mode = EventMode.NOTHING.mode();
    private LiveVideoView  mClickVideoView;
    private LiveVideoView  mDragVideoView;
    /**
     * View that a long press made draggable and that zoom gestures act on; drag and zoom do
     * nothing while it is null.
     */
    private LiveVideoView  mDrawedVideoView;
    private int            mMaxLevel;
    private int            mCurLevel;
    private Rect           r;
    /**
     * Left, top, right and bottom of the dragged view at long press; move offsets from them, and a
     * drop with no target restores them.
     */
    private int[]          srcPointer = new int[4];
    private int            mPreviDistance;
    private int            mCurDistance;
    /**
     * Finger position at ACTION_DOWN; drag offsets are measured from here.
     */
    private float          srcX, srcY;
    private GestureDetector mGestureDetector;
    private LiveVideoView.OnClickMaxListener mOnClicLMaxLisenter;

    private int startAngle;
    private int endAngle;

    public LiveVideoRelativeLayout(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The count is stored only and takes effect when addLiveVideoView builds the views.
     */
    public LiveVideoRelativeLayout(Context context, int curScreenCount){
        super(context);
        mContext = context;
        this.mCurScreenCount = curScreenCount;
    }
    
    public LiveVideoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LiveVideoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first, then the fitted size below replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // layout max width container
        int w = measure(widthMeasureSpec);
        int h = measure(heightMeasureSpec);

        Log.d(TAG,"onMeasure() screenWidth = " + w + ",screenHeight = " + h);

        // Fits 16:9 inside the space: 1080x1080 has ratio 1, below 1.78, so the height becomes
        // 1080 / 1.78 = 607 (truncated); 1920x800 has ratio 2.4, so the width becomes 800 * 16 / 9
        // = 1422.
        float videoRatio = 16f / 9f;
        float screenRatio = (float)w / (float)h;

        int videoWidth = w;
        int videoHeight = h;
        if(screenRatio > videoRatio){
            videoWidth = (int) ((float) h * videoRatio);
            videoHeight = h;
        }else if( screenRatio < videoRatio){
            videoHeight = (int)((float)w / videoRatio);
            videoWidth = w;
        }

        // The first pair is overwritten at once, so width and height end as the fitted video size.
        width = w;
        height = h;
        width = videoWidth;
        height = videoHeight;

        setMeasuredDimension(videoWidth, videoHeight);
    }


    /**
     * UNSPECIFIED yields 200, and every other mode yields the spec size.
     */
    public int measure(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        final int DESIRED = 200;
        int result = 0;
        switch (specMode) {
        case MeasureSpec.AT_MOST:
            result = specSize;
            break;
        case MeasureSpec.UNSPECIFIED:
            result = DESIRED;
            break;
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;
        default:
            result = specSize;
            break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
   

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // Posted so the children get new cell params after this layout pass rather than during
            // it.
            post(this::changeVideoViewParams);
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
    
    /**
     * Hides every child and clears its rules, then shows and places only the n x n slice from
     * startScreenIndex, row by row.
     */
    public void changeVideoViewParams(){
        for(int j = 0; j < videoViewCache.size(); j++){
            videoViewCache.get(j).setVisibility(GONE);
            videoViewCache.get(j).removeAllRules();
        }
        double sqrt = Math.sqrt(mChangeScreenCount);
        // For 1422x800 with 4 cells, sqrt is 2, so cells are 711x400 and cell (i=1, j=1) sits at
        // 711,400 with list index start + 3.
        int w = (int) Math.round(width/sqrt);
        int h = (int) Math.round(height/sqrt);

        // The counts used are perfect squares, so truncation is exact; a count of 1 gives one
        // full-size cell.
        int n = (int)sqrt;
        for(int j = 0; j < n; j ++){
            for(int i = 0; i < n; i++){
                LayoutParams params = new LayoutParams(w, h);

                params.leftMargin = w*i;
                params.topMargin = h*j;
                Log.d(TAG,"startScreenIndex="+startScreenIndex);
                LiveVideoView liveVideoView = videoViewCache.get(startScreenIndex + j*n + i);
                liveVideoView.setVisibility(VISIBLE);
                liveVideoView.setLayoutParams(params);
            }
        }
    }

    public void addLiveVideoView() {
        setPersistentDrawingCache(LiveVideoRelativeLayout.PERSISTENT_ANIMATION_CACHE);
        // onTouch calls this detector, so touches before this method runs would fail.
        mGestureDetector = new GestureDetector(getContext(), new MySimpleOnGestureListener());
        setOnTouchListener(this);
        // the views of an earlier build are dropped, so they don't overlap the new grid
        removeAllViews();
        videoViewCache.clear();
        // round the screen count up to a square grid (1, 4, 9 or 16)
        if(mCurScreenCount == 1) {
            mCurScreenCount = 1;
        }else if(mCurScreenCount <= 4){
            mCurScreenCount = 4;
        }else if(mCurScreenCount > 4 && mCurScreenCount <= 9){
            mCurScreenCount = 9;
        }else if(mCurScreenCount > 9){
            mCurScreenCount = 16;
        }

        // Resets to the full grid: for 9 screens mMaxLevel is 2 and level[2] is 9, so zooming
        // starts fully out.
        startScreenIndex = 0;
        mChangeScreenCount = mCurScreenCount;
        mMaxLevel = (int) Math.sqrt(mChangeScreenCount) -1;
        mCurLevel = mMaxLevel;
        for (int i = 0; i < mCurScreenCount ; i++) {
            LiveVideoView liveVideoView = new LiveVideoView(mContext, LiveVideoRelativeLayout.this);
            // A one-cell grid starts with its only view maximised.
            if(mCurScreenCount == 1){
                liveVideoView.setMax(true);
            }
            liveVideoView.setId(id.getAndIncrement());
            liveVideoView.setBackgroundColor(getResources().getColor(R.color.light_black));
            liveVideoView.setOnClickMaxClick(mOnClicLMaxLisenter);
            liveVideoView.setChannel(i + mCurrentPageIndex * mCurScreenCount);
            // This later call replaces the earlier colour, so views end transparent.
            liveVideoView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            addView(liveVideoView);
            videoViewCache.add(liveVideoView);
        }
    }

    public List<LiveVideoView> getVideoViewCache() {
        // Returns the list itself, so changes through it alter the grid order.
        return videoViewCache;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if(!mIsTouched){
            // Returning false leaves the event unconsumed while touch is disabled.
            return false;
        }

        // The detector sees every event first, so long press can switch to drag mode before the
        // switch below runs.
        mGestureDetector.onTouchEvent(motionEvent);

        
        // The mask strips the pointer index bits, so a down or up of any extra finger matches the
        // pointer cases.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            Log.d(TAG,"ACTION_DOWN;mode("+mode+")");
            down(motionEvent);
            break;
            
        case MotionEvent.ACTION_UP:
            Log.d(TAG,"ACTION_UP;mode("+mode+")");
            up(motionEvent);
            break;
            
        case MotionEvent.ACTION_POINTER_DOWN:
            Log.d(TAG,"ACTION_POINTER_DOWN;mode("+mode+")");
            pointerDown(motionEvent);
            break;
            
        case MotionEvent.ACTION_MOVE:
            move(motionEvent);
            break;

        case MotionEvent.ACTION_POINTER_UP :
            Log.d(TAG,"ACTION_POINTER_UP;mode("+mode+")");
            pointerUp(motionEvent);
            break;
        }
        // Consuming every event keeps the later move and up events coming to this listener.
        return true;
    }

    private void pointerUp(MotionEvent event) {
    }

    /**
     * handle down
     * @param event
     */
    private void down(MotionEvent event){
        srcX = event.getX();
        srcY = event.getY();
    }

    /**
     * handle pointer-down
     * @param event
     */
    private void pointerDown(MotionEvent event){
        // An active drag wins, so a second finger during a drag is ignored; otherwise the starting
        // gap of the first two fingers is recorded.
        if(mode == EventMode.DRAG.mode()){
            return;
        }else{
            mode = EventMode.ZOOM.mode();
        }
        mPreviDistance = calculateTwoPointerDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    public int getmCurScreenCount() {
        return mCurScreenCount;
    }

    public void setmCurScreenCount(int mCurScreenCount) {
        this.mCurScreenCount = mCurScreenCount;
        // Setting a count rebuilds all views at once, restarting ids and zoom state.
        addLiveVideoView();
    }
    /**
     * handle move
     * @param event
     */
    private void move(MotionEvent event){

        // Zoom only tracks the current finger gap here; the grid changes on lift in up().
        if(mode == EventMode.ZOOM.mode()){
            if(event.getPointerCount() >= 2){
                mCurDistance = calculateTwoPointerDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            }
        }else if(mode == EventMode.DRAG.mode()){

            float x = event.getX();
            float y = event.getY();
            // The view is laid out at its long-press bounds shifted by the finger offset, and
            // bringToFront draws it above the other cells.
            int dx = (int) (x - srcX);
            int dy = (int) (y - srcY);
            if(mDrawedVideoView != null){
                mDrawedVideoView.bringToFront();
                mDrawedVideoView.layout(srcPointer[0] + dx,srcPointer[1] + dy,srcPointer[2] + dx, srcPointer[3] + dy);

                //opt 核查图像移动到哪个VideoView上面,对它进行特殊变化
                int index = videoViewCache.indexOf(mDrawedVideoView);
                // The dragged view's own index is passed so it is skipped when testing which cell
                // lies under the finger.
                checkVideoViewCross(index, (int)x, (int)y);
            }
        }
    }
    /**
     * handle up
     * @param event
     */
    private void up(MotionEvent event) {

        Log.d(TAG,"up(),mode = " + mode);

        if( mode == EventMode.ZOOM.mode() ){

            // Spread fingers zoom in and pinched fingers zoom out; if no two-finger move came,
            // mCurDistance is still 0 and the gesture counts as a pinch.
            int differ = mCurDistance - mPreviDistance;
            if(differ > 0){
                //zoom in
                zoomIn();
            }else if(differ < 0){
                //zoom out
                zoomOut();
            }
            // Posted even when the level is unchanged, so the grid is always laid out again after
            // a zoom gesture.
            post(LiveVideoRelativeLayout.this::changeVideoViewParams);
            mCurDistance = 0;
            mPreviDistance = 0;
            mode = EventMode.NOTHING.mode();
        }else if(mode == EventMode.DRAG.mode()){
            dragEndHandle();
            mode = EventMode.NOTHING.mode();
        }
    }

    /**
     * Steps one level down, to fewer cells, choosing a window start near the dragged view; at the
     * lowest level it does nothing.
     */
    public void zoomIn(){
        if(mDrawedVideoView == null){
            return;
        }
        
        int index = videoViewCache.indexOf(mDrawedVideoView);
        Log.d(TAG,"zoomin();videoViewCache = " + videoViewCache + ",mVideoView=" + mDrawedVideoView+ ",index=" + index);

        Log.d(TAG,"zoomin();mCurLevel = " + mCurLevel);
        if(mCurLevel > 0){

            // With 16 screens, start 0 and index 10: preCount 16, new count 9, averageCount 8 and
            // mark 8; index > mark sets start 7, so the window 7 to 15 holds index 10.
            int mPreCount = level[mCurLevel];
            mCurLevel -= 1;
            int mCurCount = level[mCurLevel];
            Log.d(TAG,"zoomin();mCurLevel = " + mCurLevel + ",mPreCount=" + mPreCount + ",mPreCount=" + mPreCount);

            if(mCurLevel == 0){
                // 当前第一层级的布局就一个，所以把mDrawedVideoView作为最大显示
                startScreenIndex = index;
                mDrawedVideoView.setMax(true);
            }else{

                int averageCount = mPreCount/2;
                mark = startScreenIndex + averageCount;

                Log.d(TAG,"zoomin();averageCount = " + averageCount  + ",mark = " + mark + ",mCurCount = " + mCurCount + ",index = " + index);
                // From 9 to 4 with start 0 and index 4: mark is 4, index equals mark, so start
                // becomes 4 and the window is 4 to 7; an index below mark keeps the start.
                if(index == mark){
                    if(mCurCount == 9){
                        startScreenIndex = mark-1;
                    }else{
                        startScreenIndex = mark;
                    }
                }else if( index > mark){
                    if(mCurCount == 9){
                        startScreenIndex = mark-1;
                    }else if(mCurCount == 4){
                        startScreenIndex = mark+1;
                    }
                }
            }
            mChangeScreenCount = mCurCount;
            Log.d(TAG,"zoomIn()," + startScreenIndex + "," + getmChangeScreenCount());
        }
    }

    /**
     * Steps one level up, to more cells, and clears the maximised flag; at the top level only the
     * flag changes.
     */
    public void zoomOut(){
        if(mDrawedVideoView == null){
            return;
        }
        mDrawedVideoView.setMax(false);
        int index = videoViewCache.indexOf(mDrawedVideoView);

        if(mCurLevel < mMaxLevel){
            int mPreCount = level[mCurLevel];
            mCurLevel += 1;
            int mCurCount = level[mCurLevel];
            // Returning to the full grid always restarts the window at 0.
            if(mCurCount == level[mMaxLevel]){
                startScreenIndex = 0;
            }else{
                int averageCount = mPreCount/2;
                mark = startScreenIndex + averageCount;
                Log.d(TAG,"zoomout();averageCount = " + averageCount  + ",mark = " + mark + ",mCurCount = " + mCurCount + ",index = " + index);
                // With 16 screens going from 1 cell to 4 with start 5 and index 5: averageCount 0,
                // mark 5, not above 8, and index > 4, so start becomes 5.
                if(mCurCount == 4){
                    if(mark > 8){
                        if(index > 11){
                            startScreenIndex = 12;
                        }else if(index == 11){
                            startScreenIndex = 8;
                        }else{
                            startScreenIndex = 7;
                        }
                    }else{
                        if(index > 4){
                            startScreenIndex = 5;
                        }else if( index == 4){
                            startScreenIndex = 1;
                        }else{
                            startScreenIndex = 0;
                        }
                    }

                }else if(mCurCount == 9){
                    // A 9-cell window from 16 screens starts at 0 or 7 depending on mark.
                    if(mark > 8){
                        startScreenIndex = 7;
                    }else{
                        startScreenIndex = 0;
                    }
                }
            }
            mChangeScreenCount = mCurCount;
            Log.d(TAG,"zoomOut()," + startScreenIndex + "," + getmChangeScreenCount());
        }
    }

    /**
     * 计算移动两点(手指)的距离
     * 
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return
     */
    private int calculateTwoPointerDistance(float x1, float y1, float x2, float y2) {
        // Euclidean distance, truncated to an int.
        float x = x1 - x2;
        float y = y1 - y2;
        return (int) Math.sqrt(x * x + y * y);
    }

    class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            Log.d(TAG,"onLongPress()");
            if(mClickVideoView != null){

                mClickVideoView.pressDownHandle();

                // 设置拖动事件
                if(mDrawedVideoView != null){
                    TipUtil.vibrate(getContext(), 20L);
                    srcPointer[0] = mDrawedVideoView.getLeft();
                    srcPointer[1] = mDrawedVideoView.getTop();
                    srcPointer[2] = mDrawedVideoView.getRight();
                    srcPointer[3] = mDrawedVideoView.getBottom();

                    mode = EventMode.DRAG.mode();
                }
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if(mClickVideoView != null){
                // A single tap only calls the pressed view's handler; mode is left as is.
                mClickVideoView.pressDownHandle();
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            return super.onFling(e1, e2, velocityX, velocityY);
        }
        
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d(TAG,"onDoubleTap()");
            // The current level is handed to LiveVideoView's static setter only when the tapped
            // view is not yet maximised.
            if(!mClickVideoView.isMax()){
                LiveVideoView.setmCurLevel(getmCurLevel());
            }
            mClickVideoView.doubleTapHandle();
            // Stores the window start that SwapViews later uses to pick which view gets
            // doubleTapHandle.
            frontScreenIndex = startScreenIndex;
            post(LiveVideoRelativeLayout.this::changeVideoViewParams);
            return super.onDoubleTap(e);
        }

    }

    public int getStartScreenIndex() {
        return startScreenIndex;
    }

    public void setStartScreenIndex(int startScreenIndex) {
        this.startScreenIndex = startScreenIndex;
    }

    public int getmChangeScreenCount() {
        return mChangeScreenCount;
    }

    public void setmChangeScreenCount(int mChangeScreenCount) {
        this.mChangeScreenCount = mChangeScreenCount;
    }

    public int getmMaxLevel() {
        return mMaxLevel;
    }

    public void setmMaxLevel(int mMaxLevel) {
        this.mMaxLevel = mMaxLevel;
    }

    public int getmCurLevel() {
        return mCurLevel;
    }

    public void setmCurLevel(int mCurLevel) {
        this.mCurLevel = mCurLevel;
    }

    /**
     * 标记拖动点(x, y)所在的可见VideoView,其余可见的取消标记
     * */
    public void checkVideoViewCross(int index, int x, int y) {
        LiveVideoView liveVideoView;
        for(int i = 0; i < videoViewCache.size(); i++){
            if(i != index){
                liveVideoView = videoViewCache.get(i);
                if(liveVideoView.getVisibility() != GONE ){
                    // Child bounds are relative to this layout; the result is kept in the shared
                    // field r.
                    r = new Rect(liveVideoView.getLeft(), liveVideoView.getTop(), liveVideoView.getRight(), liveVideoView.getBottom());
                    if(r.contains(x, y)){
                        liveVideoView.crossHandle();
                    }else{
                        liveVideoView.uncrossHandle();
                    }
                }
            }
        }
    }

    /**
     * 拖动结束,交换两者的位置的图像
     * */
    public void dragEndHandle(){
        // 有拖动目标时与mDrawedVideoView交换位置,否则恢复原位置
        if(mDragVideoView != null){
            int index = videoViewCache.indexOf(mDrawedVideoView);
            int toIndex = videoViewCache.indexOf(mDragVideoView);
            Collections.swap(videoViewCache, index, toIndex);
            post(LiveVideoRelativeLayout.this::changeVideoViewParams);
        }else{
            // No drop target, so the view goes back to the bounds saved at long press.
            mDrawedVideoView.layout(srcPointer[0], srcPointer[1], srcPointer[2], srcPointer[3]);
        }
        // Every cross mark is cleared, including the dragged view's own.
        for(int i = 0; i < videoViewCache.size(); i++){
            videoViewCache.get(i).uncrossHandle();
        }
    }

    /**
     * Setup a new 3D rotation on the container view.
     *
     * @param position selects the direction of the second half of the rotation
     * @param start the start angle at which the rotation must begin
     * @param end the end angle of the rotation
     */
    private void applyRotation(int position, float start, float end) {
        // Find the center of the container
        final float centerX = width / 2.0f;
        final float centerY = height / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation =
                new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        // Each half lasts 500 ms; setFillAfter keeps the end state after the animation.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(position));

        startAnimation(rotation);
    }


    /**
     * This class listens for the end of the first half of the animation.
     * It then posts a new action that swaps the views.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final int mPosition;

        private DisplayNextView(int position) {
            mPosition = position;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // Posting runs the swap after the end callback returns rather than inside it.
            LiveVideoRelativeLayout.this.post(new LiveVideoRelativeLayout.SwapViews(mPosition));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * This class is responsible for swapping the views and start the second
     * half of the animation.
     */
    private final class SwapViews implements Runnable {
        private final int mPosition;

        public SwapViews(int position) {
            mPosition = position;
        }

        public void run() {
            final float centerX = width / 2.0f;
            final float centerY = height / 2.0f;
            Rotate3dAnimation rotation;

            // The sign of the position picks the direction: 0 or above starts from 90, and
            // negative starts from -90.
            if (mPosition > -1) {
                rotation = new Rotate3dAnimation(90, 0, centerX,  centerY, 310.0f, false);
            } else {
                rotation = new Rotate3dAnimation(-90, 0,centerX, centerY, 310.0f, false);
            }

            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());

            LiveVideoRelativeLayout.this.post(new Runnable() {
                @Override
                public void run() {
                    changeVideoViewParams();
                }
            });

            // The view at frontScreenIndex gets its double-tap handling again before the second
            // half starts.
            videoViewCache.get(frontScreenIndex).doubleTapHandle();
            startAnimation(rotation);
        }
    }

    /**
     * Stored only, and handed to views when addLiveVideoView creates them, so existing views keep
     * their earlier listener.
     */
    public void setOnClickMaxLisenter(LiveVideoView.OnClickMaxListener onMaxLisenter ){
        mOnClicLMaxLisenter = onMaxLisenter ;
    }


    public int getmCurrentPageIndex() {
        return mCurrentPageIndex;
    }

    public void setmCurrentPageIndex(int mCurrentPageIndex) {
        // Affects channel numbers only at the next addLiveVideoView.
        this.mCurrentPageIndex = mCurrentPageIndex;

    }

    public LiveVideoView getmDrawedVideoView() {
        return mDrawedVideoView;
    }

    public void setmDrawedVideoView(LiveVideoView mDrawedVideoView) {
        this.mDrawedVideoView = mDrawedVideoView;

    }

    public LiveVideoView getmClickVideoView() {
        return mClickVideoView;
    }

    public void setmClickVideoView(LiveVideoView mClickVideoView) {
        this.mClickVideoView = mClickVideoView;
    }

    public LiveVideoView getmDragVideoView() {
        return mDragVideoView;
    }

    public void setmDragVideoView(LiveVideoView mDragVideoView) {
        this.mDragVideoView = mDragVideoView;

    }

    public void enableTouched(boolean enable){
        // When false, onTouch returns at once and neither gestures nor drag and zoom run.
        mIsTouched = enable;
    }


}
