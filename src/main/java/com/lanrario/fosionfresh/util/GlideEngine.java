package com.lanrario.fosionfresh.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image engine; the stand-in picker shows the pictures itself.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
