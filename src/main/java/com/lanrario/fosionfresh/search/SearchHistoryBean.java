/*
 * Holds a list of rows, each with one search string, beside BaseBean's fields. Both the list and
 * the strings can only be read by callers.
 */
package com.lanrario.fosionfresh.search;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

public class SearchHistoryBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String search;

        public String getSearch() {
            return search;
        }
    }
}
