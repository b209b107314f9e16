/*
 * Builds an application form with two radio groups, a list driven by AgentAdapter and a grid of
 * picked images. Images arrive through a camera-or-gallery dialog from showdialog. camera()
 * records the target file in tempFile before launching the capture, and onActivityResult turns the
 * gallery or camera result into a file path. uploadImage compresses that file on a worker thread
 * into a new file under IMAGE_DIR and posts its path to handler. On the handler's thread,
 * photoPath appends the path to datas and refreshes the grid.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AgentAdapter;
import com.dt.cd.oaapplication.adapter.GridViewAddImgesAdpter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bither.util.NativeUtil;

public class ApplyAgentFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, AgentAdapter.IonSlidingViewClickListener, AgentAdapter.SaveEditListener {
    private Button btn;   //提交按钮
    private RadioGroup radioGroup_cost, radioGroup_dot;
    private List<Fragment> fragmentList = new ArrayList<>();//fragment的集合
    private List<String> list = new ArrayList<>();
    private RelativeLayout relativeLayout;
    private RecyclerView recyclerView;
    private GridView gridView;
    private AgentAdapter adapter;
    private LinearLayout linearLayout;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private EditText editText;
    /**
     * Backing list of the image grid adapter; each entry is a map whose "path" key holds the
     * compressed file's absolute path.
     */
    private List<Map<String,Object>> datas = new ArrayList<>();
    private Dialog dialog;//选择相机或者相册的dialog
    /**
     * Request codes passed to the camera and gallery launches, used in onActivityResult to tell
     * which one returned.
     */
    private final int PHOTO_REQUEST_CAREMA = 1;// 表示相机
    private final int PHOTO_REQUEST_GALLERY = 2;// 表示相册
    private final String PHOTO_FILE_NAME = "h_photo.jpg";
    /**
     * Set by camera() just before the capture starts and read in onActivityResult. It is null when
     * no capture was started in this instance.
     */
    private File tempFile; //相机拍照存储的文件
    /**
     * Guards photoPath; it is private and never reassigned, so it stays true.
     */
    private boolean isPact = true;
    /**
     * App-specific external pictures directory, set in initView. Both camera captures and
     * compressed copies are written there.
     */
    private String IMAGE_DIR;
    @Override
    public void initView(View view) {
        IMAGE_DIR = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        gridView = (GridView) view.findViewById(R.id.img);
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, getActivity());
        gridView.setAdapter(gridViewAddImgesAdpter);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll);
        linearLayout.setOnClickListener(this);
        btn = (Button) view.findViewById(R.id.btn_submit);
         relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_17);
         relativeLayout.setOnClickListener(this);
        radioGroup_cost = (RadioGroup) view.findViewById(R.id.cost_rg);
        radioGroup_cost.setOnCheckedChangeListener(this);
        radioGroup_dot = (RadioGroup) view.findViewById(R.id.money_rg);
        radioGroup_dot.setOnCheckedChangeListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_agent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AgentAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }
    // 压缩完成后把图片路径交回主线程
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Must equal the what value set in uploadImage; messages with any other what are
            // ignored. msg.obj carries the compressed file's absolute path.
            int what = -1431655766;
            if (msg.what == what){
                String imgPath = msg.obj.toString();
               photoPath(imgPath);
            }
        }
    };
    /**
     * @desc 选择相机和相册对话框
     */
    public void showdialog() {
        // Each option dismisses the dialog before starting the camera or the gallery, so the
        // dialog never stays open behind the launched screen.
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_add_picture, null);// inflater会填充一个layout
        // 相机
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        // 相册
        TextView tv_gallery = (TextView) view.findViewById(R.id.tv_gallery);
        // 取消
        TextView tv_cancel2 = (TextView) view.findViewById(R.id.tv_cancel);
        // 创建dialog
        dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        // dialog基本的属性
        Window dlgwin = dialog.getWindow();
        dlgwin.setGravity(Gravity.BOTTOM);

        // dialog对话框全屏
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        // 取消按钮的点击事件
        tv_cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                camera();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gallery();// 打开相册
            }
        });
    }

    /**
     * @desc 打开相机拍照
     */
    public void camera() {
        // The directory is created with mkdir, which makes only the last level. The capture file
        // is named "<current millis>_h_photo.jpg", so captures do not overwrite one another.
        if (hasSdcard()) {// 存在sd卡
            // 指定存储文件
            File file = new File(IMAGE_DIR);
            if (!file.exists()) {
                file.mkdir();
            }
            tempFile = new File(file, System.currentTimeMillis()
                    + "" + "_h_photo.jpg");
            FileUtils.startActionCapture(getActivity(), tempFile, PHOTO_REQUEST_CAREMA);// 存储到外部存储并且开启相机
        } else {
            Toast.makeText(getActivity(), "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * @desc 判断sdcard是否存在
     */
    public boolean hasSdcard() {
        // Only a state of MEDIA_MOUNTED counts; read-only media returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * @desc 打开相册
     */
    public void gallery() {
        // 打开系统相册
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back through onActivityResult with PHOTO_REQUEST_GALLERY.
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码不等于取消时候
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_GALLERY:// 当选择从相册中选取图片
                    if (data != null) {
                        Uri uri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Resolves the returned content Uri to a file path through the DATA
                        // column, reading it from the first row of the cursor.
                        Cursor cursor = getActivity().managedQuery(uri, proj, null,
                                null, null);
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        uploadImage(cursor.getString(column_index));
                    }
                    break;
                case PHOTO_REQUEST_CAREMA:// 选择拍照上传
                    if (resultCode != 0) {
                        if (hasSdcard()){// 判断是否找到sdcard
                            // The camera wrote into the tempFile chosen in camera(), so that path
                            // is what gets compressed.
                            if (tempFile != null) {
                                uploadImage(tempFile.getPath());
                                Log.i("images", "拿到照片path=" + tempFile.getPath());
                            }else {
                                Toast.makeText(getActivity(),
                                        "相机异常请稍后再试！", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "未找到存储卡，无法存储照片！",
                                    Toast.LENGTH_SHORT).show();
                        }break;
                    }
            }
        }
    }
    /**
     * Does no network work. On a new thread it compresses imgPath into "temp_photo<current
     * millis>.jpg" under IMAGE_DIR and posts the output path to handler, so the grid is only
     * touched on the handler's thread.
     */
    private void uploadImage(final String imgPath) {
        new Thread() {
            @Override
            public void run() {
                File source = new File(imgPath);
                // The check only logs; compression is attempted whether or not the source exists.
                if (source.exists()) {
                    Log.d("images", "源文件存在" + imgPath);
                } else {
                    Log.d("images", "源文件不存在" + imgPath);
                }
                File file = new File(IMAGE_DIR);
                if (!file.exists()) {
                    file.mkdir();
                }
                // Adding the File to a string uses its path, so the output sits directly inside
                // IMAGE_DIR.
                File out = new File(file + "/temp_photo"
                        + System.currentTimeMillis() + ".jpg");
                NativeUtil.compressBitmap(imgPath, out.getAbsolutePath(), 50);
                // When no output file was produced, the thread ends without posting, and the grid
                // gets no entry.
                if (out.exists()) {
                    Log.d("images", "压缩后的文件存在" + out.getAbsolutePath());
                } else {
                    Log.d("images", "压缩后的不存在" + out.getAbsolutePath());
                    return;
                }
                Message message = new Message();
                int what = -1431655766;
                message.what = what;
                message.obj = out.getAbsolutePath();
                handler.sendMessage(message);
            }
        }.start();
    }
    /**
     * Each call appends a new map, so the same path delivered twice shows twice, and the grid
     * adapter is told to redraw.
     */
    public void photoPath(String Path){
        if (isPact) {
            String path = Path;
            Map<String, Object> map = new HashMap<>();
            map.put("path", path);
            datas.add(map);
            gridViewAddImgesAdpter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDeleteBtnCilck(View view, int i) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_agent_apply;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


    }

    private void postData() {

    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    public void SaveEdit(int i, String s, int k) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


}
