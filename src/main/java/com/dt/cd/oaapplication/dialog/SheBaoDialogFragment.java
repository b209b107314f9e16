/*
 * Inflates shebao_dialog, puts the description and price texts in it, and starts Picasso loading
 * the code image from url into its img view. The view is wrapped in an alert titled 付款码 with one
 * close button.
 */
package com.dt.cd.oaapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dt.cd.oaapplication.R;
import com.squareup.picasso.Picasso;

/** Shows the payment code to pay a month's social insurance with, and what and how much to pay. */
public class SheBaoDialogFragment extends DialogFragment {
    private final String url;
    private final String desc;
    private final String price;

    /**
     * The system calls this form on recreation. desc and price then set null text, which a
     * TextView shows as empty.
     */
    public SheBaoDialogFragment() {
        this(null, null, null);
    }

    public SheBaoDialogFragment(String url, String desc, String price) {
        this.url = url;
        this.desc = desc;
        this.price = price;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.shebao_dialog, null);
        ((TextView) view.findViewById(R.id.desc)).setText(desc);
        ((TextView) view.findViewById(R.id.price)).setText(price);
        // The load runs asynchronously, so the dialog opens at once and the code fills in when the
        // image arrives.
        Picasso.with(requireContext()).load(url).into((ImageView) view.findViewById(R.id.img));
        return new AlertDialog.Builder(requireContext())
                .setTitle("付款码")
                .setView(view)
                .setPositiveButton("关闭", null)
                .create();
    }
}
