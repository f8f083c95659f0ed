/*
 * Shows one picture on its own screen: the starting intent must carry the Image list, and the
 * selected index, which defaults to 0, picks the path loaded into a bare ImageView.
 */
package com.caldedor.allah.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.caldedor.allah.adapter.PreviewAdapter;
import com.caldedor.allah.model.Image;
import com.caldedor.allah.utils.Constains;

import java.util.ArrayList;

public class ImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Image> images = (ArrayList<Image>) getIntent().getSerializableExtra(Constains.IMAGE_INTENT);
        ImageView imageView = new ImageView(this);
        // The path must keep the asset URI prefix, since loadImage strips it before opening the
        // asset.
        PreviewAdapter.loadImage(imageView, images.get(getIntent().getIntExtra(Constains.SELECTED_INTENT, 0)).getPath());
        setContentView(imageView);
    }
}
