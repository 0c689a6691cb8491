package com.baidu.searchbox.novel.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.example.novelaarmerge.R;
import com.lanmelor.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reader settings: a single-choice entry shows its entries as a row of items. */
@RunWith(RobolectricTestRunner.class)
public class NovelSingleChoicePreferenceTest {

    /** A row the list recycles and binds again shows each entry once. */
    @Test
    public void aRecycledRowShowsEachEntryOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelSingleChoicePreference preference = new NovelSingleChoicePreference(app);
        preference.setEntries(new CharSequence[]{"Small", "Medium", "Large"});
        FrameLayout list = new FrameLayout(app);
        View row = preference.getView(preference.getView(null, list), list);

        NovelSingleChoiceView choices = row.findViewById(R.id.my_choice_view);
        assertEquals(3, choices.getFollowingChoiceView().getChildCount());
        assertEquals(3, choices.items.size());
    }
}
