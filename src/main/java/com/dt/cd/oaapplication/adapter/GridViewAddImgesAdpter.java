/*
 * Feeds a GridView of picked images from a list of maps, each holding a file path under the key
 * "path", followed by one "add" cell. getCount decides whether that add cell exists. getView draws
 * each list position as an image with a delete button, and the position after the list as the add
 * image. Pressing delete notifies the listener, deletes the file from disk, removes the entry and
 * redraws. The list is held by reference, so removals here also change the caller's list.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bm.library.PhotoView;
import com.dt.cd.oaapplication.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 自定义gridview
 */
public class GridViewAddImgesAdpter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Map<String, Object>> datas;

	private Context context;

	/**
	 * Optional. It is called before the entry is removed, so the position it receives still points
	 * at the item being deleted.
	 */
	private SubClickListener subClickListener;

	public void setsubClickListener(SubClickListener listener) {
		this.subClickListener = listener;
	}

	public interface SubClickListener {
		void OntopicClickListener(View v, int position);
	}

	// 条目数量上限（含添加按钮）
	private int maxImages = 7;

	public int getMaxImages() {
		return maxImages;
	}

	public void setMaxImages(int maxImages) {
		this.maxImages = maxImages;
	}

	/**
	 * The list may be null. With the default limit, only the add cell is then shown.
	 */
	public GridViewAddImgesAdpter(List<Map<String, Object>> data, Context context) {
		this.datas = data;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Count is the list size plus one for the add cell. With maxImages 7, five images give 6
		// cells, but six images give 7, which reaches the limit, so only the 6 images are counted
		// and the add cell disappears.
		int count = 1;
		if (datas != null) {
			count += datas.size();
		}
		if (count >= maxImages) {
			return (datas.size());
		}
		return count;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public void notifyDataSetChanged(List<Map<String, Object>> datasdata) {
		this.datas = datasdata;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// 加载条目布局
			convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Any position inside the list is an image, and the position just past it is the add cell.
		if (datas != null && position < datas.size()) {
			// The position captured here is the one from bind time. notifyDataSetChanged rebinds
			// the cells, so each listener gets its current position after a removal.
			final File file = new File(datas.get(position).get("path").toString());
			Picasso.with(context).load(file).priority(Picasso.Priority.HIGH).into(holder.ivimage);

			holder.btdel.setVisibility(View.VISIBLE);
			holder.btdel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (subClickListener != null) {
						subClickListener.OntopicClickListener(v, position);
					}
					if (file.exists()) {
						file.delete();
					}
					datas.remove(position);
					notifyDataSetChanged();
				}
			});

		} else {

			Picasso.with(context).load(R.drawable.image_add).priority(Picasso.Priority.HIGH).into(holder.ivimage);
			holder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
			// The delete button is hidden again because a recycled view may come from an image
			// cell where it was visible.
			holder.btdel.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Shows the file full screen in a zoomable PhotoView inside a popup, and tapping the image
	 * dismisses it.
	 */
	private void showImg(final File file) {
		final PopupWindow popupWindow = new PopupWindow();
		View colsetView = LayoutInflater.from(context).inflate(R.layout.img_pop, null);
		PhotoView pv = colsetView.findViewById(R.id.img);
		pv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		Picasso.with(context).load(file).into(pv);
		pv.enable();
		popupWindow.setContentView(colsetView);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.pw_anim);
		View rootView = LayoutInflater.from(context).inflate(R.layout.activity_post_data, null);
		popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}

	public class ViewHolder {
		public final View root;
		public final ImageView ivimage;  //图片
		public final Button btdel;       //删除按钮

		public ViewHolder(View root) {
			ivimage = (ImageView) root.findViewById(R.id.iv_image);
			btdel = root.findViewById(R.id.bt_del);
			this.root = root;
		}
	}
}
