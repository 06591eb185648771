// Stand-in for the PictureSelector 2.5.x image engine type (not served by any registry): how the app's engine loads a picture.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
