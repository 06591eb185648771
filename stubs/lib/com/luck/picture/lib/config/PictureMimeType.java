// Stand-in for PictureSelector 2.5.x mime types (not served by any registry): the one this app asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
