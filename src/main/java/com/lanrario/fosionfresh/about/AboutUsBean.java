/*
 * Response of the about-us request: BaseBean's code and msg plus a nested object whose content
 * string holds the HTML AboutUsActivity shows.
 */
package com.lanrario.fosionfresh.about;

import com.lanrario.fosionfresh.base.BaseBean;

public class AboutUsBean extends BaseBean {

    private FsAboutmeBean fsAboutme;

    public FsAboutmeBean getFsAboutme() {
        return fsAboutme;
    }

    public static class FsAboutmeBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
