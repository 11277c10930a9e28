/*
 * Shows an image loaded with Glide from the "url" extra and closes when the image is tapped,
 * playing image_out as it leaves.
 */
package com.synerio.palychannelbusiness.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.synerio.palychannelbusiness.R;

public class ImageActivity extends Activity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image);

        imageView = findViewById(R.id.imageView);
        String url = getIntent().getStringExtra("url");
        // Without a url the view stays empty, but tapping it still closes the screen.
        if (url != null) {
            Glide.with(this).load(url).asBitmap().fitCenter().into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish: 0 gives no enter animation for the screen returning,
                // and image_out plays for this one.
                overridePendingTransition(0, R.anim.image_out);
            }
        });
    }
}
