package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.UserPrivacyWebActivity;
import com.prirotor.mdvr.direct.databinding.AboutBinding;

/**
 * "About" dialog of the "more" menu: the app's logo and name, its version, and a link to the user
 * agreement and privacy page.
 */
public class FragmentAboutDialog extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelable by back and by a touch outside.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        AboutBinding binding = AboutBinding.inflate(getActivity().getLayoutInflater());
        // An unknown package leaves the version line empty instead of failing the dialog.
        try {
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            binding.buildVersion.setText(getString(R.string.current_version) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.buildVersion.setText("");
        }
        // Opens the agreement page over the app; this dialog is not dismissed.
        binding.tvUserAgreementTitle.setOnClickListener(
                v -> startActivity(new Intent(getActivity(), UserPrivacyWebActivity.class)));

        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}
