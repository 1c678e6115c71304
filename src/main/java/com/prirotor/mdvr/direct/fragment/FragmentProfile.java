/*
 * Shows a device-profile screen: a left-hand menu of device sections and a detail area
 * (R.id.profile_detail) that holds one child fragment at a time. A click on a menu row goes to
 * MyOnClickListener, which resets every row through updateBackground, highlights the clicked row
 * and passes a section index to onItemClickHandler. That method finds the child fragment by tag or
 * creates it, then hands it to showNewFragmetAndHideOldOne, which hides the child under oldTag,
 * adds the new child if needed, shows it and records its tag. EventBus events, delivered on the
 * main thread, switch the detail area among maintenance screens through the same helper. The
 * fragment registers with EventBus in onCreate and unregisters in onDetach, and onHiddenChanged
 * hides or restores the child held in the shared tag and fragment fields.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.LogManager;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.InportExportEntity.UI.FragmentDeviceOtherInfo;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.SatelliteInfo;
import com.prirotor.mdvr.direct.maintenance.FragmentCamera;
import com.prirotor.mdvr.direct.maintenance.FragmentCaptureSlip;
import com.prirotor.mdvr.direct.maintenance.FragmentChannelCaptureThumbnails;
import com.prirotor.mdvr.direct.maintenance.FragmentDeviceMaintenance;
import com.prirotor.mdvr.direct.maintenance.FragmentMainTainPhotoThumbnails;
import com.prirotor.mdvr.direct.maintenance.FragmentPhotoSingleSlip;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备信息Profile
 * A simple {@link Fragment} subclass.
 */
public class FragmentProfile extends BaseFragment {
    private static final String TAG = "FragmentProfile";
    private MainActivity mainActivity;
    private static final boolean DEBUG = true;
    private String mParam1=null;
    private String mParam2=null;

    /**
     * Section indices passed to onItemClickHandler, from 0 to 8. Each one selects a case there and
     * a child tag below.
     */
    private static final int BASE_INFO = 0;
    private static final int DEVICE_MODULE = 1;
    private static final int STORAGE_DEVICE = 2;
    private static final int VERSION_INFO = 3;
    private static final int GREEN_DRIVE = 4;
    private static final int OTHER_INFO = 5;
    private static final int OPERATIONS = 6;
    private static final int HW_CONFIG= 7;
    private static final int LOCATION_INFO= 8;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param1";
    /**
     * Bundle key under which mCurrentItem is saved in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String CURRENT_ITEM = "currentItem";
    /**
     * Last section index passed to onItemClickHandler. onCreateView restores it, but the
     * performClick on the base-info row at the end of onCreateView sets it back to BASE_INFO.
     */
    private int mCurrentItem;

    /**
     * Tags for the menu-section children. Each tag names one child in the child fragment manager,
     * so findFragmentByTag can reuse the instance instead of adding a second one.
     */
    private static final String TAG_BASEINFO = "BASEINFO";
    private static final String TAG_DEVICE_MODULE = "DEVICE_MODULE";
    private static final String TAG_STORAGE_DEVICE = "STORAGE_DEVICE";
    private static final String TAG_OTHER_INFO = "OTHER_INFO";
    private static final String TAG_VERSION_INFO = "VERSION_INFO";
    private static final String TAG_GREEN_DRIVE = "GREEN_DRIVE";
    private static final String TAG_HW_CONFIG = "HW_CONFIG";
    private static final String TAG_OPERATIONS = "OPERATIONS";
    private static final String TAG_LOCATION_INFO = "LOCATION_INFO";
    /**
     * Tags for the maintenance screens. Only the EventBus handlers use them, never the menu rows.
     */
    private static final String TAG_MAINTAIN_TAKEPICTURE="MAINTAIN_TAKEPICTURE";
    private static final String TAG_MAINTAIN_SHOW_CAMERA_PICTURES="MAINTAIN_SHOW_CAMERA_PICTURES";
    private static final String TAG_MAINTAIN_SHOW_SCREENSHOT_PICTURES="SHOW_SCREENSHOT_PICTURES";
    private static final String TAG_MAINTAIN_SHOW_SCREENSHOT_PICTURES_SINGLE="SHOW_SCREENSHOT_PICTURES_SINGLE";
    private static final String TAG_MAINTAIN_SHOW_CAMERA_PICTURES_SINGLE="TAG_MAINTAIN_SHOW_CAMERA_PICTURES_SINGLE";
    private static final String TAG_MAINTAIN_SCREENSHOT="MAINTAIN_SCREENSHOT";

    private View mLoadingView;

    /**
     * Root of the inflated device_profile layout. All row views below are looked up inside it.
     */
    private View v;
    private ImageView mBaseInfoImageView;
    private ImageView mDeviceModuleImageView;
    private ImageView mStorageDeviceImageView;
    private ImageView mVersionInfoImageView;
    private ImageView mOtherImageView;
    private ImageView mGreenDrivingImageView;
    private ImageView mOperationsImageView;
    private ImageView mHWConfigTableImageView;
    private ImageView mLocatinInfoImageView;


    private TextView mBaseInfoTextView;
    private TextView mDeviceModuleTextView;
    private TextView mStorageDeviceTextView;
    private TextView mVersionInfoTextView;
    private TextView mGreenDrivingTextView;
    private TextView mOperationsTextView;
    private TextView mOtherTextView;
    private TextView mHWConfigTableTextView;
    private TextView mLocatinInfoTextView;

    /**
     * Clickable row containers of the left menu. Each gets its own MyOnClickListener, and
     * updateBackground resets their backgrounds.
     */
    RelativeLayout baseInfoRelativeLayout;
    RelativeLayout deviceModuleRelativeLayout;
    RelativeLayout locationInfoRelativeLayout;
    RelativeLayout storageDeviceRelativeLayout;
    RelativeLayout versionInfoRelativeLayout;
    RelativeLayout mGreenDriveLayout;
    RelativeLayout otherRelativeLayout;
    RelativeLayout mOperationsRelativeLayout;
    RelativeLayout hwConfigTableRelativeLayout;

    /**
     * Maintenance home child. It is created either by the OPERATIONS case of onItemClickHandler or
     * on demand by showMaintanHomeFragqment.
     */
    FragmentDeviceMaintenance fragmentDeviceOperations;

    /**
     * Tag of the child shown most recently. showNewFragmetAndHideOldOne hides that child before
     * showing the next one. It is null until the first switch.
     */
    String oldTag = null;
    /**
     * Only onItemClickHandler writes fragment and tag. Switches made by the event handlers pass
     * their own arguments and leave these fields unchanged, so onHiddenChanged always hides or
     * re-shows the last child picked from the menu.
     */
    Fragment fragment = null;
    String tag = "";

    /**
     * Only the base-info row checks this flag before switching the detail area. It is set true in
     * onCreateView and then follows the hidden state in onHiddenChanged.
     */
    boolean mIsVisiableToUser = false;
    /**
     * Set true by maintainSlip and false when a thumbnail list is shown.
     */
    private boolean isSlipPicture = false;

    /**
     * Attaches an empty arguments bundle, so getArguments() is non-null in onCreate.
     */
    public static FragmentProfile newInstance() {
        FragmentProfile fragment = new FragmentProfile();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public FragmentProfile() {}



    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG,"onCreate()");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
        // a repeated onCreate from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (DEBUG) Log.d(TAG,"onAttach()");
        // The host is kept only when it is a MainActivity. Otherwise mainActivity stays null, and
        // maintainTakePictures checks for that before showing its toast.
        if(activity instanceof MainActivity){
            mainActivity = (MainActivity) activity;
        }

        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG,"onCreateView("+savedInstanceState+"),mCurrentItem="+mCurrentItem);
        mIsVisiableToUser = true;
        if(savedInstanceState != null){
            mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);
        }
        v = inflater.inflate(R.layout.device_profile, container,false);
        // VersionManager flags hide the green-driving, hardware-config and operations rows with
        // GONE. Their views are still bound below and still get listeners, so updateBackground can
        // reset them without null checks.
        if(!VersionManager.common_GreenDrive) {
            v.findViewById(R.id.profile_left_green_driving_relativeLayout).setVisibility(View.GONE);
        }
        if(!VersionManager.common_hardwareConfig){
            v.findViewById(R.id.profile_left_hwconfig_table_relativeLayout).setVisibility(View.GONE);
        }
        if(!VersionManager.common_yunwei){
            v.findViewById(R.id.profile_left_operations_relativeLayout).setVisibility(View.GONE);
        }

        // Each row follows the same pattern: find the container, attach a listener that holds the
        // fragment weakly, and look up the text and icon views that MyOnClickListener and
        // updateBackground recolor.
        baseInfoRelativeLayout = (RelativeLayout) v.findViewById(R.id.profile_left_base_info_relativeLayout);
        baseInfoRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mBaseInfoTextView = (TextView) v.findViewById(R.id.profile_left_base_info_textview);
        mBaseInfoImageView=(ImageView)v.findViewById(R.id.profile_left_base_info_imageview);

        deviceModuleRelativeLayout = (RelativeLayout) v.findViewById(R.id.profile_left_device_module_relativeLayout);
        deviceModuleRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mDeviceModuleTextView = (TextView) v.findViewById(R.id.profile_left_device_module_textview);
        mDeviceModuleImageView = (ImageView) v.findViewById(R.id.profile_left_device_module_imageview);

        locationInfoRelativeLayout = (RelativeLayout) v.findViewById(R.id.profile_left_location_info_relativeLayout);
        locationInfoRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mLocatinInfoTextView = (TextView) v.findViewById(R.id.profile_left_location_module_textview);
        mLocatinInfoImageView = (ImageView) v.findViewById(R.id.profile_left_location_info_imageview);

        storageDeviceRelativeLayout = (RelativeLayout)v.findViewById(R.id.profile_left_storage_device_relativeLayout);
        storageDeviceRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mStorageDeviceTextView = (TextView)v.findViewById(R.id.profile_left_storage_device_textview);
        mStorageDeviceImageView = (ImageView) v.findViewById(R.id.profile_left_storage_device_imageview);

        versionInfoRelativeLayout =  (RelativeLayout)v.findViewById(R.id.profile_left_version_info_relativeLayout);
        versionInfoRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mVersionInfoTextView = (TextView)v.findViewById(R.id.profile_left_version_info_textview);
        mVersionInfoImageView = (ImageView) v.findViewById(R.id.profile_left_version_info_imageview);

        mGreenDriveLayout =(RelativeLayout)v.findViewById(R.id.profile_left_green_driving_relativeLayout);
        mGreenDriveLayout.setOnClickListener(new MyOnClickListener(this));
        mGreenDrivingTextView = (TextView)v.findViewById(R.id.profile_left_green_driving_textview);
        mGreenDrivingImageView = (ImageView) v.findViewById(R.id.profile_left_green_driving_imageview);

        mOperationsRelativeLayout =(RelativeLayout)v.findViewById(R.id.profile_left_operations_relativeLayout);
        mOperationsRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mOperationsTextView = (TextView)v.findViewById(R.id.profile_left_operations_textview);
        mOperationsImageView = (ImageView) v.findViewById(R.id.profile_left_operations_imageview);

        otherRelativeLayout =(RelativeLayout)v.findViewById(R.id.profile_left_other_info_relativeLayout);
        otherRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mOtherTextView = (TextView)v.findViewById(R.id.profile_left_other_info_textview);
        mOtherImageView = (ImageView) v.findViewById(R.id.profile_left_other_info_imageview);

        hwConfigTableRelativeLayout =(RelativeLayout)v.findViewById(R.id.profile_left_hwconfig_table_relativeLayout);
        hwConfigTableRelativeLayout.setOnClickListener(new MyOnClickListener(this));
        mHWConfigTableTextView = (TextView)v.findViewById(R.id.profile_left_hwconfig_table_textview);
        mHWConfigTableImageView = (ImageView) v.findViewById(R.id.profile_left_hwconfig_table_imageview);

        mLoadingView = v.findViewById(R.id.profile_progressBar);
        // Runs MyOnClickListener synchronously. All rows are reset, base info is highlighted, and
        // because mIsVisiableToUser was set true above, the BASE_INFO child is shown. It must come
        // after every row is bound, because updateBackground touches all of them.
        baseInfoRelativeLayout.performClick();
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (DEBUG) Log.d(TAG,"onSaveInstanceState("+outState+")");
        // Guards against a null bundle so the putInt below cannot fail. The value then only
        // reaches the local copy passed to super.
        if(outState == null) {
            outState = new Bundle();
        }
        outState.putInt(CURRENT_ITEM,mCurrentItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the child for a section index and shows it. Each case first looks up an existing child
     * by tag and creates one only when none exists. Most new children get setParentFragment(this);
     * the OTHER_INFO and LOCATION_INFO children do not. An index matching no case leaves tag and
     * fragment at their previous values, so the previous child is shown again. Example: 2 sets tag
     * to "STORAGE_DEVICE", finds nothing the first time, creates FragmentDeviceStorageInfo and
     * shows it.
     */
    public void onItemClickHandler(int currentItem) {
        mCurrentItem = currentItem;
        switch (currentItem) {
            case BASE_INFO:
                tag = TAG_BASEINFO;
               fragment = getChildFragmentManager().findFragmentByTag(tag);
                if (null == fragment){
                    fragment = FragmentDeviceBaseInfo_new.newInstance(null,null);
                    ((FragmentDeviceBaseInfo_new) fragment).setParentFragment(this);
                }
                break;
            case DEVICE_MODULE:
                tag = TAG_DEVICE_MODULE;
                fragment = getChildFragmentManager().findFragmentByTag(tag);
                if(null == fragment){
                    // The VersionManager flag picks the device-module class only when no child
                    // tagged DEVICE_MODULE exists yet. Later calls reuse the tagged instance
                    // whatever the flag says.
                    if(VersionManager.common_base_useC6DDeviceModuleFragment){
                        FragmentDeviceModuleInfoC6D fragmentDeviceModuleInfoC6D = new FragmentDeviceModuleInfoC6D();
                        fragmentDeviceModuleInfoC6D.setParentFragment(this);
                        fragment = fragmentDeviceModuleInfoC6D;
                    }else {
                        FragmentDeviceModuleInfo_new fragmentDeviceModuleInfo_new =
                                FragmentDeviceModuleInfo_new.newInstance(null, null);
                        fragmentDeviceModuleInfo_new.setParentFragment(this);
                        fragment = fragmentDeviceModuleInfo_new;
                    }
                }

                break;
            case STORAGE_DEVICE:
                tag = TAG_STORAGE_DEVICE;
                fragment = getChildFragmentManager().findFragmentByTag(tag);
                if(null == fragment){
                    FragmentDeviceStorageInfo fragmentDeviceStorageInfo = FragmentDeviceStorageInfo.newInstance();
                    fragmentDeviceStorageInfo.setParentFragment(this);
                    fragment = fragmentDeviceStorageInfo;
                }
                break;
            case VERSION_INFO:
                tag = TAG_VERSION_INFO;
                fragment = getChildFragmentManager().findFragmentByTag(tag);

                if(null == fragment){
                    FragmentDeviceVersionInfo fragmentDeviceVersionInfo = FragmentDeviceVersionInfo.newInstance(null,null);
                    fragmentDeviceVersionInfo.setParentFragment(this);
                    fragment = fragmentDeviceVersionInfo;
                }
                break;
            case OTHER_INFO:
                tag = TAG_OTHER_INFO;
                fragment = getChildFragmentManager().findFragmentByTag(tag);

                if(null == fragment){
                    fragment = FragmentDeviceOtherInfo.newInstance();
                }
                break;
            case GREEN_DRIVE:
                tag = TAG_GREEN_DRIVE;
                fragment = getChildFragmentManager().findFragmentByTag(tag);

                if(null == fragment){
                    FragmentDeviceGreenDrive fragmentDeviceGreenDrive = FragmentDeviceGreenDrive.newInstance();
                    fragmentDeviceGreenDrive.setParentFragment(this);
                    fragment = fragmentDeviceGreenDrive;
                }
                break;
            case OPERATIONS:
                tag = TAG_OPERATIONS;
                fragment = getChildFragmentManager().findFragmentByTag(tag);
                if(null == fragment) {
                     // The instance is also kept in fragmentDeviceOperations so
                     // showMaintanHomeFragqment can return to it. The background cleanup below
                     // runs only when this child is first created, not on every visit.
                     fragmentDeviceOperations = FragmentDeviceMaintenance.newInstance();
                    fragmentDeviceOperations.setParentFragment(this);
                    fragment = fragmentDeviceOperations;
                    //删除运维抓图抓拍数据
                    deleteCaptureOfPicByCondition();
                }
                break;
            case HW_CONFIG:
                tag = TAG_HW_CONFIG;
                fragment = getChildFragmentManager().findFragmentByTag(tag);

                if(null == fragment) {
                    FragmentDeviceHWConfig fragmentDeviceHWConfig = FragmentDeviceHWConfig.newInstance();
                    fragmentDeviceHWConfig.setParentFragment(this);
                    fragment = fragmentDeviceHWConfig;
                }
                break;
            case LOCATION_INFO:
                tag = TAG_LOCATION_INFO;
                fragment = getChildFragmentManager().findFragmentByTag(tag);
                if(null == fragment){
                    FragmentLocationInfo fragmentLocationInfo= FragmentLocationInfo.newInstance(null,null);
                    fragment = fragmentLocationInfo;
                }
                break;
        }
        showNewFragmetAndHideOldOne(tag,fragment);

    }

    /**
     * Switches the detail area using three separate transactions: hide the old child, add the new
     * one, show it. The tag lookup below prefers a child already registered under the tag over the
     * instance passed in, which is why callers update the existing instance's fields before
     * calling. Example: going from BASEINFO to STORAGE_DEVICE hides the base-info child, adds the
     * storage child on the first visit, shows it, and sets oldTag to "STORAGE_DEVICE".
     */
    private void showNewFragmetAndHideOldOne(String tag, Fragment fragment){
        if(null != getChildFragmentManager().findFragmentByTag(oldTag)){
            FragmentTransaction fragmentTransaction1 = getChildFragmentManager().beginTransaction();
            fragmentTransaction1.hide(getChildFragmentManager().findFragmentByTag(oldTag));
            fragmentTransaction1.commit();
        }
        Fragment fragment1 = getChildFragmentManager().findFragmentByTag(tag);
        if(null != fragment1){
            fragment = fragment1;
        }
        // The add happens only for a child not yet attached, into R.id.profile_detail under the
        // given tag. The show always runs. If tag equals oldTag, the same child is hidden and then
        // shown in that order.
        if(!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction1 = getChildFragmentManager().beginTransaction();
            fragmentTransaction1.add(R.id.profile_detail, fragment,tag);
            fragmentTransaction1.commit();
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
        // Recorded last, so the next switch hides the child shown here.
        oldTag = tag;
    }


    /**
     * 按条件删除运维之前抓拍的图片
     */
    private void deleteCaptureOfPicByCondition() {
        // Runs on the RxJava io scheduler, off the main thread. The emitted value is the constant
        // 0, so the log line reports 0 whatever was deleted. Any exception thrown inside the
        // callable goes to ExceptionHandler instead.
        Observable.fromCallable(() -> {
            Integer result = 0;
            File snapShotDir = new File(Constant.SAVE_SNOPSHOT_FILES_PATH);
            if (!snapShotDir.exists()){
                return result;
            }

            File[] snapFiles = snapShotDir.listFiles();
            // The picture directory is considered only when the flag is set and the snapshot
            // directory exists and is non-empty. The picture directory itself is cleared only if
            // it exists, is non-empty and the flag is still set.
            if (GlobalDataUtils.isNeedDeleteCaptureOfPic && snapFiles.length != 0){
                FileUtils.deleteAllFiles(snapShotDir);

                File saveDir = new File(Constant.SAVE_PICTURE_FILES_PATH);
                if (!saveDir.exists()){
                    return result;
                }
                File[] saveFiles = saveDir.listFiles();

                if (GlobalDataUtils.isNeedDeleteCaptureOfPic && saveFiles.length != 0)
                FileUtils.deleteAllFiles(saveDir);
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .subscribe(result -> LogManager.d("", "isDeleteSuccess is " + String.valueOf(result)),
                        throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    @Override
    public void onDetach() {
        if (DEBUG) Log.d(TAG,"onDetach()");
        super.onDetach();
        try {
            // Uses reflection to set the support Fragment base class's private
            // mChildFragmentManager field to null, so the detached fragment no longer holds its
            // old child manager. A missing field or denied access is rethrown as RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Pairs with the registration in onCreate. Events posted after detach no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row click listener holding the fragment through a WeakReference. The reference is
     * dereferenced with get() on every use, without a null check.
     */
    public class MyOnClickListener implements View.OnClickListener{
        WeakReference<FragmentProfile> mProfileWeakReference;

        public MyOnClickListener(FragmentProfile f){
            mProfileWeakReference = new WeakReference<FragmentProfile>(f);

        }
        @Override
        public void onClick(View v) {
            // The reset must come first. Otherwise updateBackground would overwrite the highlight
            // applied to the clicked row just below.
            updateBackground();
            v.setBackground(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_list_selected));
            switch (v.getId()) {
                case R.id.profile_left_base_info_relativeLayout:
                    mProfileWeakReference.get().mBaseInfoTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mBaseInfoImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_base_info_selected));
                    // Only this row waits for mIsVisiableToUser before switching. The other rows
                    // switch the detail area on every click.
                    if(mProfileWeakReference.get().mIsVisiableToUser)
                    mProfileWeakReference.get().onItemClickHandler(BASE_INFO);

                    break;
                case R.id.profile_left_device_module_relativeLayout:
                    mProfileWeakReference.get().mDeviceModuleTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mDeviceModuleImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_device_module_selected));
                    mProfileWeakReference.get().onItemClickHandler(DEVICE_MODULE);
                    break;
                case R.id.profile_left_storage_device_relativeLayout:
                    mProfileWeakReference.get().mStorageDeviceTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mStorageDeviceImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_storage_device_selected));
                    mProfileWeakReference.get().onItemClickHandler(STORAGE_DEVICE);
                    break;
                case R.id.profile_left_version_info_relativeLayout:
                    mProfileWeakReference.get().mVersionInfoTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mVersionInfoImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_version_info_selected));
                    mProfileWeakReference.get().onItemClickHandler(VERSION_INFO);
                    break;
                case R.id.profile_left_green_driving_relativeLayout:
                    mProfileWeakReference.get().mGreenDrivingTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mGreenDrivingImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_green_drive_selected));
                    mProfileWeakReference.get().onItemClickHandler(GREEN_DRIVE);
                    break;
                case R.id.profile_left_operations_relativeLayout:
                    mProfileWeakReference.get().mOperationsTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mOperationsImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_operations_selected));
                    mProfileWeakReference.get().onItemClickHandler(OPERATIONS);
                    break;
                case R.id.profile_left_other_info_relativeLayout:
                    mProfileWeakReference.get().mOtherTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mOtherImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_other_selected));
                    mProfileWeakReference.get().onItemClickHandler(OTHER_INFO);
                    break;
                case R.id.profile_left_hwconfig_table_relativeLayout:
                    mProfileWeakReference.get().mHWConfigTableTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mHWConfigTableImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_hardware_configuration_selected));
                    mProfileWeakReference.get().onItemClickHandler(HW_CONFIG);
                    break;
                case R.id.profile_left_location_info_relativeLayout:
                    mProfileWeakReference.get().mLocatinInfoTextView.setTextColor(mProfileWeakReference.get().getActivity().getResources().getColor(R.color.text_selected_color));
                    mProfileWeakReference.get().mLocatinInfoImageView.setImageDrawable(mProfileWeakReference.get().getActivity().getResources().getDrawable(R.drawable.profile_left_icon_locate_info_selected));
                    mProfileWeakReference.get().onItemClickHandler(LOCATION_INFO);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Returns all nine menu rows to a transparent background, the default text color and their
     * unselected icons. It needs getActivity() to be non-null and onCreateView to have bound every
     * row.
     */
    private void updateBackground(){
        baseInfoRelativeLayout.setBackgroundResource(R.color.transparent);
        mBaseInfoTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mBaseInfoImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_base_info_default));

        deviceModuleRelativeLayout.setBackgroundResource(R.color.transparent);
        mDeviceModuleTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mDeviceModuleImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_device_module_default));

        locationInfoRelativeLayout.setBackgroundResource(R.color.transparent);
        mLocatinInfoTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mLocatinInfoImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_locate_info_default));

        storageDeviceRelativeLayout.setBackgroundResource(R.color.transparent);
        mStorageDeviceTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mStorageDeviceImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_storage_device_default));

        versionInfoRelativeLayout.setBackgroundResource(R.color.transparent);
        mVersionInfoTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mVersionInfoImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_version_info_default));

        mGreenDriveLayout.setBackgroundResource(R.color.transparent);
        mGreenDrivingTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mGreenDrivingImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_green_drive_default));


        mOperationsRelativeLayout.setBackgroundResource(R.color.transparent);
        mOperationsTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mOperationsImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_operations_default));

        hwConfigTableRelativeLayout.setBackgroundResource(R.color.transparent);
        mHWConfigTableTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mHWConfigTableImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_hardware_configuration_selector));

        otherRelativeLayout.setBackgroundResource(R.color.transparent);
        mOtherTextView.setTextColor(getActivity().getResources().getColor(R.color.text_default_color));
        mOtherImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_left_icon_other_default));
    }

    /**
     * Shows the location row when a non-empty satellite list arrives and the VersionManager
     * satellite flag is set. An empty or null list leaves the row as the layout set it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSatelliteInfoList(MessageEvent.ReceiveSatelliteInfoList data){
        List<SatelliteInfo> mSatelliteInfos = data.mSatelliteInfos;
        if(null!=mSatelliteInfos && mSatelliteInfos.size()>0 && VersionManager.common_satellite_info){
            locationInfoRelativeLayout.setVisibility(View.VISIBLE);
            for (SatelliteInfo satelliteInfo: mSatelliteInfos){
            }

        }

    }
    public void load(){
        if(!this.isDetached() && getActivity().isFinishing()){
        }
    }

    public void unLoad(){
        if(!this.isDetached() && getActivity().isFinishing()){
        }
    }

    /**
     * Posts CameraViewStatus carrying the new visibility, then updates mIsVisiableToUser. Hiding
     * hides only the last menu-chosen child. Showing again runs it through
     * showNewFragmetAndHideOldOne, which also hides whatever child oldTag names.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        EventBus.getDefault().post(new MessageEvent.CameraViewStatus(!hidden));
        if(!hidden) {
            mIsVisiableToUser = true;
        }else {
            mIsVisiableToUser = false;
        }
        if(hidden) {

            FragmentTransaction t = getChildFragmentManager().beginTransaction();
            t.hide(fragment);
            t.commit();
        }else {
            showNewFragmetAndHideOldOne(tag,fragment);
        }

    }

    /**
     * 当抓图滑动后返回到抓图图片列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaptureSlipPicReturnToThumbnail(MessageEvent.ScreenSnotSlipToThumbnail data){
        // Both screenshot events lead back to the screenshot thumbnail list.
        showChannelCaptureThumnails();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelShotToBrowseThumbnail(MessageEvent.ScreenSnotBrowseMsg data){
        showChannelCaptureThumnails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toPhotoThumbnail(MessageEvent.ToPhotoThumbnail data){
        // Both photo events lead back to the camera-photo thumbnail list.
        showPhotoThumbnails();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePicBrowse(MessageEvent.BrowsePhotoThumbnailMsg data){
        showPhotoThumbnails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoSlipToRePhoto(MessageEvent.RePhotoGraph data){
        // A re-photo request from the slip view keeps only the last picture (true). A request from
        // the thumbnail list passes false.
        int fixedPos = data.getFixedPosition();
       maintainTakePictures(fixedPos,true);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbnailToTakePic(MessageEvent.ThumbnilsPictakeMsg data){
        int fixedPos = data.getFixedPosition();
        maintainTakePictures(fixedPos,false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePicReturnToHome(MessageEvent.TakePicPreMsg data){
        showMaintanHomeFragqment();
    }

    /**
     * Creates the maintenance home child on demand if the OPERATIONS menu case never ran. The
     * helper still prefers any child already registered under TAG_OPERATIONS.
     */
    private void showMaintanHomeFragqment() {
        if(fragmentDeviceOperations == null) {
            fragmentDeviceOperations = FragmentDeviceMaintenance.newInstance();
            fragmentDeviceOperations.setParentFragment(this);
        }
        showNewFragmetAndHideOldOne(TAG_OPERATIONS,fragmentDeviceOperations);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoThumbnailToHome(MessageEvent.ThumbnilsPicPreMsg data){
       showMaintanHomeFragqment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelShotReturnToMain(MessageEvent.ScreenSnotPreMsg data){
        showMaintanHomeFragqment();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContorlLoad(MessageEvent.MaintainLoadMsg data){
        data.getLoadType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicturesReturnToPreview(MessageEvent.ScreenSnotThuPre data){
        // Posts AddPreFragment for the GROUP frame type at position 0. This fragment receives it
        // in addPreFragment below and shows the screenshot preview.
        EventBus.getDefault().post(new MessageEvent.AddPreFragment(VideoFrameType.GROUP, 0));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPreFragment(MessageEvent.AddPreFragment data){
        VideoFrameType videoFrameType = data.getVideoFrameType();
        int position = data.getPosition();
        // A fresh candidate is built on every event. If a preview is already registered under
        // TAG_MAINTAIN_SCREENSHOT, the helper shows that one instead, so its frame type and
        // position are updated first.
        FragmentScreenshotPre fragmentPre = FragmentScreenshotPre.getInstance(videoFrameType, position);
        Fragment f = getChildFragmentManager().findFragmentByTag(TAG_MAINTAIN_SCREENSHOT);
        if(null != f && f instanceof FragmentScreenshotPre){
            ((FragmentScreenshotPre)f).setVideoFrmetype(videoFrameType);
            ((FragmentScreenshotPre)f).setCurrentPosition(position);

        }
        showNewFragmetAndHideOldOne(TAG_MAINTAIN_SCREENSHOT,fragmentPre);

    }

    /**
     * 运维单张照片滑动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maintainSlip(MessageEvent.SinglePhotoSlipEvent data){
        // Type 0 means camera photos; any other value means screenshots. currentTab is the item to
        // open in the slip view.
        int resourceType = data.getCurrentType();
        int currentTab = data.getCurrentSelected();
        isSlipPicture = true;

        if(resourceType == 0){ //显示抓拍照片
            // An existing camera-photo slip is removed, and executePendingTransactions finishes
            // the removal before the helper's tag lookup. That lookup then finds nothing and adds
            // the new FragmentPhotoSingleSlip for currentTab.
            Fragment photoSlip = getChildFragmentManager().findFragmentByTag(TAG_MAINTAIN_SHOW_CAMERA_PICTURES_SINGLE);
            if(null != photoSlip){
                getChildFragmentManager().beginTransaction().remove(photoSlip).commit();
                getChildFragmentManager().executePendingTransactions();
            }
            showNewFragmetAndHideOldOne(TAG_MAINTAIN_SHOW_CAMERA_PICTURES_SINGLE,new FragmentPhotoSingleSlip(currentTab));
        }else {// 显示实时抓屏照片
            // The screenshot slip is reused instead. An existing instance gets the new selection,
            // because the helper shows it rather than the instance built from getInstance.
            Fragment f = getChildFragmentManager().findFragmentByTag(TAG_MAINTAIN_SHOW_SCREENSHOT_PICTURES_SINGLE);
            if(null != f && f instanceof FragmentCaptureSlip){
                ((FragmentCaptureSlip)f).setCurrentSelected(currentTab);
            }
            showNewFragmetAndHideOldOne(TAG_MAINTAIN_SHOW_SCREENSHOT_PICTURES_SINGLE,FragmentCaptureSlip.getInstance(currentTab));
        }
    }
    /**
     * Opens the camera screen only if EasyCheckUtils reports a camera for mainActivity. The fixed
     * position and the only-save-last flag are set both on the new instance and on any camera
     * child already tagged, because the helper shows the tagged one when it exists. Without a
     * camera, a toast is shown if mainActivity is set.
     */
    private void maintainTakePictures(int fixedPosition, boolean isOnlySavePic){
        if(EasyCheckUtils.isHashCamera(mainActivity)){
            FragmentCamera fragmentCamera =FragmentCamera.getInstance(true);
            fragmentCamera.setFixedPosition(fixedPosition);
            fragmentCamera.setOnlySaveLastPicture(isOnlySavePic);
            Fragment f = getChildFragmentManager().findFragmentByTag(TAG_MAINTAIN_TAKEPICTURE);
            if(null != f && f instanceof FragmentCamera){
                ((FragmentCamera)f).setFixedPosition(fixedPosition);
                ((FragmentCamera)f).setOnlySaveLastPicture(isOnlySavePic);

            }
            showNewFragmetAndHideOldOne(TAG_MAINTAIN_TAKEPICTURE,fragmentCamera);

        }else {
            if(null!=mainActivity) {
                ToastUtils.getInstance().showToast(mainActivity, mainActivity.getResources().getString(R.string.tv_hasnot_camera));
            }
        }
    }

    /**
     * 显示运维抓屏缩略图
     */
    public void showChannelCaptureThumnails() {
        // Events can arrive while this fragment is not added. Returning early keeps it from
        // switching children then.
        if(!isAdded()){
            return;
        }
        isSlipPicture =false;
        showNewFragmetAndHideOldOne(TAG_MAINTAIN_SHOW_SCREENSHOT_PICTURES,FragmentChannelCaptureThumbnails.getInstance());

    }

    /**
     * 显示运维抓拍照片缩略图
     */
    public void showPhotoThumbnails() {
        // Same guard as above, for the camera-photo thumbnail list.
        if(!isAdded()){
            return;
        }
        isSlipPicture =false;
        showNewFragmetAndHideOldOne(TAG_MAINTAIN_SHOW_CAMERA_PICTURES,FragmentMainTainPhotoThumbnails.getInstance());

    }

}
