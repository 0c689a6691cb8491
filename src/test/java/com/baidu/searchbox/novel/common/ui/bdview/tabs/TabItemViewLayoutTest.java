package com.baidu.searchbox.novel.common.ui.bdview.tabs;

import static org.junit.Assert.assertEquals;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabItemViewLayoutTest {

    @Test
    public void extraListenerRunsBeforeTheTabsOwnClick() {
        List<String> calls = new ArrayList<>();
        TabItemViewLayout tab = new TabItemViewLayout(RuntimeEnvironment.getApplication());
        tab.setExtraTabClickListener(v -> calls.add("extra"));
        tab.setOnClickListener(v -> calls.add("tab"));

        tab.performClick();

        assertEquals(List.of("extra", "tab"), calls);
    }

    @Test
    public void withoutExtraListenerOnlyTheTabsClickRuns() {
        List<String> calls = new ArrayList<>();
        TabItemViewLayout tab = new TabItemViewLayout(RuntimeEnvironment.getApplication());
        tab.setOnClickListener(v -> calls.add("tab"));

        tab.performClick();

        assertEquals(List.of("tab"), calls);
    }
}
