package com.lanmelor;

import static org.junit.Assert.assertEquals;


import com.google.gson.Gson;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The withdrawal tip from the user's gold and balance against the withdrawal tiers.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    private static WithdrawalConfigBean tiers(String... amounts) {
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int i = 0; i < amounts.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"amount\":").append(amounts[i]).append('}');
        }
        return new Gson().fromJson(json.append("]}").toString(), WithdrawalConfigBean.class);
    }

    @Test
    public void belowTheSmallestTierTellsTheGoldStillNeeded() {
        // 1500 gold is 0.15 yuan; with 0.10 balance the user has 0.25 of the 0.3 tier.
        String tip = PriceFormatter.buildWithdrawalTipFromGold(1500, 0.1f, tiers("0.3", "1", "5"), 1);
        assertEquals("还差500金币,可提现0.30元", tip);
    }

    @Test
    public void enoughForTheLargestTierOffersIt() {
        assertEquals("恭喜,您可以提现5元了", PriceFormatter.buildWithdrawalTipFromGold(0, 8f, tiers("0.3", "1", "5"), 1));
    }

    @Test
    public void betweenTiersOffersTheHighestReachedOne() {
        MineInfo info = new MineInfo();
        info.setGold(0);
        info.setAmount(1.5f);
        assertEquals("1", PriceFormatter.buildWithdrawalMap(info, tiers("0.3", "1", "5")).get("withdrawalAmount"));
    }

    @Test
    public void smallestTierAboveTwoGivesNoTip() {
        assertEquals("", PriceFormatter.buildWithdrawalTipFromGold(0, 100f, tiers("3", "10"), 1));
    }

    @Test
    public void amountsDropOnlyAnAllZeroFraction() {
        assertEquals("3", PriceFormatter.formatTwoDecimals(3f));
        assertEquals("3.50", PriceFormatter.formatTwoDecimals(3.5f));
        assertEquals("1.5万", PriceFormatter.formatCount(15000f, "人"));
    }
}
