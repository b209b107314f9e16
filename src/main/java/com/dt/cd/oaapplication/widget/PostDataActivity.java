/*
 * Lets the user attach photos to a rent, sell, new-listing or agency submission received through
 * the Intent, then posts that submission to the server. The int extra "tag" picks which submission
 * bean is read, the title, which photo picker is shown and which endpoint is called. A photo pick
 * goes through showdialog, then camera or gallery, then requestPermission, which launches capture
 * or FolderListActivity. The result comes back to onActivityResult, where uploadImage compresses
 * each file into list_file and previews it. postImg then uploads the batch and stores the returned
 * paths in c_img (grid) or g_img (single image). The shared flag isPact records which picker
 * started the flow, so the preview and the returned paths go to the matching target. The submit
 * button calls postData, which puts those paths into the bean and posts it with the saved token.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.GridViewAddImgesAdpter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AgencySubmit;
import com.dt.cd.oaapplication.bean.ImageFolderBean;
import com.dt.cd.oaapplication.bean.ImgString;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.NewSubmit;
import com.dt.cd.oaapplication.bean.RentSubmit;
import com.dt.cd.oaapplication.bean.SellSubmit;
import com.dt.cd.oaapplication.hepler.RuntimeRationale;
import com.dt.cd.oaapplication.util.FileUtils;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.DirectoryScrollGridView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bither.util.NativeUtil;

public class PostDataActivity extends BaseActivity {
	private Button button;
	private NewSubmit aNew;
	private RentSubmit rent;
	private SellSubmit sell;
	private AgencySubmit agency;
	/**
	 * Submission kind: 1 rent, 2 sell, 3 new, 5 agency; initContentView, initView and postData all
	 * branch on it, and any other value leaves no bean loaded and sends nothing.
	 */
	private int tag;
	private Toolbar toolbar;
	/**
	 * Response code written by postData's callbacks once a submission response has been parsed.
	 */
	private int code;
	private final int PHOTO_REQUEST_CAREMA = 1;// 拍照
	private final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private final String PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * Camera output file, created only when camera permission is granted; onActivityResult reads
	 * it for PHOTO_REQUEST_CAREMA.
	 */
	private File tempFile;
	private String IMAGE_DIR;
	protected static final int CHOOSE_PICTURE = 0;
	protected static final int TAKE_PICTURE = 1;
	private static final int CROP_SMALL_PICTURE = 2;
	private DirectoryScrollGridView gw;
	/**
	 * Server-side paths returned for grid uploads, in upload order; postData joins them into
	 * cphoto, and the grid gallery limit uses its size.
	 */
	private List<String> c_img = new ArrayList<>();
	private GridViewAddImgesAdpter gridViewAddImgesAdpter;
	/**
	 * Grid adapter rows, each a map whose "path" key holds a local compressed file.
	 */
	private List<Map<String, Object>> datas;
	/**
	 * Server path of the single image shown in img2; postImg clears it on failure, and postData
	 * sends it as gphoto.
	 */
	private String g_img="";
	private Dialog dialog;
	private PhotoView img2;
	private PhotoView img3;
	private int id;
	private TextView textView;
	/**
	 * True when the pick started from the grid and false when it started from img2; read again
	 * when the upload callback fires, so it must not change while an upload is in flight.
	 */
	private boolean isPact=false;
	private int i=0;
	private ScrollView scrollView;
	private float dp;
	private Bitmap head;
	private ArrayList<String> mSelectPath;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_post_data);
		Intent intent = getIntent();
		// A missing extra defaults to 1, so the screen then behaves as a rent submission.
		tag = intent.getIntExtra("tag", 1);
		if (tag == 1) {
			rent = (RentSubmit) intent.getSerializableExtra("rent");
		} else if (tag == 2) {
			sell = (SellSubmit) intent.getSerializableExtra("sell");
		} else if (tag == 3) {
			aNew = (NewSubmit) intent.getSerializableExtra("new");
		} else if (tag == 5) {
			agency = (AgencySubmit) intent.getSerializableExtra("ag");
		}

		IMAGE_DIR = FileUtils.getFileDir() + File.separator;
	}

	private ProgressDialog dialog1;

	@Override
	public void doBusiness(Context mContext) {
		// One progress dialog is shared by the image upload and the final submission; both show it
		// and every callback dismisses it.
		dialog1 = new ProgressDialog(this);
		dialog1.setMessage("上传中,请稍后...");
		dialog1.setCanceledOnTouchOutside(false);
	}

	@Override
	public void initView() {
		//滑动
		scrollView=(ScrollView) findViewById(R.id.sc);
		textView = (TextView) findViewById(R.id.tv_title);
		gw = (DirectoryScrollGridView) findViewById(R.id.gw);
		datas = new ArrayList<Map<String, Object>>();
		gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
		gw.setAdapter(gridViewAddImgesAdpter);
		gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The flag is set before the dialog opens because the result and upload callbacks
				// route by it; 1 selects multi-image gallery picking.
				isPact=true;
				showdialog(1);
			}
		});

		gridViewAddImgesAdpter
				.setsubClickListener(new GridViewAddImgesAdpter.SubClickListener() {

					@Override
					public void OntopicClickListener(View v, int position) {
							// Drops the uploaded server path at the tapped position so it is no
							// longer sent in cphoto.
							c_img.remove(position);
					}
				});

		button = (Button) findViewById(R.id.btn3_com);
		button.setOnClickListener(this);
		toolbar = (Toolbar) findViewById(R.id.toolbar_data);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Top padding equal to the status bar height keeps the toolbar below it.
		toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
		img_big = (PhotoView) findViewById(R.id.img_big);
		img2 = (PhotoView) findViewById(R.id.img_add2);
		img3 = (PhotoView) findViewById(R.id.img_add3);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		// Only the new-listing kind (3) shows the multi-image grid, and it hides the single img2
		// picker instead.
		if (tag == 1) {
			textView.setText("租单/单间租单");
			gw.setVisibility(View.GONE);
		} else if (tag == 2) {
			gw.setVisibility(View.GONE);
			textView.setText("卖单");
		} else if (tag == 3) {
			textView.setText("新盘");
			img2.setVisibility(View.GONE);
		} else if (tag == 5) {
			gw.setVisibility(View.GONE);
			textView.setText("代办");
		}
	}

	@Override
	public void initData() {
		// An id extra of 1, the default, hides the third image view.
		id = getIntent().getIntExtra("id", 1);
		if (id == 1) {
			img3.setVisibility(View.GONE);
		}

	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.img_add2:
			isPact=false;
			showdialog(2);
			break;
			

		case R.id.btn3_com:
			// Disabled to block repeat taps while the request runs; each postData callback turns
			// it back on.
			button.setClickable(false);
			postData();
			if (code == 200) {
				Intent intent = new Intent(PostDataActivity.this,
						CheckSuccessActivity.class);
				intent.putExtra("tag", tag);
				startActivity(intent);
			}
			break;

		}
	}

	Info mRectF;

	/**
	 * The parameter shadows the field: 1 comes from the grid and 2 from img2, and it is forwarded
	 * only to gallery to choose multi or single selection.
	 */
	public void showdialog(final int tag) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_add_picture, null);
		TextView camera = (TextView) view.findViewById(R.id.tv_camera);
		TextView gallery = (TextView) view.findViewById(R.id.tv_gallery);
		TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
		dialog = new Dialog(PostDataActivity.this, R.style.custom_dialog);
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		// 宽度适应屏幕
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Setting the window width to the display width makes the bottom dialog span the screen.
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
		dialog.show();
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				camera();
			}
		});
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gallery(tag);
			}
		});
	}

	/**
	 * Camera permission uses action 1, which launches capture; storage uses action 3, which
	 * matches no branch in onGranted and so only obtains the grant.
	 */
	public void camera() {
		if (hasSdcard()) {
			requestPermission(1, Permission.Group.CAMERA);
			requestPermission(3, Permission.Group.STORAGE);
		} else {
			// 提示sd不存在
			Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Request permission.
	 */
	private void requestPermission(final int tag, String... permission) {
		// The action number decides what happens on grant: 1 captures a photo, 2 opens the folder
		// list for several images, and 4 opens it for exactly one.
		AndPermission.with(this).runtime().permission(permission)
				.rationale(new RuntimeRationale()).onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						if (tag == 1) {
							File fileDir = new File(IMAGE_DIR);
							if (!fileDir.exists()) {
								fileDir.mkdir();
							}

							// The millisecond prefix gives each capture its own file name inside
							// IMAGE_DIR.
							tempFile = new File(fileDir,
									System.currentTimeMillis() + "_"
											+ PHOTO_FILE_NAME);
							FileUtils.startActionCapture(PostDataActivity.this,
									tempFile, PHOTO_REQUEST_CAREMA);
						} else if (tag == 2) {
							FolderListActivity.startFolderListActivity(
									PostDataActivity.this, 2, null, 6-c_img.size());
						}else if (tag==4) {
							FolderListActivity.startFolderListActivity(
									PostDataActivity.this, 2, null, 1);
									
						}
					}
				}).onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						// Every denial shows a toast, and the settings dialog appears only when
						// the library reports the permission as permanently denied.
						Toast.makeText(PostDataActivity.this, R.string.failure, Toast.LENGTH_SHORT).show();
						// 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
						if (AndPermission.hasAlwaysDeniedPermission(PostDataActivity.this,
								permissions)) {
							// 引导用户到设置中去进行设置
							showSettingDialog(PostDataActivity.this, permissions);
						}
					}
				}).start();
	}

	/**
	 * Display setting dialog.
	 */
	public void showSettingDialog(final Context context,
			final List<String> permissions) {
		// Converts the permission strings into readable names; these are joined one per line into
		// the message.
		List<String> permissionNames = Permission.transformText(context,
				permissions);
		String message = context.getString(
						R.string.message_permission_always_failed,
						TextUtils.join("\n", permissionNames));

		new AlertDialog.Builder(context)
				.setCancelable(false)
				.setTitle(R.string.title_dialog)
				.setMessage(message)
				.setPositiveButton(R.string.setting,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Only the positive button leads anywhere; cancel just closes the
								// dialog.
								setPermission();
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 用户拒绝打开权限
							}
						}).show();
	}

	/**
	 * Set permissions.
	 */
	private void setPermission() {
		// Opens the system settings for this app and shows a toast when the user comes back;
		// nothing is retried automatically.
		AndPermission.with(this).runtime().setting().onComeback(new Setting.Action() {
			@Override
			public void onAction() {
				Toast.makeText(PostDataActivity.this, R.string.message_setting_comeback, Toast.LENGTH_SHORT).show();
			}
		}).start();

	}

	// 判断sd卡是否存在
	public boolean hasSdcard() {
		// External storage counts as present only in the mounted state.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public void gallery(int tag) {
		// The grid (1) maps to multi-select action 2 and img2 (2) maps to single-select action 4.
		if (tag == 1) {
			requestPermission(2, Permission.Group.STORAGE);
		} else if (tag == 2) {
			requestPermission(4, Permission.Group.STORAGE);
		}

	}

	PhotoView img_big;
	public List<String> drr = new ArrayList<String>();
	public List<Bitmap> bmp = new ArrayList<Bitmap>();
	/**
	 * Compressed files of the current pick only; onActivityResult clears it first so postImg
	 * uploads just the new batch.
	 */
	private List<File> list_file = new ArrayList<File>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed picks leave all state untouched.
		if (resultCode != RESULT_OK) {
			return;

		}
		list_file.clear();

		if (requestCode == PHOTO_REQUEST_GALLERY) {
			// 相册选择
			if (data == null) {
				return;
			}

			// The picker returns a serializable "list" of ImageFolderBean; each path is compressed
			// and previewed first, then the whole batch goes up in one request.
			List<ImageFolderBean> list = (List<ImageFolderBean>) data
					.getSerializableExtra("list");
			if (list == null) {
				return;
			}
			ArrayList<String> str = new ArrayList<String>();
			for (ImageFolderBean file : list) {
				uploadImage(file.path);
				Log.e("images", "传过来" + file.path);
			}
			postImg();

		} else if (requestCode == PHOTO_REQUEST_CAREMA && resultCode != 0) {
			// 拍照选择
			if (!hasSdcard()) {
				Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// tempFile stays null if capture was never launched from this activity instance.
			if (tempFile != null) {
				uploadImage(tempFile.getPath());
				postImg();
				Log.i("images", "拿到照片path=" + tempFile.getPath());
			} else {
				Toast.makeText(this, "相机异常请稍后再试！", Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Despite its name this does not upload: it compresses the source into a new timestamped jpg
	 * in IMAGE_DIR through NativeUtil, with 50 passed as the compression argument. If the output
	 * file does not exist afterward, nothing is added to list_file or previewed, so postImg sees
	 * only compressed files.
	 */
	private void uploadImage(String path) {
		File file1 = new File(path);
		if (file1.exists()) {
			Log.e("images", "源文件存在" + path);
		} else {
			Log.e("images", "源文件不存在" + path);
		}
		File f_file = new File(IMAGE_DIR);
		if (!f_file.exists()) {
			f_file.mkdir();
		}

		File newfile = new File(f_file + "/temp_photo"
				+ System.currentTimeMillis() + ".jpg");

		NativeUtil.compressBitmap(path, newfile.getAbsolutePath(),
				50);

		if (newfile.exists()) {
			Log.e("images", "压缩后的文件存在" + newfile.getAbsolutePath());
			list_file.add(newfile);
		} else {
			Log.e("images", "压缩后的不存在" + newfile.getAbsolutePath());
			return;
		}

		photoPath(newfile.getAbsolutePath());
		
		
	}

	/**
	 * Grid mode appends an adapter row and refreshes the grid; single mode loads the file into
	 * img2 at high priority.
	 */
	public void photoPath(String path) {

		if (isPact) {
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("path", path);
			datas.add(m);
			gridViewAddImgesAdpter.notifyDataSetChanged();
		} else {
			File tempImg = new File(path.toString());
			Picasso.with(this).load(tempImg).priority(Picasso.Priority.HIGH)
					.into(img2);
		}

		

	}

	private void postImg() {
		// An empty batch, for example when every compression failed, only shows a toast.
		if (list_file.size() == 0) {
			Toast.makeText(PostDataActivity.this, "请选择图片", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		dialog1.show();
		PostFormBuilder builder = OkHttpUtils.post();
		for (File file : list_file) {
			// All files share the multipart field "file[]", each with a millisecond-based file
			// name.
			builder.addFile("file[]", System.currentTimeMillis() + ".jpg", file);
		}
		// Connect and read timeouts are both 20 seconds.
		builder.url("http://oa.example/oa//AppN/Update/uploadImageSingle")
				.build().connTimeOut(20000).readTimeOut(20000)

				.execute(
						new StringCallback() {
							@Override
							public void onError(Request request, Exception e) {
								dialog1.dismiss();
								Toast.makeText(PostDataActivity.this, "文件上传失败",
										Toast.LENGTH_SHORT).show();
								if (isPact) {
									// Removes preview rows that never got a server path, e.g. with
									// 2 paths in c_img and 5 rows, the last 3 rows are removed.
									while (c_img.size() < datas.size()) {
										datas.remove(datas.size() - 1);
									}
									gridViewAddImgesAdpter.notifyDataSetChanged();
								} else {
									g_img = "";
									// The single image is reset to the add placeholder along with
									// its empty path.
									Picasso.with(PostDataActivity.this).load(R.drawable.image_add).into(img2);
								}
							}

							@Override
							public void onResponse(String s) {
								if (isPact) {
									// Grid uploads append every returned path, while single
									// uploads keep only the first one.
									c_img.addAll(GsonUtil.GsonToBean(s,
											ImgString.class).getData());
								}else {
									g_img=GsonUtil.GsonToBean(s,
											ImgString.class).getData().get(0);
								}
								Toast.makeText(PostDataActivity.this, "上传成功!",
										Toast.LENGTH_SHORT).show();
								dialog1.dismiss();
							}
						});
	}

	/**
	 * Each branch writes the uploaded image paths into its bean and posts the bean as JSON "data"
	 * together with the stored "token". The callbacks re-enable the button, dismiss the progress
	 * dialog and toast the response data. On code 200 they finish this activity and open
	 * CheckSuccessActivity with the tag and the returned id.
	 */
	private void postData() {
		// 租单
		if (tag == 1) {
			dialog1.show();
			Log.e("=========", GsonUtil.entityToJson(rent) + "rent");
			// gphoto is set after the log line, so that log shows the bean before the photo path
			// is added.
			rent.setGphoto(g_img);
			OkHttpUtils
					.post()
					.url("http://oa.example/oa//AppN/Policy/addRent")
					.addParams(
							"token",
							(String) SharedPreferencesHelper.getInstance().getData(
									"token", ""))
					.addParams("data", GsonUtil.entityToJson(rent)).build()
					.execute(new StringCallback() {

						@Override
						public void onError(Request request, Exception e) {
							Log.e(TAG, e + "error");
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(PostDataActivity.this, "提交失败",
									Toast.LENGTH_SHORT).show();

						}

						@Override
						public void onResponse(String response) {
							Log.e(TAG, response + "");
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(
									PostDataActivity.this,
									GsonUtil.GsonToBean(response, LogOut.class)
											.getData(), Toast.LENGTH_SHORT)
									.show();
							code = GsonUtil.GsonToBean(response, LogOut.class)
									.getCode();
							// Any code other than 200 leaves the user on this screen with the
							// button enabled, so they can submit again.
							if (code == 200) {
								LogOut logOut = GsonUtil.GsonToBean(response,
										LogOut.class);
								Intent intent = new Intent(
										PostDataActivity.this,
										CheckSuccessActivity.class);
								intent.putExtra("tag", tag);
								intent.putExtra("id", logOut.getId());
								finish();
								startActivity(intent);
							}
						}
					});
			// 卖单
		} else if (tag == 2) {
			dialog1.show();
			Log.e("=========", GsonUtil.entityToJson(sell) + "sell");
			sell.setGphoto(g_img);
			OkHttpUtils
					.post()
					.url("http://oa.example/oa//AppN/Policy/addSell")
					.addParams(
							"token",
							(String) SharedPreferencesHelper.getInstance().getData(
									"token", ""))
					.addParams("data", GsonUtil.entityToJson(sell)).build()
					.execute(new StringCallback() {
						@Override
						public void onError(Request request, Exception e) {
							Log.e("=========", e.toString());
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(PostDataActivity.this, "提交失败",
									Toast.LENGTH_SHORT).show();

						}

						@Override
						public void onResponse(String response) {
							Log.e(TAG, GsonUtil.entityToJson(sell) + "++");
							Log.e(TAG, response + "");
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(
									PostDataActivity.this,
									GsonUtil.GsonToBean(response, LogOut.class)
											.getData(), Toast.LENGTH_SHORT)
									.show();
							LogOut logOut = GsonUtil.GsonToBean(response,
									LogOut.class);
							code = logOut.getCode();
							if (code != 200) {
								return;
							}

							Intent intent = new Intent(PostDataActivity.this,
									CheckSuccessActivity.class);
							intent.putExtra("tag", tag);
							intent.putExtra("id", logOut.getId());
							finish();
							startActivity(intent);
						}
					});
		} else if (tag == 3) {
			dialog1.show();
			// The new-listing kind sends only the grid paths, joined by Utils.listToString.
			aNew.setCphoto(Utils.listToString(c_img));
			Log.e("1111111111new", GsonUtil.entityToJson(aNew));
			OkHttpUtils
					.post()
					.url("http://oa.example/oa//AppN/Policy/addNew")
					.addParams(
							"token",
							(String) SharedPreferencesHelper.getInstance().getData(
									"token", ""))
					.addParams("data", GsonUtil.entityToJson(aNew)).build()
					.execute(new StringCallback() {
						@Override
						public void onError(Request request, Exception e) {
							Log.e("==========", e.toString());
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(PostDataActivity.this, "提交失败",
									Toast.LENGTH_SHORT).show();

						}

						@Override
						public void onResponse(String response) {
							Log.e(TAG, response + "");
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(
									PostDataActivity.this,
									GsonUtil.GsonToBean(response, LogOut.class)
											.getData(), Toast.LENGTH_SHORT)
									.show();
							code = GsonUtil.GsonToBean(response, LogOut.class)
									.getCode();
							if (code != 200) {
								return;
							}

							LogOut logOut = GsonUtil.GsonToBean(response,
									LogOut.class);
							Intent intent = new Intent(PostDataActivity.this,
									CheckSuccessActivity.class);
							intent.putExtra("tag", tag);
							intent.putExtra("id", logOut.getId());
							finish();
							startActivity(intent);
						}
					});

		} else if (tag == 5) {
			dialog1.show();
			// The agency kind sends both the grid paths and the single image path.
			agency.setCphoto(Utils.listToString(c_img));
			agency.setGphoto(g_img);
			OkHttpUtils
					.post()
					.url("http://oa.example/oa//AppN/Policy/addAgency")
					.addParams(
							"token",
							(String) SharedPreferencesHelper.getInstance().getData(
									"token", ""))
					.addParams("data", GsonUtil.entityToJson(agency)).build()
					.execute(new StringCallback() {
						@Override
						public void onError(Request request, Exception e) {
							Log.e(TAG, e.toString());
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(PostDataActivity.this, "提交失败",
									Toast.LENGTH_SHORT).show();

						}

						@Override
						public void onResponse(String response) {
							Log.e(TAG, response + "");
							button.setClickable(true);
							dialog1.dismiss();
							Toast.makeText(
									PostDataActivity.this,
									GsonUtil.GsonToBean(response, LogOut.class)
											.getData(), Toast.LENGTH_SHORT)
									.show();
							code = GsonUtil.GsonToBean(response, LogOut.class)
									.getCode();
							if (code != 200) {
								return;
							}

							LogOut logOut = GsonUtil.GsonToBean(response,
									LogOut.class);
							Intent intent = new Intent(PostDataActivity.this,
									CheckSuccessActivity.class);
							intent.putExtra("tag", tag);
							intent.putExtra("id", logOut.getId());
							finish();
							startActivity(intent);
						}
					});
		}

	}

	/**
	 * Passes the message object's string form to photoPath, as if a picked file had been
	 * compressed, but only for the what value checked here.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what==0xaaaaaaaa) {
				photoPath(msg.obj.toString());
			}
		}
	};
	@Override
	public void initParms(Bundle parms) {

	}

}
