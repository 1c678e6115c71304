/*
 * Shows a chain of example images with optional help text. Each screen shows the first entry of
 * the int arrays in its intent, and Next starts a new instance with both arrays shortened by one.
 * Previous finishes the current instance, which brings back the earlier image underneath it in the
 * stack. The static toImageExample methods build the intents this screen reads.
 */
package com.prirotor.mdvr.direct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class ImageExampleActivity extends com.symetia.ibase.base.BaseActivity {

  private static final String IMG_ARRAY = "imgArray";
  private static final String HELP_TXT_ARRAY = "txtArray";

  ImageView mImageEg;
  Button mBtnNext;
  Button mBtnPrevious;
  TextView textHelp;
  ConstraintLayout mLayoutConstraint;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public int bindLayout() {
    return R.layout.activity_image_example;
  }

  @Override public void initViews(View... view) {
    final int[] imgIdArray = getIntent().getIntArrayExtra(IMG_ARRAY);
    final int[] txtIdArray = getIntent().getIntArrayExtra(HELP_TXT_ARRAY);
    // Help text is shown only when the text array leads with a non-zero string id. Otherwise the
    // view keeps the visibility set in the layout.
    if (txtIdArray != null && txtIdArray.length > 0 && txtIdArray[0] != 0) {
      textHelp.setVisibility(View.VISIBLE);
      textHelp.setText(getString(txtIdArray[0]));
    }
    // The image extra must be present and non-empty, because its first element is read directly.
    mImageEg.setImageResource(imgIdArray[0]);
    if (imgIdArray.length > 1) {
      mBtnNext.setVisibility(View.VISIBLE);
      mBtnNext.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // For example, images [a,b,c] with text [x,y] pass [b,c] and [y]. With text [x], the
          // next screen gets an empty text array and shows no help.
          int[] imgArray = Arrays.copyOfRange(imgIdArray, 1, imgIdArray.length);
          if (txtIdArray != null && txtIdArray.length > 0) {
            int[] txtArray = Arrays.copyOfRange(txtIdArray, 1, txtIdArray.length);
            toImageExample(ImageExampleActivity.this, imgArray, txtArray);
          } else {
            toImageExample(ImageExampleActivity.this, imgArray);
          }
        }
      });
    } else {
      mBtnNext.setVisibility(View.GONE);
    }
    mBtnPrevious.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  @Override public void doBusiness(Context mContext) {

  }

  public static void toImageExample(Context context, int[] imgIdArray) {
    Intent intent = new Intent(context, ImageExampleActivity.class);
    intent.putExtra(IMG_ARRAY, imgIdArray);
    context.startActivity(intent);
  }

  public static void toImageExample(Context context, int[] imgIdArray, int[] txtIdArray) {
    Intent intent = new Intent(context, ImageExampleActivity.class);
    intent.putExtra(IMG_ARRAY, imgIdArray);
    intent.putExtra(HELP_TXT_ARRAY, txtIdArray);
    context.startActivity(intent);
  }
}
