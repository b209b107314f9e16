/*
 * Builds the payment-code dialog in code, not from a layout. An ImageView is filled asynchronously
 * by Picasso and set as the view of an alert, with codeType as the title and clause as the
 * message.
 */
package com.dt.cd.oaapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

/**
 * The QR code that collects a contract's payment: the kind of code as title, the terms, the code.
 */
public class Select_Dialog extends DialogFragment {
    private final String codeType, clause, qrcodeUrl;

    /**
     * The system calls this form on recreation. All three values are then null, so the title and
     * message are left unset.
     */
    public Select_Dialog() {
        this(null, null, null);
    }

    public Select_Dialog(String codeType, String clause, String qrcodeUrl) {
        this.codeType = codeType;
        this.clause = clause;
        this.qrcodeUrl = qrcodeUrl;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView code = new ImageView(requireContext());
        // adjustViewBounds keeps the image's aspect ratio once Picasso delivers it, so the alert
        // resizes to fit the code.
        code.setAdjustViewBounds(true);
        code.setContentDescription("收款二维码");
        // The load is not awaited: the alert opens at once, and the code appears when the download
        // finishes.
        Picasso.with(requireContext()).load(qrcodeUrl).into(code);
        return new AlertDialog.Builder(requireContext()).setTitle(codeType).setMessage(clause).setView(code)
                .setPositiveButton("关闭", null).create();
    }
}
