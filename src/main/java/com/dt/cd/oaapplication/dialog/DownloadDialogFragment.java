/*
 * Builds an alert from an update record: the version name in the title, the release note as the
 * message, and a single download button. setCancelable(false) blocks the back key and outside
 * taps, and there is no other button. The download button is therefore the only way to close it,
 * and it hands the address to whatever app handles ACTION_VIEW.
 */
package com.dt.cd.oaapplication.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pgyersdk.update.javabean.AppBean;

/**
 * Offers a new version of the app; "下载" opens its download address.
 */
public class DownloadDialogFragment extends DialogFragment {
    private final AppBean appBean;

    public DownloadDialogFragment(AppBean appBean) {
        this.appBean = appBean;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + appBean.getVersionName())
                .setMessage(appBean.getReleaseNote())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The address is parsed into an ACTION_VIEW intent. If no installed app
                        // can open it, startActivity throws ActivityNotFoundException.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appBean.getDownloadURL())));
                    }
                })
                .create();
    }
}
