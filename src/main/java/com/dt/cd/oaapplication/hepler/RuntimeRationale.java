/*
 * Shows a dialog that must be answered, listing the permissions asked for in readable form, and
 * then either goes on with the pending permission request or abandons it.
 */
package com.dt.cd.oaapplication.hepler;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.dt.cd.oaapplication.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/** Tells the user why the permissions are needed before they are asked for again. */
public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // The library turns permission names into text for the user; they are joined one per line
        // into the rationale message.
        String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Not cancellable, so back or an outside tap cannot close it without executing or
        // cancelling the request.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks the system for the permissions again.
                        executor.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the pending request without asking again.
                        executor.cancel();
                    }
                })
                .show();
    }
}
