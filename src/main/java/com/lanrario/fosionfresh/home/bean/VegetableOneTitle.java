/*
 * First-level category response: rows, each with an id, a type1 name and a checked flag.
 */
package com.lanrario.fosionfresh.home.bean;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

public class VegetableOneTitle extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String type1;
        /**
         * False unless the JSON carries it; setChecked changes only this object.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getType1() {
            return type1;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
