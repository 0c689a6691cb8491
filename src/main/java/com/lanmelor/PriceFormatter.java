/*
 * Formats floats as price and count strings, and builds withdrawal tips from a user's gold and
 * balance. buildWithdrawalMap turns gold into money at 10000 gold per unit and adds the balance.
 * It then picks a tier from the config's amount list and fills the withdrawalAmount, diffAmount
 * and diffGold keys. buildWithdrawalTip turns that map into plain text for type 1 or HTML-coloured
 * text for any other type. The wrapper builders feed it either a fresh MineInfo or type 2.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceFormatter {

    public static String formatNoDecimals(float price) {
        return String.format("%.0f", price);
    }

    public static String formatTwoDecimals(float price) {
        String resultPrice = String.format("%.2f", price);
        // %.2f always prints two fraction digits, so only an all-zero fraction changes: 5.00
        // becomes 5, while 5.50 stays.
        if (resultPrice != null && -1 != resultPrice.indexOf(".00")) {
            resultPrice = resultPrice.replace(".00", "");
        }
        return resultPrice;
    }

    public static String formatWithDecimals(float price, int dics) {
        String resultPrice = String.format("%." + dics + "f", price);
        StringBuilder sb = new StringBuilder();
        sb.append(".");
        for (int i = 0; i < dics; i++) {
            sb.append("0");
        }
        // The suffix is a dot followed by dics zeros, so with dics 3, 2.000 becomes 2. With dics 0
        // the output has no dot and stays unchanged.
        if (resultPrice != null && -1 != resultPrice.indexOf(sb.toString())) {
            resultPrice = resultPrice.replace(sb.toString(), "");
        }
        return resultPrice;
    }

    public static String formatThreeDecimals(float price) {
        return String.format("%.3f", price);
    }

    /**
     * 大于1000且不超过10000： 只显示整数
     * 大于10000，一律转换为万，且保留1位小数
     */
    public static String formatCount(float price, String countunit) {
        String result = String.format("%.1f", price);
        String resultUnit = countunit;
        // Above 10000 the value is shown in 万 with one decimal: 12345 gives 1.2万, and 20000 gives
        // 2万 after the strip below. Between 1000 and 10000 the fraction is cut off, so 1500.7
        // gives 1500. Otherwise the passed unit is kept.
        if (price > 10000) {
            result = String.format("%.1f", (price / 10000));
            resultUnit = "万";
        } else if (price > 1000) {
            result = result.substring(0, result.indexOf("."));
        }
        // Strips a zero tenth so whole counts print bare, e.g. 12.0 becomes 12.
        if (result != null && -1 != result.indexOf(".0")) {
            result = result.replace(".0", "");
        }
        if (!TextUtils.isEmpty(resultUnit)) {
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(result);
            sBuffer.append(resultUnit);
            return sBuffer.toString();
        } else {
            return result;
        }
    }

    public static String formatPriceString(String gold) {
        try {
            // Null or unparsable input makes parseFloat throw. The exception is printed and an
            // empty string is returned.
            float price = Float.parseFloat(gold);
            return formatTwoDecimals(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String buildWithdrawalTipFromGold(int gold,float amount,WithdrawalConfigBean mConfigBean,int type) {
        // Wraps the raw gold and balance in a fresh MineInfo so they go through the same tier
        // logic.
        MineInfo info = new MineInfo();
        info.setGold(gold);
        info.setAmount(amount);
        return buildWithdrawalTip(info,mConfigBean,type);
    }

    public static String buildWithdrawalTipDefault(MineInfo mInfoBean, WithdrawalConfigBean mConfigBean) {
        // Type 2 selects the HTML-coloured wording.
        return buildWithdrawalTip(mInfoBean,mConfigBean,2);
    }

    public static String buildWithdrawalTip(MineInfo mInfoBean, WithdrawalConfigBean mConfigBean,int type) {
        StringBuffer stringBuffer = new StringBuffer();
        Map<String, String> map = buildWithdrawalMap(mInfoBean, mConfigBean);

        // A missing or empty withdrawalAmount yields an empty string. This happens on null inputs,
        // an empty tier list, a smallest tier above 2 or a caught exception.
        if (!TextUtils.isEmpty(map.get("withdrawalAmount"))) {
            if(type == 1){
                // diffAmount and diffGold are put together, only when the money is below the
                // smallest tier, so either key marks that case.
                if (!TextUtils.isEmpty(map.get("diffAmount"))) {
                    stringBuffer.append(String.format("还差%s金币,可提现%s元", map.get("diffGold"), map.get("withdrawalAmount")));
                } else {
                    stringBuffer.append(String.format("恭喜,您可以提现%s元了", map.get("withdrawalAmount")));
                }
            }else{
                if (!TextUtils.isEmpty(map.get("diffGold"))) {
                    // Shows the balance alone, not gold plus balance, beside the amount still
                    // missing.
                    stringBuffer.append(String.format("当前余额<font color='#F05512'><b>%s</b></font>元,再赚<font color='#F05512'><b>%s</b></font>元,即可提现！", mInfoBean.getAmount(), map.get("diffAmount")));
                }else {
                    stringBuffer.append(String.format("当前可提现<font color='#F05512'><b>%s</b></font>元", map.get("withdrawalAmount")));
                }
            }
        }
        return stringBuffer.toString();
    }

    public static Map<String, String> buildWithdrawalMap(MineInfo mInfoBean, WithdrawalConfigBean mConfigBean) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            if (mInfoBean == null || mConfigBean == null) {
                Log.e("pgaipc666", "数据异常：用户信息 --->" + mInfoBean + " -提现列表--> " + mConfigBean);
                return map;
            }
            // 金币
            int gold = mInfoBean.getGold();
            // Integer division first drops any gold below 100, then 100 of those units make one
            // unit of money: 12345 gold gives 123, then 1.23.
            float transfergold = (float) (gold / 100) / 100;
            // 余额
            float balance = mInfoBean.getAmount();
            // 余额 + 金币
            String riseamounts = DecimalAdder.addDecimals(String.valueOf(transfergold), String.valueOf(balance));
            float c = Float.parseFloat(riseamounts);
            // 可提现金额列表
            List<Float> amountlist = new ArrayList<Float>();
            for (WithdrawalConfigBean.WithdrawalModeBean mode : mConfigBean.getList()) {
                // indexOf compares boxed Floats by value, so duplicate tier amounts are kept once.
                if (-1 == amountlist.indexOf(mode.getAmount())) {
                    amountlist.add(mode.getAmount());
                }
            }
            // 比较
            if (amountlist.size() > 0) {
                Collections.sort(amountlist);
                // A smallest tier above 2 returns an empty map, so no tip is shown.
                if(amountlist.get(0) > 2){
                    return map;
                }
                // 提现金额大于最大额度
                if (c >= amountlist.get(amountlist.size() - 1)) {
                    map.put("withdrawalAmount", formatTwoDecimals(amountlist.get(amountlist.size() - 1)));
                } else {
                    // 提现金额大于最小额度，同时小于最大额度
                    if (c > amountlist.get(0)) {
                        // Picks the highest tier not above c. With tiers 0.3, 1 and 5 and c of
                        // 2.5, 5 is the first above c, so 1 is chosen. i-1 stays at 0 or above
                        // because tier 0 is below c.
                        for (int i = 0; i < amountlist.size(); i++) {
                            float amount = amountlist.get(i);
                            if (c < amount) {
                                amount = amountlist.get(i - 1);
                                map.put("withdrawalAmount", formatTwoDecimals(amount));
                                break;
                            } else if (c == amount) {
                                map.put("withdrawalAmount", formatTwoDecimals(amount));
                                break;
                            }
                        }
                    } else {
                        // 金币与余额转换后金额 = 最小额
                        if (c == amountlist.get(0)) {
                            //设置可提现金额
                            map.put("withdrawalAmount", formatTwoDecimals(amountlist.get(0)));
                        } else {
                            // 金币与余额转换后金额 < 最小额
                            int diffgoldA = (int) ((amountlist.get(0) - balance) * 10000);
                            // With smallest tier 0.5, balance 0.25, gold 500 and c of 0.3,
                            // diffGold is 2500 minus 500, which is 2000. diffAmount is 0.2,
                            // printed as 0.20.
                            map.put("withdrawalAmount", formatTwoDecimals(amountlist.get(0)));
                            map.put("diffAmount", formatTwoDecimals(amountlist.get(0) - c));
                            map.put("diffGold", "" + Math.abs(diffgoldA - gold));
                        }
                    }
                }
            } else {
                // An empty amount tells buildWithdrawalTip there is nothing to show.
                map.put("withdrawalAmount", "");
            }
        } catch (Exception e) {
            // On failure the map keeps whatever keys were already put.
            e.printStackTrace();
        }
        return map;
    }

}
