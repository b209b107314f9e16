/*
 * Shows one fixed remote cover image: on creation it inflates the layout and has Picasso load the
 * image from a constant URL into the img view, with no parameters read from the intent.
 */
package com.dt.cd.oaapplication.widget;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.cd.oaapplication.R;
import com.squareup.picasso.Picasso;

public class BigImgActivity extends AppCompatActivity {

    private ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);

        photoView = (ImageView) findViewById(R.id.img);
        Picasso.with(this).load("http://office.example/oa//Public/images/upcover/cover/1.jpg")
                .into(photoView);

    }
}
