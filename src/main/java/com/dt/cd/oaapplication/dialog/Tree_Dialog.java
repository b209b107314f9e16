/*
 * Shows a fixed two-button question. Only 去申请 reaches the listener, with true, and 取消 just closes
 * the dialog. The listener is read at click time, not when the dialog is built, so it can be set
 * any time before the user taps.
 */
package com.dt.cd.oaapplication.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;

/**
 * Asks whether to go on to the reserve shop manager application; tells the listener true when
 * the user does.
 */
public class Tree_Dialog extends DialogFragment {
    /**
     * This field is not kept across recreation. A dialog rebuilt by the system has no listener, so
     * its positive button only closes it.
     */
    private MonitorListener<Boolean> monitorListener;

    public void setMonitorListener(MonitorListener<Boolean> monitorListener) {
        this.monitorListener = monitorListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("预备店长申请")
                .setMessage("是否申请成为预备店长？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener, the positive button only dismisses the dialog, as
                        // every AlertDialog button does.
                        if (monitorListener != null) {
                            monitorListener.monitor(true);
                        }
                    }
                })
                .create();
    }
}
