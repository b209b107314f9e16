// Stand-in for Android-PickerView's BasePickerView: a bottom dialog with cancel, title and confirm
// over a row of wheels; each wheel is a single-choice ListView, a tap on an item selects it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    protected View clickView;

    /**
     * A custom layout (setLayoutRes) keeps its own buttons; the wheels go into its view with the
     * library's id {@code containerId} ("timepicker" / "optionspicker"), or below it if it has none.
     */
    BasePickerView(PickerOptions options, String containerId) {
        this.options = options;
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheels = new LinearLayout(context);
        ViewGroup parent = root;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            options.customListener.customLayout(custom);
            int id = context.getResources().getIdentifier(containerId, "id", context.getPackageName());
            View box = id == 0 ? null : custom.findViewById(id);
            if (box instanceof ViewGroup) {
                parent = (ViewGroup) box;
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText(options.cancelText);
            cancel.setOnClickListener(v -> dismiss());
            TextView title = new TextView(context);
            title.setText(options.titleText);
            title.setGravity(Gravity.CENTER);
            Button submit = new Button(context);
            submit.setText(options.submitText);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            bar.addView(submit);
            root.addView(bar);
        }
        parent.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * context.getResources().getDisplayMetrics().density)));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Adds an empty wheel; a tap on its item {@code pos} calls {@link #onWheel}(index, pos). */
    protected ListView addWheel(final int index) {
        ListView wheel = new ListView(options.context);
        wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        wheel.setAdapter(new ArrayAdapter<>(options.context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>()));
        wheel.setOnItemClickListener((list, item, pos, id) -> onWheel(index, pos));
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    @SuppressWarnings("unchecked")
    protected static void fill(ListView wheel, List<String> items, int pos) {
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) wheel.getAdapter();
        adapter.clear();
        adapter.addAll(items);
        wheel.clearChoices();
        if (!items.isEmpty()) {
            wheel.setItemChecked(pos, true);
            wheel.setSelection(pos);
        }
    }

    abstract void onWheel(int index, int pos);

    /** Calls the app's select listener with the current selection. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    /** Shows the picker; the listener then gets {@code v} as its View argument. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        dialog.setOnDismissListener(d -> listener.onDismiss(this));
    }
}
