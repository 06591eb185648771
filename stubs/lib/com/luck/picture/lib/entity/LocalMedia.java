// Stand-in for PictureSelector 2.5.x's picked item (not served by any registry): the paths this app reads.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String cutPath;
    private final String androidQToPath;

    public LocalMedia(String cutPath, String androidQToPath) {
        this.cutPath = cutPath;
        this.androidQToPath = androidQToPath;
    }

    /** The readable copy in the app's cache. */
    public String getCutPath() {
        return cutPath;
    }

    /** The same copy on Android Q and later (scoped storage), else empty. */
    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
