/*
 * Third-level category response: rows with an id, a type3 name and a checked flag.
 */
package com.lanrario.fosionfresh.home.bean;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

public class VegetableThreeTitle extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String type3;
        /**
         * Starts false unless the JSON sets it; changed in place through setChecked.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        /**
         * Unlike the first-level rows, the id and name have setters, so a row can also be built in
         * code.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getType3() {
            return type3;
        }

        public void setType3(String type3) {
            this.type3 = type3;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
