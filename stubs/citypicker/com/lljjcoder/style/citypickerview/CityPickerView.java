// Stand-in for CityPickerView: picks province, city and district from a small list, one dialog a step.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only ten fixed districts, picked through three single-choice dialogs in turn, while the
 * library shows one wheel popup over the full national region list. A default name missing from a
 * level's list falls back to the first entry, and cancelling at any step reports onCancel, even
 * after earlier steps were confirmed.
 */
public class CityPickerView {

    // province code, province, city code, city, district code, district; rows of one group stay together
    private static final String[][] DISTRICTS = {
            {"110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"330000", "浙江省", "330100", "杭州市", "330102", "上城区"},
            {"330000", "浙江省", "330100", "杭州市", "330106", "西湖区"},
            {"440000", "广东省", "440100", "广州市", "440104", "越秀区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"440000", "广东省", "440300", "深圳市", "440304", "福田区"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
            {"440000", "广东省", "440300", "深圳市", "440306", "宝安区"},
            {"440000", "广东省", "440300", "深圳市", "440307", "龙岗区"},
    };
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};

    private Context context;
    private CityConfig config = new CityConfig();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        pick(0, DISTRICTS[0]);
    }

    // level 0 picks the province, 1 the city, 2 the district, among the rows that match chosen above that level
    private void pick(int level, String[] chosen) {
        List<String[]> options = new ArrayList<>();
        for (String[] row : DISTRICTS) {
            boolean match = true;
            for (int i = 0; i < level; i++) {
                match &= row[i * 2].equals(chosen[i * 2]);
            }
            if (match && (options.isEmpty() || !options.get(options.size() - 1)[level * 2].equals(row[level * 2]))) {
                options.add(row);
            }
        }
        String defaultName = level == 0 ? config.getDefaultProvinceName()
                : level == 1 ? config.getDefaultCityName() : config.getDefaultDistrict();
        String[] names = new String[options.size()];
        int[] checked = {0};
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i)[level * 2 + 1];
            if (names[i].equals(defaultName)) {
                checked[0] = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(TITLES[level])
                .setSingleChoiceItems(names, checked[0], (dialog, which) -> checked[0] = which)
                .setPositiveButton("确定", (dialog, which) -> {
                    String[] row = options.get(checked[0]);
                    if (level < 2) {
                        pick(level + 1, row);
                    } else {
                        listener.onSelected(new ProvinceBean(row[0], row[1]), new CityBean(row[2], row[3]),
                                new DistrictBean(row[4], row[5]));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }
}
