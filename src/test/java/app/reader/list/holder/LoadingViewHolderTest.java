package app.reader.list.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.reader.list.LiteReaderRcvAdapter;
import app.reader.list.LoadMode;
import reader.model.ChapterComponent;
import reader.model.PageItem;

/** Paging on in the scroll reader adds a loading row at the bottom, which shows the loading icon. */
@RunWith(RobolectricTestRunner.class)
public class LoadingViewHolderTest {

    @Test
    public void bottomLoadingRowShowsLoading() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        LiteReaderRcvAdapter adapter = new LiteReaderRcvAdapter();
        PageItem page = new PageItem();
        page.state = ChapterComponent.Ready;
        adapter.items.add(page);

        adapter.updateBottomLoading(LoadMode.add);
        shadowOf(Looper.getMainLooper()).idle();
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(last));
        adapter.onBindViewHolder(holder, last);

        assertTrue(holder instanceof LoadingViewHolder);
        assertEquals(View.VISIBLE, ((LoadingViewHolder) holder).loadingIcon.getVisibility());
        assertEquals(View.GONE, ((LoadingViewHolder) holder).errorIcon.getVisibility());
    }
}
