/*
 * Wires a QuickSettingActivity_Server screen to its layout with ButterKnife: the two-argument
 * constructor looks up each view under the given root, stores it in the activity's fields and
 * attaches click listeners to the three buttons. All three buttons route clicks to the activity's
 * single onViewClicked method, which receives the clicked view. The binding keeps the activity and
 * the three clickable views so that unbind can later clear the activity's view fields and detach
 * the listeners. unbind may be called only once per binding.
 */
package com.prirotor.mdvr.direct;

import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * An instance belongs to one activity, and its fields are non-null only between construction and
 * unbind.
 */
public class QuickSettingActivity_Server_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private QuickSettingActivity_Server target;

  /**
   * The three raw button views are kept here only so that unbind can remove their click listeners.
   */
  private View mBtnPreviousView;

  private View mBtnAddServerView;

  private View mBtnNextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below will fail.
   */
  public QuickSettingActivity_Server_ViewBinding(QuickSettingActivity_Server target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view not found under source makes the lookup throw, and the quoted description names the
   * field and method in that error, so a layout missing an id fails here rather than later with a
   * null field.
   */
  public QuickSettingActivity_Server_ViewBinding(final QuickSettingActivity_Server target,
      View source) {
    this.target = target;

    View view;
    // Each button is looked up once as a plain View, then cast to Button, and the same view object
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    mBtnPreviousView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap on Next or Previous is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add-server shares the same onViewClicked handler, so that method must branch on the view it
    // is passed.
    view = Utils.findRequiredView(source, R.id.btn_add_server, "field 'mBtnAddServer' and method 'onViewClicked'");
    target.mBtnAddServer = Utils.castView(view, R.id.btn_add_server, "field 'mBtnAddServer'", Button.class);
    mBtnAddServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners, and each is cast to the class given as the
    // last argument.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    target.mSpinnerProtocolType = Utils.findRequiredViewAsType(source, R.id.spinner_protocol_type, "field 'mSpinnerProtocolType'", Spinner.class);
    target.mSpinnerEnableNetwork = Utils.findRequiredViewAsType(source, R.id.spinner_enable_network, "field 'mSpinnerEnableNetwork'", Spinner.class);
    target.mEditTextMainIp = Utils.findRequiredViewAsType(source, R.id.editTextMainIp, "field 'mEditTextMainIp'", EditText.class);
    target.mEditTextMainTcpPort = Utils.findRequiredViewAsType(source, R.id.editTextMainTcpPort, "field 'mEditTextMainTcpPort'", EditText.class);
    target.mEditTextBackupTcpPort = Utils.findRequiredViewAsType(source, R.id.editTextBackupTcpPort, "field 'mEditTextBackupTcpPort'", EditText.class);
    target.mEditTextBackupIp = Utils.findRequiredViewAsType(source, R.id.editTextBackupIp, "field 'mEditTextBackupIp'", EditText.class);
    target.mGroupServerSetup = Utils.findRequiredViewAsType(source, R.id.group_server_setup, "field 'mGroupServerSetup'", Group.class);
    target.mEditTextServerType = Utils.findRequiredViewAsType(source, R.id.editTextServerType, "field 'mEditTextServerType'", TextView.class);
    target.mSpinnerNetworkType = Utils.findRequiredViewAsType(source, R.id.spinner_network_type, "field 'mSpinnerNetworkType'", Spinner.class);
    target.mGroupCommunication = Utils.findRequiredViewAsType(source, R.id.group_communication, "field 'mGroupCommunication'", Group.class);
    // The progress bar is bound as a plain View with no cast, so the target field's type must be
    // View or a type it can be assigned to.
    target.mProgressbar = Utils.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mTextViewServerIP1 = Utils.findRequiredViewAsType(source, R.id.textViewServerIP1, "field 'mTextViewServerIP1'", TextView.class);
    target.mTextViewServerPort1 = Utils.findRequiredViewAsType(source, R.id.textViewServerPort1, "field 'mTextViewServerPort1'", TextView.class);
    target.mTextViewServerIP2 = Utils.findRequiredViewAsType(source, R.id.textViewServerIP2, "field 'mTextViewServerIP2'", TextView.class);
    target.mTextViewServerPort2 = Utils.findRequiredViewAsType(source, R.id.textViewServerPort2, "field 'mTextViewServerPort2'", TextView.class);
    target.mEditTextNumber3 = Utils.findRequiredViewAsType(source, R.id.editTextNumber3, "field 'mEditTextNumber3'", EditText.class);
    target.mEditTextNumber2 = Utils.findRequiredViewAsType(source, R.id.editTextNumber2, "field 'mEditTextNumber2'", EditText.class);
    target.mEditTextNumber1 = Utils.findRequiredViewAsType(source, R.id.editTextNumber1, "field 'mEditTextNumber1'", EditText.class);
    target.mEditTextNumber = Utils.findRequiredViewAsType(source, R.id.editTextNumber, "field 'mEditTextNumber'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'mEditTextPassword'", EditText.class);
    target.mEditTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'mEditTextUserName'", EditText.class);
    target.mEditTextAPN = Utils.findRequiredViewAsType(source, R.id.editTextAPN, "field 'mEditTextAPN'", EditText.class);
    target.mSpinnerActiveMode = Utils.findRequiredViewAsType(source, R.id.spinner_ActiveMode, "field 'mSpinnerActiveMode'", Spinner.class);
    target.mSpinnerCertification = Utils.findRequiredViewAsType(source, R.id.spinner_certification, "field 'mSpinnerCertification'", Spinner.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
  }

  /**
   * Nulls every field assigned in the constructor, then detaches the three listeners, whose
   * anonymous classes hold a reference to the activity.
   */
  @Override
  public void unbind() {
    QuickSettingActivity_Server target = this.target;
    // A second call finds target already cleared and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPrevious = null;
    target.mBtnAddServer = null;
    target.mBtnNext = null;
    target.mRadioGroup = null;
    target.mCheckBox = null;
    target.mSpinnerProtocolType = null;
    target.mSpinnerEnableNetwork = null;
    target.mEditTextMainIp = null;
    target.mEditTextMainTcpPort = null;
    target.mEditTextBackupTcpPort = null;
    target.mEditTextBackupIp = null;
    target.mGroupServerSetup = null;
    target.mEditTextServerType = null;
    target.mSpinnerNetworkType = null;
    target.mGroupCommunication = null;
    target.mProgressbar = null;
    target.mTextViewServerIP1 = null;
    target.mTextViewServerPort1 = null;
    target.mTextViewServerIP2 = null;
    target.mTextViewServerPort2 = null;
    target.mEditTextNumber3 = null;
    target.mEditTextNumber2 = null;
    target.mEditTextNumber1 = null;
    target.mEditTextNumber = null;
    target.mEditTextPassword = null;
    target.mEditTextUserName = null;
    target.mEditTextAPN = null;
    target.mSpinnerActiveMode = null;
    target.mSpinnerCertification = null;
    target.mScrollview = null;

    // Removing the listener keeps the button from holding the activity through its click handler
    // after unbind.
    mBtnPreviousView.setOnClickListener(null);
    mBtnPreviousView = null;
    mBtnAddServerView.setOnClickListener(null);
    mBtnAddServerView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
