/*
 * Wraps one nested fsXieyi object whose only field is the xieyi string. getFsXieyi returns null if
 * the object was never set.
 */
package com.lanrario.fosionfresh.login.bean;

import com.lanrario.fosionfresh.base.BaseBean;

public class AgreeBean extends BaseBean {

    private FsXieyiBean fsXieyi;

    public FsXieyiBean getFsXieyi() {
        return fsXieyi;
    }

    public static class FsXieyiBean {

        private String xieyi;

        public String getXieyi() {
            return xieyi;
        }
    }
}
