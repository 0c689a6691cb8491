package app.reader.presenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;


import com.lanmelor.AppGlobals;
import com.lanmelor.AppState;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reader's presenter starts with the reader, finds that reader, and becomes the open one under each name the
 * reader code reads it by.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderPresenterTest {

    @Test
    public void newPresenterIsTheOpenOne() {
        AppGlobals.application = RuntimeEnvironment.getApplication();

        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        ReaderPresenter presenter = FBReader.getPresenter(reader);

        assertNotNull(presenter);
        assertSame(reader, presenter.getFBReader());
        assertSame(presenter, AppState.current);
        assertSame(presenter, AppState.presenter);
        assertSame(presenter, AppState.readerPresenter);
        assertSame(presenter, AppState.currentPresenter);
    }
}
