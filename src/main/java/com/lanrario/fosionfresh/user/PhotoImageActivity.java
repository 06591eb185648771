/*
 * Full-screen viewer for one image: it loads the URL from the "url" intent extra into a zoomable
 * PhotoView with the app's head-image options and closes when the image is tapped.
 */
package com.lanrario.fosionfresh.user;

import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.util.OptionsUtil;

public class PhotoImageActivity extends BaseActivity {
    @BindView(R.id.head_iv)
    PhotoView photoView;
    @Override
    public void initView() {
        // UserInfoActivity passes its current avatar path under this key.
        String url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).apply(OptionsUtil.getHeadOption()).into(photoView);
        // A single tap on the image closes the viewer; pinch zoom is handled by PhotoView.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_image;
    }
}
