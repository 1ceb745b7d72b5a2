package com.renrira.ssms;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.base.BaseActivity;

/**
 * Shows the picture at the "image" URL full size, with "imageInfo" as the title.
 */
public class ProfilePictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        setupToolbar(getIntent().getStringExtra("imageInfo"), null, true);

        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .placeholder(R.drawable.edu_ic_user)
                .into(imageView);
    }
}
