/*
 * Connects a QuickSettingActivity_Communication instance to its inflated layout. The constructor
 * looks up each view by resource id, casts it to the field's type and stores it on the target. It
 * also wires the previous, add-server and next buttons so that a click calls target.onViewClicked
 * with the clicked view. The three button views are kept here so unbind can detach their
 * listeners. unbind clears the target's fields and those listeners and works only once, because a
 * second call throws.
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

public class QuickSettingActivity_Communication_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private QuickSettingActivity_Communication target;

  /**
   * Kept only so unbind can remove the click listener that this constructor installs on the same
   * view.
   */
  private View btnPreviousView;
  private View btnAddServerView;
  private View btnNextView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup below fails.
   */
  public QuickSettingActivity_Communication_ViewBinding(QuickSettingActivity_Communication target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickSettingActivity_Communication_ViewBinding(final QuickSettingActivity_Communication target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this field and method text, when the
    // id is absent from the layout, so a missing button fails at bind time rather than later as a
    // null field.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
    // DebouncingOnClickListener drops a click that arrives before a previous click has been
    // handled, so a quick repeat tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, and the target tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_server, "field 'mBtnAddServer' and method 'onViewClicked'");
    target.mBtnAddServer = Utils.castView(view, R.id.btn_add_server, "field 'mBtnAddServer'", Button.class);
    btnAddServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listeners. findRequiredViewAsType both requires the view and
    // checks its class, throwing if the layout element with that id is of another type.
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
    // Bound as a plain View, so a view of any class with this id is accepted.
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

  @Override
  public void unbind() {
    QuickSettingActivity_Communication target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity and so a repeated
    // call is caught by the check above.
    this.target = null;

    // Drops the target's references to its views so they no longer outlive the layout through
    // these fields.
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

    // Each listener captured target, so removing them breaks the link from the button views back
    // to the activity.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnAddServerView.setOnClickListener(null);
    btnAddServerView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
