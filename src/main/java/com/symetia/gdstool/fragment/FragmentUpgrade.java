/*
 * Shows a two-item upgrade menu, GDS firmware and OBD firmware, and swaps the matching detail
 * fragment into the upgrade_detail container inside its own layout. mCurrentItem holds the
 * selected item. It is kept in the saved-state bundle, and onCreateView replays it by simulating a
 * click on that item's row. Each click, real or simulated, updates mCurrentItem, repaints both
 * rows so only the selected one is highlighted, and replaces the child fragment. The colors and
 * drawables come from the activity stored in onAttach.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetia.gdstool.GDSToolActivity;
import com.prirotor.mdvr.direct.R;

import java.lang.reflect.Field;

public class FragmentUpgrade extends Fragment implements
View.OnClickListener{
	private static final String TAG = "FragmentSetting";
	private TextView mGDSUpgradeTv;
	private TextView mOBDUpgradeTv;
	
	LinearLayout gdsUpgrateLinearLayout;
	
	LinearLayout obdUpgradeLinearLayout;
	private static final String CURRENT_ITEM = "currentItem";
	/**
	 * Starts at 1, the GDS item, so a fresh fragment opens on GDS upgrade.
	 */
	private int mCurrentItem = 1;
	private static final int GDS_upgrade = 1;
	private static final int OBD_upgrate = 2;
	private GDSToolActivity gdsMainActivity;
	public static FragmentUpgrade newInstance() {
		FragmentUpgrade fragment = new FragmentUpgrade();
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.gds_device_upgrade, container, false);
		
		// Restoring here, before performClick below, makes the replayed click select the item that
		// was showing before recreation.
		if(savedInstanceState != null){
			mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);
		}
		
		gdsUpgrateLinearLayout = (LinearLayout) v.findViewById(R.id.upgrade_firmware_upgrade);
		gdsUpgrateLinearLayout.setOnClickListener(this);
		mGDSUpgradeTv = (TextView) v.findViewById(R.id.upgrade_gds_upgrade_tv);
		
		obdUpgradeLinearLayout = (LinearLayout) v.findViewById(R.id.upgrade_obd_upgrade);
		obdUpgradeLinearLayout.setOnClickListener(this);
		mOBDUpgradeTv = (TextView) v.findViewById(R.id.upgrade_obd_upgrade_tv);
		// Must run after both listeners are set, because performClick on a row reaches onClick
		// only through its listener. If mCurrentItem is neither 1 nor 2, nothing is selected and
		// the detail area stays empty.
		performClick();
		return v;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if(outState == null){
			outState = new Bundle();
		}
		outState.putInt(CURRENT_ITEM, mCurrentItem);
		super.onSaveInstanceState(outState);
	}
	
	private void performClick(){
		if(mCurrentItem == GDS_upgrade){
			gdsUpgrateLinearLayout.performClick();
		}else if(mCurrentItem == OBD_upgrate){
			obdUpgradeLinearLayout.performClick();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.upgrade_firmware_upgrade:// gds固件升级
				mCurrentItem = GDS_upgrade;
				setLinearlayoutTextViewColor();
				onItemClickHandler(GDS_upgrade);
				break;
			case R.id.upgrade_obd_upgrade:		//obd固件升级
				mCurrentItem = OBD_upgrate;
				setLinearlayoutTextViewColor();
				onItemClickHandler(OBD_upgrate);
				break;
		}
	}
	/**
	 * Resets both rows to the default color with no background, then highlights only the row for
	 * mCurrentItem. For example, mCurrentItem 2 leaves the GDS row plain and gives the OBD row the
	 * selected color and setting_left_item_bg.
	 */
	private void setLinearlayoutTextViewColor(){
		mGDSUpgradeTv.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_default_color));
		gdsUpgrateLinearLayout.setBackgroundDrawable(null);
		
		mOBDUpgradeTv.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_default_color));
		obdUpgradeLinearLayout.setBackgroundDrawable(null);
		
		if(mCurrentItem == GDS_upgrade){
			mGDSUpgradeTv.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_selected_color));
			gdsUpgrateLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources().getDrawable(R.drawable.setting_left_item_bg));
		}else if(mCurrentItem == OBD_upgrate){
			mOBDUpgradeTv.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_selected_color));
			obdUpgradeLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources().getDrawable(R.drawable.setting_left_item_bg));
		}
	}
	/**
	 * Builds a new detail fragment on every call and replaces whatever is in upgrade_detail, so
	 * reselecting the same item rebuilds its detail from scratch.
	 */
	private void onItemClickHandler(int item){
		switch(item){	
			case GDS_upgrade:
				SettingGDSUpgradeFragment settingGdsUpgradeFragment = new SettingGDSUpgradeFragment();
				getChildFragmentManager().beginTransaction().replace(R.id.upgrade_detail, settingGdsUpgradeFragment).commit();
				break;
			case OBD_upgrate:
				SettingOBDUpgrade settingOBDUpgrade = new SettingOBDUpgrade();
				getChildFragmentManager().beginTransaction().replace(R.id.upgrade_detail, settingOBDUpgrade).commit();
				break;
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		// With any other host activity type, gdsMainActivity stays null.
		if(activity instanceof GDSToolActivity){
			gdsMainActivity = (GDSToolActivity) activity;
		}
		super.onAttach(activity);
	}
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Uses reflection to set the support Fragment's private mChildFragmentManager field to
			// null after detach, so a later attach does not reuse the old child manager. A missing
			// or inaccessible field is rethrown as a RuntimeException.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} 
	}
	
}
