// Stand-in for the banner 1.4.x image loader base (not served by any registry): Banner asks it for each page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
