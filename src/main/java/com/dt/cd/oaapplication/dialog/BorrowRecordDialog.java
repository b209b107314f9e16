/*
 * Shows a two-button confirmation. Only the confirm button reaches the listener, with true; 取消
 * just closes the dialog. The texts are fixed at construction, and the listener is read at click
 * time, so it must be set before the user taps.
 */
package com.dt.cd.oaapplication.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;

/**
 * Asks to confirm withdrawing a borrowing application; tells the listener true when confirmed.
 * An empty title, message or button text keeps the default one.
 */
public class BorrowRecordDialog extends DialogFragment {
    private final String title;
    private final String message;
    private final String confirm;
    private MonitorListener<Boolean> monitorListener;

    /**
     * The fragment system calls this no-arg form when it recreates the dialog. A recreated dialog
     * therefore shows the default texts and has no listener until one is set again.
     */
    public BorrowRecordDialog() {
        this(null, null, null);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one keeps the default text.
     */
    public BorrowRecordDialog(String title, String message, String confirm) {
        this.title = TextUtils.isEmpty(title) ? "撤回申请" : title;
        this.message = TextUtils.isEmpty(message) ? "确定撤回这条借用申请吗？" : message;
        this.confirm = TextUtils.isEmpty(confirm) ? "撤回" : confirm;
    }

    public void setMonitorListener(MonitorListener<Boolean> monitorListener) {
        this.monitorListener = monitorListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, confirm only closes the dialog; AlertDialog
                        // buttons dismiss it in either case.
                        if (monitorListener != null) {
                            monitorListener.monitor(true);
                        }
                    }
                })
                .create();
    }
}
