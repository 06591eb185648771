/*
 * Wraps a nested fsPhone object that holds one phone string. A call to getFsPhone().getPhone()
 * fails if fsPhone is null.
 */
package com.lanrario.fosionfresh.login.bean;

import com.lanrario.fosionfresh.base.BaseBean;

public class KeFuBean extends BaseBean {

    private FsPhoneBean fsPhone;

    public FsPhoneBean getFsPhone() {
        return fsPhone;
    }

    public static class FsPhoneBean {

        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
