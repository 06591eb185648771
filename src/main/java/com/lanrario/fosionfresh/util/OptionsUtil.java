/*
 * Builds Glide options that show one colour both while loading and on error: cl_f5f5f5 for general
 * images and cl_999999 for heads. Every call returns a new object.
 */
package com.lanrario.fosionfresh.util;

import com.bumptech.glide.request.RequestOptions;
import com.lanrario.fosionfresh.R;

public class OptionsUtil {

    public static RequestOptions getDefaultOption() {
        return new RequestOptions().placeholder(R.color.cl_f5f5f5).error(R.color.cl_f5f5f5);
    }

    public static RequestOptions getHeadOption() {
        return new RequestOptions().placeholder(R.color.cl_999999).error(R.color.cl_999999);
    }
}
