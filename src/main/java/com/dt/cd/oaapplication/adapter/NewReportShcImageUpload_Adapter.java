/*
 * Lays out image upload tiles in one of two sizes, chosen by the type given at construction and
 * derived from the width passed in, and loads each item's picture into imgupload_img1. The second
 * image view is shown only when the item's is_xs flag is set. A fixed path fragment in the URL
 * tells server images apart from local files. Taps on both image views and on the tile go to the
 * child-click listener.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NewReportShcImageUpload_Itme;

import java.io.File;
import java.util.List;

public class NewReportShcImageUpload_Adapter extends BaseQuickAdapter<NewReportShcImageUpload_Itme, BaseViewHolder> {

    private ImageView imgupload_img1, imgupload_img2;
    /**
     * Type 1 gives tiles a third of the width wide with the uploaddata_addphoto1 background. Type
     * 2 gives tiles half the width wide with uploaddata_addphoto2. With any other value the layout
     * keeps its own size and no image is loaded.
     */
    private int type;
    private int width;
    private int height;

    public NewReportShcImageUpload_Adapter(int layoutResId, List<NewReportShcImageUpload_Itme> data, int type, int width, int height) {
        super(layoutResId, data);
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewReportShcImageUpload_Itme item) {

        imgupload_img1 = helper.getView(R.id.imgupload_img1);
        imgupload_img2 = helper.getView(R.id.imgupload_img2);
        RelativeLayout rl = helper.getView(R.id.relative_Layout);
        if (type == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl.getLayoutParams();

            // For a width of 1080 the tile is 540 - 160 = 380 high and 1080 / 3 = 360 wide.
            params.height = (width / 2) - 160;

            params.width = (width) / 3;

            rl.setLayoutParams(params);
            if (item.isIs_xs()) {
                imgupload_img2.setVisibility(View.VISIBLE);
            } else {
                imgupload_img2.setVisibility(View.GONE);
            }
            rl.setBackgroundResource(R.drawable.uploaddata_addphoto1);
            // Server images are loaded by URL, everything else as a local file
            if (item.getUrl().contains("Public/images/new_image")) {
                Glide.with(mContext).load(item.getUrl()).into(imgupload_img1);
            } else {
                // Any URL without the fragment is treated as a file path on the device.
                File file = new File(item.getUrl());
                Glide.with(mContext).load(file).into(imgupload_img1);
            }

        }
        if (type == 2) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl.getLayoutParams();

            // The height is the same as for type 1, so a width of 1080 gives a tile 380 high and
            // 540 wide.
            params.height = (width / 2) - 160;
            params.width = (width) / 2;

            rl.setLayoutParams(params);
            if (item.isIs_xs()) {
                imgupload_img2.setVisibility(View.VISIBLE);
            } else {
                imgupload_img2.setVisibility(View.GONE);
            }
            rl.setBackgroundResource(R.drawable.uploaddata_addphoto2);
            if (item.getUrl().contains("Public/images/new_image")) {
                Glide.with(mContext).load(item.getUrl()).into(imgupload_img1);
            } else {
                File file = new File(item.getUrl());
                Glide.with(mContext).load(file).into(imgupload_img1);
            }
        }


        helper.addOnClickListener(R.id.imgupload_img2)
                .addOnClickListener(R.id.imgupload_img1)
                .addOnClickListener(R.id.relative_Layout);


    }

}
