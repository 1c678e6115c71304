/*
 * Page transformer that swings pages around a pivot set below each page's bottom edge, fades them
 * with distance, and hides pages more than one width away. The constructor derives the pivot
 * factor once from the angle, and transformPage applies it to every page on each scroll frame.
 */
package com.seldetor.video.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotationPageTransformer implements ViewPager.PageTransformer {

	private int degrees;
	private float distanceToCentreFactor;
	private float minAlpha;
	
	public RotationPageTransformer(int degrees) {
		this(degrees, 0.7f);
	}

	public RotationPageTransformer(int degrees, float minAlpha) {
		this.degrees = degrees;
		// Half the tangent of half the angle. For example, 20 degrees gives tan(10°) ≈ 0.176, so
		// the pivot sits about 0.088 page widths below the page.
		this.distanceToCentreFactor = (float) Math.tan(Math.toRadians(degrees / 2)) / 2f;
		this.minAlpha = minAlpha;
	}
	
	@Override
	public void transformPage(View page, float position) {
		int pageWidth = page.getWidth();
		int pageHeight = page.getHeight();

		// 倾斜中心点(pivot):x为水平中点，y为水平线
		page.setPivotX(pageWidth / 2f);
		// Because the pivot is below the page, the rotation sweeps the page along an arc instead
		// of spinning it about its own centre.
		page.setPivotY(pageHeight + distanceToCentreFactor * pageWidth);

		// Example with degrees = 20 at position 0.5: rotation is (180 - 20) × 0.5 = 80 and alpha
		// is max(0.7, 1 - 0.5/3) ≈ 0.83. At ±1, 1 - 1/3 ≈ 0.67, so alpha stops at minAlpha.
		if (position < -1) {
            // This page is way off-screen to the left.
            page.setRotation(0f);
            
            // 完全透明
            page.setAlpha(0f);

        } else if (position <= 1) { // [-1,1]
			// 进行水平位移使第一屏完全显示，其他屏进行移动
			page.setTranslationX(-position * pageWidth);
			// 以pivot为圆心进行翻页
			page.setRotation((180 - degrees) * position);

			// 透明度渐变
			page.setAlpha(Math.max(minAlpha, 1 - (Math.abs(position) / 3)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setRotation(0f);

            // 完全透明
            page.setAlpha(0f);
        }
	}
}
