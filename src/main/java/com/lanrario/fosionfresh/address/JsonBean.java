package com.lanrario.fosionfresh.address;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the citys.json asset: name and cityList, each city with its districts.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    // The province name is what the picker's first wheel shows.
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<AreaBean> cityList;

        public String getName() {
            return name;
        }

        public List<AreaBean> getCityList() {
            return cityList;
        }
    }

    public static class AreaBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
