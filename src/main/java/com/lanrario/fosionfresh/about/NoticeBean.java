/*
 * Notice list response: code and msg from BaseBean plus rows, each with title, content and
 * createTime as plain strings.
 */
package com.lanrario.fosionfresh.about;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

public class NoticeBean extends BaseBean {

    /**
     * Null when the JSON has no rows key.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
