package app.novel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardInfoTest {

    @Test
    public void rewardInfoCrossesAParcelIntact() {
        RewardInfo info = new RewardInfo();
        info.title = "New reader gift";
        info.defaultImageUrl = "http://127.0.0.1:18080/gift.png";
        info.isGiftSelected = true;
        info.isAdopted = false;
        info.buttonUrl = "baiduboxapp://novel/gift";
        info.footerText = "rules";

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RewardInfo copy = RewardInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("New reader gift", copy.title);
        assertEquals("http://127.0.0.1:18080/gift.png", copy.defaultImageUrl);
        assertTrue(copy.isGiftSelected);
        assertFalse(copy.isAdopted);
        assertEquals("baiduboxapp://novel/gift", copy.buttonUrl);
        assertEquals("rules", copy.footerText);
    }
}
