/*
 * Receives picture URLs in the launching Intent and pages through them with a ViewPager whose
 * pages are plain ImageViews filled by Picasso. A counter label of the form position/total follows
 * the selected page. Build the Intent with callToDetail, since onCreate reads the list under the
 * same extra key.
 */
package com.dt.cd.oaapplication.pictures_to_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of pictures given by URL: swipe between them, tap one to close.
 */
public class PhotoViewActivity extends AppCompatActivity {
    /**
     * Key shared by callToDetail and onCreate; both must use it.
     */
    private static final String EXTRA_URLS = "urls";

    /**
     * The list is raw but is read back as a string list, so its elements need to be strings.
     */
    public static Intent callToDetail(Context context, ArrayList urls) {
        return new Intent(context, PhotoViewActivity.class).putStringArrayListExtra(EXTRA_URLS, urls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        final List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        final TextView index = findViewById(R.id.photo_index);
        // The first page shown is index 0, so three URLs start the label at 1/3.
        index.setText("1/" + urls.size());
        ViewPager pager = findViewById(R.id.photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its ImageView, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Each page gets a new ImageView and its own Picasso load; destroyItem removes it,
                // so only the pages ViewPager keeps alive exist.
                Picasso.with(PhotoViewActivity.this).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on the picture closes the viewer.
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position is 0-based, so the third page shows 3/n.
                index.setText((position + 1) + "/" + urls.size());
            }
        });
    }
}
