/*
 * Loads the province, city and district lists for a three-level picker. lordCityData parses the
 * JSON asset once and fills three static lists in step. Index i in each list is the same province,
 * and within a province index j is the same city.
 */
package com.wellatro.molimh.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.wellatro.molimh.bean.JsonBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择的数据，从 assets/province.json 读一次。
 */
public class CityPickViewUtil {
    public static ArrayList<JsonBean> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public static void lordCityData(Context context) {
        // A non-empty province list means data is already loaded, so repeat calls do no work.
        if (!options1Items.isEmpty()) {
            return;
        }
        // Each province adds one city list and one matching list of district lists, keeping all
        // three outer lists the same length.
        List<JsonBean> provinces = JSONObject.parseArray(readAsset(context, "province.json"), JsonBean.class);
        for (JsonBean province : provinces) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            for (JsonBean.CityBean city : province.city) {
                cities.add(city.name);
                // Copied into an ArrayList because options3Items needs that exact type.
                areas.add(new ArrayList<>(city.area));
            }
            options1Items.add(province);
            options2Items.add(cities);
            options3Items.add(areas);
        }
    }

    private static String readAsset(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The text is decoded only after every byte is collected, so a multi-byte character
            // split between two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
