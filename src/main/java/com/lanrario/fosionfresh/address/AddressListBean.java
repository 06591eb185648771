/*
 * Address list response: code and msg plus rows, each address with id, name, phone, area, street
 * address and a default flag.
 */
package com.lanrario.fosionfresh.address;

import com.lanrario.fosionfresh.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class AddressListBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Serializable, so a row can be put into an Intent extra or Bundle whole.
     */
    public static class RowsBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        private String area;
        private String addr;
        /**
         * The default flag is kept as the server's string, not a boolean.
         */
        private String isdefault;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getAddr() {
            return addr;
        }

        public String getIsdefault() {
            return isdefault;
        }

        /**
         * Changes only this in-memory object.
         */
        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }
    }
}
