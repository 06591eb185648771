/*
 * Holds a list of rows beside BaseBean's fields. Each row is an int id and a type2 string, and
 * setId is the only setter in the file.
 */
package com.lanrario.fosionfresh.home.bean;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

public class VegetableTwoTitle extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String type2;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType2() {
            return type2;
        }
    }
}
