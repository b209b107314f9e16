// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.ui): picks pictures with the system picker or the camera.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * "相册" opens the system picker (ACTION_GET_CONTENT, image/*, several in multi mode), "拍照" the camera
 * (ACTION_IMAGE_CAPTURE into a cache file shared through ImagePickerProvider) when the picker shows the
 * camera. Picked pictures are copied into the cache folder so that each ImageItem has a file path. In single mode the first picture
 * is returned at once; in multi mode the grid collects up to the select limit (a tap drops one) and
 * "完成" returns them: RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS (ArrayList of ImageItem).
 */
public class ImageGridActivity extends Activity {

    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * The selection lives only in this activity and its saved state. ImagePicker keeps it on the
     * ImagePicker singleton, where other screens can read it.
     */
    private ArrayList<ImageItem> picked = new ArrayList<>();
    private ImagePicker picker;
    private BaseAdapter adapter;
    private Button done;
    private File cameraFile;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        if (savedInstanceState != null) {
            picked = (ArrayList<ImageItem>) savedInstanceState.getSerializable("picked");
            cameraFile = (File) savedInstanceState.getSerializable("camera");
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return picked.size();
            }

            @Override
            public Object getItem(int position) {
                return picked.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                picker.getImageLoader().displayImage(ImageGridActivity.this, picked.get(position).path, view, size, size);
                return view;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            picked.remove(position);
            refresh();
        });
        LinearLayout buttons = new LinearLayout(this);
        if (picker.isShowCamera()) {
            buttons.addView(button("拍照", v -> camera()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        buttons.addView(button("相册", v -> album()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = button("完成", v -> returnPicked());
        if (picker.isMultiMode()) {
            buttons.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
        refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("picked", picked);
        outState.putSerializable("camera", cameraFile);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        done.setText("完成(" + picked.size() + "/" + picker.getSelectLimit() + ")");
        done.setEnabled(!picked.isEmpty());
    }

    private boolean full() {
        if (picked.size() < picker.getSelectLimit()) {
            return false;
        }
        Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        return true;
    }

    private void album() {
        if (full()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (picker.isMultiMode()) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    private void camera() {
        if (full()) {
            return;
        }
        // The photo goes into the app's cache folder, while ImagePicker saves it to external
        // storage and adds it to the gallery.
        cameraFile = newFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void returnPicked() {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        // A photo joins the collected pictures here and, in multi mode, waits for 完成. ImagePicker
        // instead clears the selection and returns the photo on its own at once.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            if (resultCode == RESULT_OK && cameraFile.length() > 0) {
                uris.add(Uri.fromFile(cameraFile));
            } else {
                cameraFile.delete();
            }
            cameraFile = null;
        } else if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            // Picks beyond the select limit are dropped here, because the system picker cannot be
            // limited. ImagePicker's own grid refuses the extra choice with a toast before it is
            // made.
            if (picked.size() >= picker.getSelectLimit()) {
                break;
            }
            try {
                ImageItem item = new ImageItem();
                item.path = toFile(uri);
                picked.add(item);
            } catch (IOException e) {
                Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            }
        }
        if (!picker.isMultiMode() && !picked.isEmpty()) {
            returnPicked();
        } else {
            refresh();
        }
    }

    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ".jpg");
    }
}
