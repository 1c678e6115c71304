/*
 * Places its visible children on an even grid of a set number of columns, each child centred on a
 * grid point. The layout is measured like a plain view group, with each child measured at its own
 * size. The column count comes from the child_count_each_line attribute, with a default of 3, and
 * is reduced to the number of visible children when there are fewer.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.List;

public class WrapLinesLayout extends ViewGroup {

    private int childCountEachLine = 0;

    public WrapLinesLayout(Context context) {
        this(context, null);
    }

    public WrapLinesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapLinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WrapLinesLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WrapLinesLayout, defStyleAttr, 0);
        childCountEachLine = a.getInt(R.styleable.WrapLinesLayout_child_count_each_line, 3);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures each child so that onLayout can centre it using getMeasuredWidth and
        // getMeasuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 如果孩子个数是0，直接返回
        if (getChildCount() == 0) {
            return;
        }

        // 遍历并映入集合
        int countLine = childCountEachLine;
        int childCount = getChildCount();
        List<View> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Invisible and gone children are left out of the grid and are not laid out again
            // here.
            if (view.getVisibility() == View.VISIBLE) {
                list.add(view);
            }
        }

        int size = list.size();
        // 如果全部是不可见元素或者没有子元素，直接返回
        if (size == 0) {
            return;
        }

        // Fewer children than columns gives a single row spread over just those children, so two
        // children sit at a third and two thirds of the width.
        if (size < childCountEachLine) {
            countLine = size;
        }

        int width = getWidth();
        int height = getHeight();
        int extra = size % countLine;
        int row = size / countLine;
        // Rounds up, so a partly filled last row still counts as a row.
        row = extra != 0 ?  row + 1 : row;
        // Divides the width into columns + 1 gaps, so the grid points sit inside the edges and
        // never on them.
        int horizontalSpace = width / (countLine + 1);
        int verticalSpace = height / (row + 1);
        // 接下来依次迭代List
        for (int i = 0; i < list.size(); i++) {
            // 计算横向position
            int positionX = i % countLine;
            int positionY = i / countLine;
            View childView = list.get(i);
            // 计算出宽高 从而计算出四个点的坐标
            int measuredWidth = childView.getMeasuredWidth();
            int measuredHeight = childView.getMeasuredHeight();
            // Example: 5 children, 3 columns, a 400 × 300 layout: 2 rows, spacing of 100 each way,
            // so child index 3 sits at column 0, row 1, centred on (100, 200).
            int left = (positionX + 1) * horizontalSpace - measuredWidth / 2;
            int top = (positionY + 1) * verticalSpace - measuredHeight / 2;
            int right = left + measuredWidth;
            // Children larger than the spacing can overlap their neighbours or extend past the
            // layout's edges.
            int bottom = top + measuredHeight;

            // 布局出来
            childView.layout(left, top, right, bottom);
        }
    }
}
