/*
 * Scans the DCIM, Pictures and Download folders of shared storage down to three nested levels. It
 * groups JPEG and PNG files by the folder that holds them and lists those folders with their
 * picture counts. Tapping a folder swaps the list for a grid of its pictures, and tapping a
 * picture toggles it in the selection. The selection starts from the caller's list and is capped
 * at max. The grid's check boxes, the done button's counter and the returned result all read that
 * one selection, matched by absolute path, and Back closes the grid before it leaves the screen.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ImageFolderBean;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The album: the picture folders of the phone's shared storage, then the pictures of one folder
 * to tick (at most the given number). Answers RESULT_OK with the ticked ones under "list".
 */
public class FolderListActivity extends AppCompatActivity {
    /**
     * Extra key for the selection limit; onCreate falls back to 1 when the caller sends none.
     */
    private static final String MAX = "max";
    /**
     * Picture folders keyed by absolute path. LinkedHashMap keeps insertion order, so a row's
     * position in the folder list matches the same entry once the values are copied into a list.
     */
    private final Map<String, List<File>> folders = new LinkedHashMap<>();
    /**
     * Kept in tap order: its size is checked against max, and each new entry's selectPosition is
     * the size at the moment it was added.
     */
    private final ArrayList<ImageFolderBean> selected = new ArrayList<>();
    /**
     * Pictures of the folder open in the grid; a folder tap replaces the whole list, and
     * ImageAdapter reads this field on every call.
     */
    private List<File> shown = new ArrayList<>();
    private int max;
    private ListView folderList;
    private GridView images;
    private TextView ok;

    /**
     * A null selected starts the picker empty; the result arrives in the caller's onActivityResult
     * under requestCode.
     */
    public static void startFolderListActivity(Activity activity, int requestCode, ArrayList<ImageFolderBean> selected, int max) {
        Intent intent = new Intent(activity, FolderListActivity.class).putExtra(MAX, max);
        if (selected != null) {
            intent.putExtra("list", selected);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_list);
        max = getIntent().getIntExtra(MAX, 1);
        if (getIntent().hasExtra("list")) {
            // The cast is unchecked because the extra comes back as Serializable; an ArrayList of
            // ImageFolderBean, as startFolderListActivity sends, fits it.
            selected.addAll((List<ImageFolderBean>) getIntent().getSerializableExtra("list"));
        }
        Toolbar toolbar = findViewById(R.id.folder_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        folderList = findViewById(R.id.folder_list);
        images = findViewById(R.id.folder_images);
        ok = findViewById(R.id.folder_ok);
        // Depth 3 covers the public folder itself and three nested levels below it; deeper folders
        // are not entered.
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS}) {
            collect(Environment.getExternalStoragePublicDirectory(dir), 3);
        }
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, List<File>> folder : folders.entrySet()) {
            // Row label is the folder's last path segment plus its count, e.g. "Camera（12）";
            // same-named folders in different places get separate rows.
            names.add(new File(folder.getKey()).getName() + "（" + folder.getValue().size() + "）");
        }
        folderList.setEmptyView(findViewById(R.id.folder_empty));
        folderList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the map's values in insertion order, the same order the names were built
                // in, so position picks the tapped folder.
                shown = new ArrayList<>(folders.values()).get(position);
                folderList.setVisibility(View.GONE);
                images.setVisibility(View.VISIBLE);
                images.setAdapter(new ImageAdapter());
            }
        });
        images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // toggle updates the counter; the whole grid is then redrawn so every check box
                // matches the selection.
                toggle(shown.get(position));
                ((BaseAdapter) images.getAdapter()).notifyDataSetChanged();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the full selection, including entries the caller passed in; the button
                // is enabled only when it is not empty.
                setResult(RESULT_OK, new Intent().putExtra("list", selected));
                finish();
            }
        });
        // Sets the counter for the incoming selection, e.g. 2 passed in with max 9 shows "完成(2/9)"
        // and enables the button.
        count();
    }

    @Override
    public void onBackPressed() {
        // With the grid showing, Back only closes it; a second Back finishes with no result set.
        if (images.getVisibility() == View.VISIBLE) {
            images.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pictures directly inside dir are filed under dir's absolute path, so a folder gets an entry
     * only when it holds at least one picture. The name is lower-cased before the extension check,
     * so ".JPG" counts.
     */
    private void collect(File dir, int depth) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is missing or cannot be listed; that folder is then
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && depth > 0) {
                collect(file, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                List<File> list = folders.get(dir.getAbsolutePath());
                if (list == null) {
                    list = new ArrayList<>();
                    folders.put(dir.getAbsolutePath(), list);
                }
                list.add(file);
            }
        }
    }

    /**
     * Linear search by absolute path, returning -1 when the file is not selected; every grid cell
     * bind calls it.
     */
    private int indexOf(File file) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).path.equals(file.getAbsolutePath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tapping a selected picture removes it, tapping when full shows the limit toast, and anything
     * else appends. Removing does not renumber selectPosition in the remaining entries.
     */
    private void toggle(File file) {
        int i = indexOf(file);
        if (i >= 0) {
            selected.remove(i);
        } else if (selected.size() >= max) {
            ToastUtil.show(this, "最多选择" + max + "张");
        } else {
            ImageFolderBean bean = new ImageFolderBean();
            bean.path = file.getAbsolutePath();
            bean.fileName = file.getName();
            bean.selectPosition = selected.size();
            selected.add(bean);
        }
        count();
    }

    private void count() {
        ok.setText("完成(" + selected.size() + "/" + max + ")");
        ok.setEnabled(!selected.isEmpty());
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.folder_image_item, parent, false);
            File file = shown.get(position);
            // Picasso scales the file to the cell and centre-crops it; the check box is set from
            // indexOf on every bind, including recycled cells.
            Picasso.with(FolderListActivity.this).load(file).fit().centerCrop().into((ImageView) view.findViewById(R.id.folder_image));
            ((CheckBox) view.findViewById(R.id.folder_check)).setChecked(indexOf(file) >= 0);
            return view;
        }
    }
}
