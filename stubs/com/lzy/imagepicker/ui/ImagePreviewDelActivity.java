// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.ui): shows the chosen pictures and lets the user delete some.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Shows EXTRA_IMAGE_ITEMS from EXTRA_SELECTED_IMAGE_POSITION; a tap on the picture shows the next one,
 * "删除" removes the one shown. Leaving it (back, or deleting the last one) returns RESULT_CODE_BACK
 * with the remaining pictures as EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> items;
    private int position;
    private TextView title;
    private ImageView image;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        items = (ArrayList<ImageItem>) state.getSerializable(ImagePicker.EXTRA_IMAGE_ITEMS);
        position = state.getInt(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        title = new TextView(this);
        image = new ImageView(this);
        // A tap steps through the pictures and wraps from the last to the first, while ImagePicker
        // swipes between them in a pager.
        image.setOnClickListener(v -> {
            position = (position + 1) % items.size();
            show();
        });
        Button delete = new Button(this);
        delete.setText("删除");
        // The shown picture is removed at once, while ImagePicker first asks for confirmation in a
        // dialog.
        delete.setOnClickListener(v -> {
            items.remove(position);
            if (items.isEmpty()) {
                finish();
            } else {
                position = Math.min(position, items.size() - 1);
                show();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(delete);
        setContentView(root);
        show();
    }

    private void show() {
        title.setText((position + 1) + "/" + items.size());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ImagePicker.getInstance().getImageLoader()
                .displayImagePreview(this, items.get(position).path, image, metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ImagePicker.EXTRA_IMAGE_ITEMS, items);
        outState.putInt(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImagePicker.getInstance().getImageLoader().clearMemoryCache();
    }
}
