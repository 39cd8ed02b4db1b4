/*
 * Holds one parsed province: its name, and its cities, each with a list of district names. The
 * picker shows the province name.
 */
package com.wellatro.molimh.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区选择的一个省，数据来自 assets/province.json。
 */
public class JsonBean implements IPickerViewData {
    public String name;
    public List<CityBean> city;

    public static class CityBean {
        public String name;
        public List<String> area;
    }

    /**
     * 选择器里显示的省名
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
