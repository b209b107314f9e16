/*
 * Adapts a copy of the picked images to RecyclerView cells, plus one trailing add cell while fewer
 * than maxImgCount are picked. Binding decides per position whether a cell shows a picture, loaded
 * from its file with Glide, or the add button. Clicks are sent to a single listener set from
 * outside.
 */
package com.dt.cd.oaapplication.util.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The picked pictures, followed by an "add" cell while fewer than maxImgCount are picked. A click
 * on a picture reports its position, a click on the add cell position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {
    private final Context context;
    private final int maxImgCount;
    private ArrayList<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, ArrayList<ImageItem> images, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setImages(ArrayList<ImageItem> images) {
        // Copies the caller's list, so later changes to that list do not show until setImages is
        // called again. A null argument throws here.
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changes made through it appear only after a notify call.
     */
    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With max 9: 3 images give 4 cells, the last being the add cell; 9 images give 9 cells
        // and no add cell.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the position equal to images.size() is the add cell, and it exists only while under
        // the limit.
        final boolean add = position == images.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            // Clears any picture left in a recycled view that is now the add cell.
            holder.image.setImageDrawable(null);
        } else {
            Glide.with(context).load(new File(images.get(position).path)).into(holder.image);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the adapter position at click time instead of the bound one, so it
                    // stays correct after items move; the add cell always reports -1.
                    listener.onItemClick(v, add ? -1 : holder.getAdapterPosition());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgupload_img1);
            add = itemView.findViewById(R.id.image_add);
        }
    }
}
