/*
 * Splits a hand-edited address into province, city, district and detail with one regular
 * expression. It fills an AiAddressBean with those parts plus the contact's name and phone.
 */
package com.zenvano.sfshipper.util;

import android.content.Context;

import com.zenvano.sfshipper.beans.model.AiAddressBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手动编辑后的地址在本地按 省、市、区县、详细地址 拆分
 */
public class CAiAddressUtils {
    /**
     * Group 1 takes text up to 省, 自治区 or 特别行政区, or else a municipality name. Group 2 takes a
     * municipality or text up to 自治州, 地区, 盟 or 市. Group 3 takes text up to 区, 县, 旗 or 市, and group
     * 4 takes the rest. For example, "广东省深圳市南山区科技园" splits into "广东省", "深圳市", "南山区" and "科技园". The
     * negative lookbehind keeps group 2 from starting right after a municipality, so "北京市朝阳区建国路"
     * leaves group 2 empty and "朝阳区" falls to group 3.
     */
    private static final Pattern ADDRESS = Pattern.compile(
            "^(.*?(?:省|自治区|特别行政区)|北京市|天津市|上海市|重庆市)?(北京市|天津市|上海市|重庆市|(?<!北京市|天津市|上海市|重庆市).*?(?:自治州|地区|盟|市))?(.*?(?:区|县|旗|市))?(.*)$");

    /**
     * verify 为 true 表示至少识别出省或市；area 为区县，未识别时为空
     */
    public static AiAddressBean manualResolution(Context context, String address, String person, String phone) {
        AiAddressBean bean = new AiAddressBean();
        bean.setPerson(person);
        bean.setPhonenum(phone);
        // Whitespace is removed first so spaces between the parts cannot end up inside a group. A
        // null address throws NullPointerException here.
        Matcher m = ADDRESS.matcher(address.replaceAll("\\s", ""));
        if (m.matches()) {
            String province = m.group(1) == null ? "" : m.group(1);
            String city = m.group(2) == null ? "" : m.group(2);
            String area = m.group(3) == null ? "" : m.group(3);
            // 直辖市：省、市相同
            if (city.isEmpty() && province.endsWith("市")) {
                city = province;
            }
            bean.setProvince(province);
            bean.setCity(city);
            bean.setCounty(area);
            // County and area receive the same district text.
            bean.setArea(area);
            bean.setDetail(m.group(4));
            bean.setVerify(!province.isEmpty() || !city.isEmpty());
        }
        return bean;
    }
}
