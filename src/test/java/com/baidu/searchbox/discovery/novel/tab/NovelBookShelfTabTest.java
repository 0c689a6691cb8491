package com.baidu.searchbox.discovery.novel.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfCreateGroupActivity;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupSelectActivity;
import com.baidu.searchbox.novel.shelf.widget.ShadowLayout;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AppGlobals;
import com.lanmelor.AppHolder;
import com.lanmelor.AppState;
import com.lanmelor.BookDatabase2;
import com.lanmelor.BookShelfItemInfo;
import com.lanmelor.GoToShelfAction;
import com.lanmelor.MenuHostTest;
import com.lanmelor.MenuItemData;
import com.lanmelor.RedPointClickListener;
import com.lanmelor.RedPointHolder;
import com.lanmelor.ReaderExitTest;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelShelfAddListener;
import com.lanmelor.NovelUtility;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.ReaderUtility;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.ShelfDao;
import com.lanmelor.ShelfEntry;
import com.lanmelor.ShelfGroup;
import com.lanmelor.ShelfItemData;
import com.lanmelor.ShelfManager;
import com.lanmelor.StatsReporter2;
import com.lanmelor.SyncShelfTask;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.ad.download.core.model.ad.state.DownloadState;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.novel.bookshelf.NovelBookShelfManager;
import novel.shelf.menu.ShelfPopMenuIds;
import app.reader.presenter.ReaderPresenter;
import wzserver.NovelApi;
import wzserver.WzServer;

/** The reader's go-to-shelf action opens the novel home on the bookshelf, which lists the shelf's books. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class NovelBookShelfTabTest {

    /**
     * The novel API's host is read once, when NetworkTask loads, from the reader's debug setting,
     * which App's start points at the server stand-in.
     */
    @Before
    public void pointNovelApiAtServer() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        assertTrue(NetworkTask.requestUrlPrefix.startsWith("http://127.0.0.1:" + WzServer.PORT));
    }

    /**
     * A book added to the shelf is listed on the home shelf by its name, a tap on its row opens
     * it in the reader, a long press opens the edit screen, and once removed it leaves the list.
     */
    @Test
    public void anAddedBookIsListedOpensAndLeavesTheShelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = new BookInfo();
        book.bookId = "5151";
        book.novelName = "Listed book";
        book.cid = "c1";
        book.url = "http://127.0.0.1:18080/cover.png";
        book.extraJson = "{\"author\":\"An author\",\"image\":\"http://127.0.0.1:18080/cover.png\"}";
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 5151L, true));

        new GoToShelfAction(true, "reader", "reader", "5151", "c1", null).call();
        ActivityController<NovelHomeActivity> home = Robolectric.buildActivity(NovelHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NovelBookShelfTab shelf = home.get().shelfTab;
        assertEquals(1, shelf.shelfAdapter.getItems().size());
        assertEquals(View.GONE, shelf.noBookLayout.getVisibility());
        BookShelfItemInfo item = shelf.shelfAdapter.getItems().get(0);
        assertEquals(5151L, item.mGid);
        assertEquals("Listed book", item.mBookName);

        // The row after the head view opens the book (a pirated one) in the lite reader (an earlier
        // test's tap may still hold the shelf's one-second double-tap guard; the reader manager
        // keeps the first test's application, with which it starts the lite reader).
        ReaderUtility.lastThrottleTime = 0L;
        ReaderManager.appContext = app;
        RecyclerView list = (RecyclerView) shelf.shelfList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        BookInfo opened = (BookInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("book_info");
        assertEquals("5151", opened.bookId);
        assertEquals("Listed book", opened.novelName);
        // A long press opens the shelf's edit screen.
        assertTrue(list.getChildAt(1).performLongClick());
        assertEquals(NovelShelfEditActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertTrue(manager.removeFromShelf(book));
        assertTrue(shelfStoreHas(manager, 5151L, false));
        home.pause().resume();
        // the shelf reads its store again on a worker thread, then shows the rows
        SdkTestStart.waitFor(() -> shelf.shelfAdapter.getItems().isEmpty());
        assertEquals(0, shelf.shelfAdapter.getItems().size());
        // the empty shelf shows its own view (the list's head row is no book)
        assertEquals(View.VISIBLE, shelf.noBookLayout.getVisibility());
    }

    /**
     * A book downloaded from the download broadcast goes on the shelf under the broadcast's
     * name; the shelf's update check brings its cover and latest chapter, and the shelf lists it.
     */
    @Test
    public void aDownloadedBookIsListedOnceTheUpdateCheckBringsItsCover() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent download = new Intent("com.baidu.searchbox.action.DOWNLOADSTORY");
        download.setPackage(app.getPackageName());
        download.putExtra("gid", "4242");
        download.putExtra("filename", "Seed book");
        app.sendBroadcast(download);
        shadowOf(Looper.getMainLooper()).idle();
        // the story download the broadcast leaves pending, as the download list's tap starts it
        ((Runnable) DownloadState.pendingTask).run();
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        assertTrue(shelfStoreHas(manager, 4242L, true));
        WzServer.start(WzServer.PORT);
        try {
            NovelHomeActivity home = Robolectric.buildActivity(NovelHomeActivity.class,
                    new Intent(app, NovelHomeActivity.class).putExtra("tab", "BOOKSHELF")).setup().get();
            // the update check (it also runs a second after the shelf shows, from a handler an
            // earlier test's looper may hold)
            home.shelfTab.onRefresh();
            SdkTestStart.waitFor(() -> !home.shelfTab.shelfAdapter.getItems().isEmpty());

            BookShelfItemInfo item = home.shelfTab.shelfAdapter.getItems().get(0);
            assertEquals(4242L, item.mGid);
            assertEquals("Seed book", item.mBookName);
            assertEquals("Chapter 3", rows(4242L).get(0).latestChapter);
        } finally {
            WzServer.stop();
            DownloadState.currentGid = null;
            DownloadState.pendingTask = null;
            BookInfo book = shelfBook("4242");
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 4242L, false));
        }
    }

    /**
     * A group created by name on the create screen is kept by the shelf store, and the group's
     * screen lists the books the store keeps in it.
     */
    @Test
    public void aCreatedGroupListsItsBooks() {
        Application app = RuntimeEnvironment.getApplication();
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("7701");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 7701L, true));
        try {
            StatsReporter2.startCreateGroupActivity(app, 0);
            NovelShelfCreateGroupActivity create = Robolectric.buildActivity(NovelShelfCreateGroupActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            create.nameView.setText("Favourites");
            create.findViewById(R.id.novel_shelf_create_group_done).performClick();
            assertTrue(create.isFinishing());
            ShelfEntry group = ShelfDao.getInstance().queryEntry(NovelUtility.getDeviceCuid(), "Favourites");
            ShelfManager.getInstance().addItemToGroup(group.key, "7701");

            StatsReporter2.startGroupActivity(app, group.key, "Favourites", false, 0, 0);
            NovelShelfGroupActivity screen = Robolectric.buildActivity(NovelShelfGroupActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();

            assertEquals("Favourites", ((TextView) screen.findViewById(R.id.novel_shelf_group_name)).getText().toString());
            assertEquals(1, screen.listView.getAdapter().getCount());
            assertEquals("Book 7701", screen.listView.getAdapter().getItem(0));
            assertEquals(View.GONE, screen.emptyView.getVisibility());
        } finally {
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 7701L, false));
            removeGroup("Favourites");
        }
    }

    /**
     * The group screen's edit entry opens the group's edit screen: rename stores the new name,
     * done with a checked book answers 102 with the group's id, and delete (after its confirm)
     * removes the group, whose screen then closes.
     */
    @Test
    public void aGroupIsRenamedAndDeletedOnItsEditScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("7901");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 7901L, true));
        assertTrue(ShelfManager.getInstance().addItem("Group E", ""));
        String key = ShelfDao.getInstance().queryEntry(NovelUtility.getDeviceCuid(), "Group E").key;
        ShelfManager.getInstance().addItemToGroup(key, "7901");
        try {
            StatsReporter2.startGroupActivity(app, key, "Group E", false, 0, 0);
            ActivityController<NovelShelfGroupActivity> group = Robolectric.buildActivity(NovelShelfGroupActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            assertTrue(group.get().findViewById(R.id.novel_shelf_group_edit).performClick());
            Intent editIntent = shadowOf(group.get()).getNextStartedActivityForResult().intent;
            NovelShelfGroupEditActivity edit = Robolectric.buildActivity(NovelShelfGroupEditActivity.class, editIntent).setup().get();
            assertEquals(1, edit.listView.getAdapter().getCount());
            assertTrue(edit.findViewById(R.id.novel_shelf_group_edit_rename).performClick());
            edit.nameView.setText("Group F");
            assertTrue(edit.findViewById(R.id.novel_shelf_group_edit_rename).performClick());
            assertEquals("Group F", ShelfDao.getInstance().queryById(key).name);
            assertTrue(edit.listView.performItemClick(null, 0, 0));
            assertTrue(edit.findViewById(R.id.novel_shelf_group_edit_done).performClick());
            assertEquals(102, shadowOf(edit).getResultCode());
            assertEquals(key, shadowOf(edit).getResultIntent().getStringExtra("group_id"));
            group.pause().resume();
            assertEquals("Group F", ((TextView) group.get().findViewById(R.id.novel_shelf_group_name)).getText().toString());

            NovelShelfGroupEditActivity delete = Robolectric.buildActivity(NovelShelfGroupEditActivity.class, editIntent).setup().get();
            assertTrue(delete.findViewById(R.id.novel_shelf_group_edit_delete).performClick());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SdkTestStart.waitFor(delete::isFinishing);
            assertTrue(delete.isFinishing());
            assertNull(ShelfDao.getInstance().queryById(key));
            group.pause().resume();
            assertTrue(group.get().isFinishing());
        } finally {
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 7901L, false));
            removeGroup("Group E");
            removeGroup("Group F");
        }
    }

    /** A book whose id lies inside the id of one already in the group (790 in 7901) still joins it. */
    @Test
    public void aBookWhoseIdIsPartOfAGroupedOnesStillJoinsTheGroup() {
        assertTrue(ShelfManager.getInstance().addItem("Group G", ""));
        String key = ShelfDao.getInstance().queryEntry(NovelUtility.getDeviceCuid(), "Group G").key;
        try {
            ShelfManager.getInstance().addItemToGroup(key, "7901");
            ShelfManager.getInstance().addItemToGroup(key, "790");
            assertEquals("7901;790", ShelfDao.getInstance().queryById(key).tags);
        } finally {
            removeGroup("Group G");
        }
    }

    /**
     * The shelf lists its groups beside its books (an empty one too); a book checked on the
     * edit screen goes into the group picked on the select screen and leaves the shelf's top rows,
     * and the group's row opens the group's screen with the book.
     */
    @Test
    public void aBookPutIntoAGroupIsListedInTheGroupsRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo moved = shelfBook("7801");
        BookInfo kept = shelfBook("7802");
        assertTrue(manager.addToShelf(moved));
        assertTrue(shelfStoreHas(manager, 7801L, true));
        assertTrue(manager.addToShelf(kept));
        assertTrue(shelfStoreHas(manager, 7802L, true));
        assertTrue(ShelfManager.getInstance().addItem("Group A", ""));
        Thread.sleep(2); // a group's key is made from the time in ms, and a user makes one group at a time
        assertTrue(ShelfManager.getInstance().addItem("Group B", ""));
        try {
            new GoToShelfAction(true, "reader", "reader", "7801", "c1", null).call();
            ActivityController<NovelHomeActivity> home = Robolectric.buildActivity(NovelHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            NovelBookShelfTab shelf = home.get().shelfTab;
            com.lanmelor.SdkTestStart.waitFor(() -> rowNames(shelf).size() == 4); // the shelf loads on a worker
            assertEquals(4, rowNames(shelf).size());
            assertTrue(rowNames(shelf).containsAll(Arrays.asList("Book 7801", "Book 7802", "Group A", "Group B")));

            // A long press on the book's row opens the edit screen with it checked; its move
            // button opens the select screen, whose tap on a group puts the book in it.
            assertTrue(laidOut(shelf).getChildAt(1 + rowNames(shelf).indexOf("Book 7801")).performLongClick());
            NovelShelfEditActivity edit = Robolectric.buildActivity(NovelShelfEditActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            assertTrue(edit.findViewById(R.id.novel_shelf_edit_move).performClick());
            NovelShelfGroupSelectActivity select = Robolectric.buildActivity(NovelShelfGroupSelectActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            assertEquals(2, select.listView.getAdapter().getCount());
            int groupA = select.groups.get(0).name.equals("Group A") ? 0 : 1;
            assertTrue(select.listView.performItemClick(null, groupA, 0));
            assertTrue(select.isFinishing());
            assertEquals("7801", ShelfDao.getInstance().queryEntry(NovelUtility.getDeviceCuid(), "Group A").tags);
            com.lanmelor.SdkTestStart.waitFor(() -> rowNames(shelf).size() == 3);
            assertEquals(3, rowNames(shelf).size());
            assertTrue(rowNames(shelf).containsAll(Arrays.asList("Book 7802", "Group A", "Group B")));

            ReaderUtility.lastThrottleTime = 0L;
            assertTrue(laidOut(shelf).getChildAt(1 + rowNames(shelf).indexOf("Group A")).performClick());
            NovelShelfGroupActivity group = Robolectric.buildActivity(NovelShelfGroupActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            assertEquals("Group A", ((TextView) group.findViewById(R.id.novel_shelf_group_name)).getText().toString());
            assertEquals(1, group.listView.getAdapter().getCount());
            assertEquals("Book 7801", group.listView.getAdapter().getItem(0));
        } finally {
            manager.removeFromShelf(moved);
            manager.removeFromShelf(kept);
            assertTrue(shelfStoreHas(manager, 7801L, false));
            assertTrue(shelfStoreHas(manager, 7802L, false));
            removeGroup("Group A");
            removeGroup("Group B");
        }
    }

    /**
     * The shelf lists the book read last first: the book of the second row, opened from the
     * shelf in the lite reader, is the first row when the shelf shows again.
     */
    @Test
    public void theBookReadLastComesFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo first = shelfBook("7001");
        BookInfo second = shelfBook("7002");
        assertTrue(manager.addToShelf(first));
        assertTrue(shelfStoreHas(manager, 7001L, true));
        assertTrue(manager.addToShelf(second));
        assertTrue(shelfStoreHas(manager, 7002L, true));

        try {
            new GoToShelfAction(true, "reader", "reader", "7002", "c1", null).call();
            ActivityController<NovelHomeActivity> home = Robolectric.buildActivity(NovelHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            NovelBookShelfTab shelf = home.get().shelfTab;
            long read = shelf.shelfAdapter.getItems().get(1).mGid;
            ReaderUtility.lastThrottleTime = 0L;
            ReaderManager.appContext = app;
            assertTrue(laidOut(shelf).getChildAt(2).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            Robolectric.buildActivity(LiteReaderActivity.class, shadowOf(app).getNextStartedActivity()).create();

            home.pause().resume();
            SdkTestStart.waitFor(() -> shelf.shelfAdapter.getItems().get(0).mGid == read);
            assertEquals(read, shelf.shelfAdapter.getItems().get(0).mGid);
        } finally {
            manager.removeFromShelf(first);
            manager.removeFromShelf(second);
            assertTrue(shelfStoreHas(manager, 7001L, false));
            assertTrue(shelfStoreHas(manager, 7002L, false));
        }
    }

    /** A shelf book left at Chapter 3 in the full reader (its saveReadProgress) opens there from the shelf. */
    @Test
    public void aBookLeftAtChapterThreeInTheReaderOpensThereFromTheShelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("4242");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 4242L, true));
        try {
            WzServer.start(WzServer.PORT);
            try {
                FBReader reader = ReaderExitTest.openByLink();
                MenuHostTest.tapMiddle(reader.widget);
                reader.findViewById(R.id.main_menu_catalog).performClick();
                reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, 2, 2L);
                SdkTestStart.waitFor(() -> "4242003".equals(FBReader.getPresenter(reader).getCurrentPageId()));
                ReaderExitTest.opened.pause().stop().destroy();
            } finally {
                WzServer.stop();
            }
            Thread.sleep(500); // the shelf store writes on its own thread

            new GoToShelfAction(true, "reader", "reader", "4242", "c1", null).call();
            ActivityController<NovelHomeActivity> home = Robolectric.buildActivity(NovelHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            ReaderUtility.lastThrottleTime = 0L;
            ReaderManager.appContext = app;
            assertTrue(laidOut(home.get().shelfTab).getChildAt(1).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            Intent lite = shadowOf(app).getNextStartedActivity();
            assertEquals(LiteReaderActivity.class.getName(), lite.getComponent().getClassName());
            assertEquals(2, ((BookInfo) lite.getSerializableExtra("book_info")).chapterIndex);
        } finally {
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 4242L, false));
        }
    }

    /** A tap on a legal (licensed) book's row opens it in the reader. */
    @Test
    public void aTapOnALegalBookOpensTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo legal = shelfBook("5000000002");
        assertTrue(manager.addToShelf(legal));
        assertTrue(shelfStoreHas(manager, 5000000002L, true));
        try {
            new GoToShelfAction(true, "reader", "reader", "5000000002", "c1", null).call();
            NovelHomeActivity home = Robolectric.buildActivity(NovelHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = (RecyclerView) home.shelfTab.shelfList;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            ReaderUtility.lastThrottleTime = 0L;
            assertTrue(list.getChildAt(1).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            BookInfo opened = (BookInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("book_info");
            assertEquals("5000000002", opened.bookId);
        } finally {
            manager.removeFromShelf(legal);
            assertTrue(shelfStoreHas(manager, 5000000002L, false));
        }
    }

    /** The shelf's update check names each shelf book by its id. */
    @Test
    public void theUpdateCheckNamesTheShelfBooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("7301");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 7301L, true));
        try {
            // The task NovelShelfSync.requestBookShelf sends when the shelf is pulled to refresh.
            SyncShelfTask task = new SyncShelfTask(NovelBookShelfManager.getShelfItems(), false, "");
            JSONObject data = new JSONObject(task.buildParams().get(0).valueString());
            assertTrue(Arrays.asList(data.getString("gids").split("_")).contains("7301"));
            assertTrue(data.getJSONObject("progress").has("7301"));
        } finally {
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 7301L, false));
        }
    }

    /**
     * A pull to refresh on the shelf runs its update check, which brings the server's latest
     * chapter and update time into the book's one shelf record, and then reloads the shelf's list.
     */
    @Test
    public void theUpdateCheckBringsTheLatestChapterIntoTheShelfRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        List<NovelApi.Chapter> chapters = new ArrayList<>();
        chapters.add(new NovelApi.Chapter("7501001", "Chapter 1", 100, 0));
        chapters.add(new NovelApi.Chapter("7501002", "Chapter 2", 100, 0));
        NovelApi.addBook(7501L, true, chapters);
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("7501");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 7501L, true));
        WzServer.start(WzServer.PORT);
        try {
            new GoToShelfAction(true, "reader", "reader", "7501", "c1", null).call();
            NovelHomeActivity home = Robolectric.buildActivity(NovelHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            List<BookShelfItemInfo> listed = home.shelfTab.shelfAdapter.getItems();
            home.shelfTab.onRefresh();
            SdkTestStart.waitFor(() -> rows(7501L).stream().anyMatch(row -> "Chapter 2".equals(row.latestChapter))
                    && home.shelfTab.shelfAdapter.getItems() != listed);

            List<OnlineBookInfo> rows = rows(7501L);
            assertEquals(1, rows.size());
            assertEquals("Chapter 2", rows.get(0).latestChapter);
            assertEquals("Book 7501", rows.get(0).novelName);
            assertTrue(rows.get(0).updateTime > 0);
            assertNotSame(listed, home.shelfTab.shelfAdapter.getItems());
            assertEquals(7501L, home.shelfTab.shelfAdapter.getItems().get(0).mGid); // still listed, with its cover
        } finally {
            WzServer.stop();
            NovelApi.reset();
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 7501L, false));
        }
    }

    /** A shelf with a book can be pulled down to refresh it (its update check). */
    @Test
    public void aShelfWithABookCanBePulledToRefresh() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("7701");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 7701L, true));
        try {
            new GoToShelfAction(true, "reader", "reader", "7701", "c1", null).call();
            NovelHomeActivity home = Robolectric.buildActivity(NovelHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, home.shelfTab.shelfAdapter.getItems().size());
            assertTrue(home.shelfTab.refreshView.isPullRefreshEnabled());
        } finally {
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 7701L, false));
        }
    }

    /**
     * A long press on a shelf book opens the edit screen with that book checked; deleting it
     * there (and confirming) takes it out of the shelf's store and shows the empty shelf.
     */
    @Test
    public void aBookDeletedOnTheEditScreenLeavesTheShelfStore() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("7601");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 7601L, true));
        try {
            new GoToShelfAction(true, "reader", "reader", "7601", "c1", null).call();
            NovelHomeActivity home = Robolectric.buildActivity(NovelHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = (RecyclerView) home.shelfTab.shelfList;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertTrue(list.getChildAt(1).performLongClick());
            NovelShelfEditActivity edit = Robolectric.buildActivity(NovelShelfEditActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();

            assertTrue(edit.findViewById(R.id.novel_shelf_edit_delete).performClick());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shelfStoreHas(manager, 7601L, false));
            assertEquals(View.VISIBLE, edit.findViewById(R.id.novel_shelf_edit_empty).getVisibility());
        } finally {
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 7601L, false));
        }
    }

    /**
     * A tap on a shelf menu row stores its dot as cleared under the item's key, the flag the menu
     * reads when it builds the row again (the rows themselves need the menu's shape drawables).
     */
    @Test
    public void aTappedMenuDotIsStoredAsClearedUnderItsKey() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        MenuItemData item = new MenuItemData(app, ShelfPopMenuIds.POP_MENU_EDIT, "Edit", 0);
        item.hasRedPoint = true;
        item.key = "edit";
        new RedPointClickListener(new RedPointHolder(new View(app)), item).onClick(new View(app));
        assertTrue(app.getSharedPreferences("novel_one_time_flags", 0)
                .getBoolean("shelf_menu_item_red_point_clicked_edit", false));
    }

    /** A shadow layout (the shelf menu's frame) paints the background colour its attributes give. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShadowLayoutPaintsItsBackgroundColour() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLayout layout = new ShadowLayout(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bgColor, "#ff0000").build());
        FrameLayout parent = new FrameLayout(app);
        parent.addView(layout, new FrameLayout.LayoutParams(20, 20));
        parent.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 20, 20);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
    }

    /**
     * A shelf record read back for the cloud sync keeps its need-new flag, not the time the
     * update check stores beside it.
     */
    @Test
    public void aShelfRecordKeepsItsNeedNewFlagBesideItsNeedNewTime() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = shelfBook("7701");
        assertTrue(manager.addToShelf(book));
        assertTrue(shelfStoreHas(manager, 7701L, true));
        try {
            OnlineBookInfo checked = new OnlineBookInfo();
            checked.id = 7701L;
            checked.needNew = 0;
            checked.updateTime = 1000L;
            checked.responseTime = 61000L;
            BookDatabase2 db = BookDatabase2.getInstance();
            db.upsertDownloadInfo(db.dbHelper.getWritableDatabase(), checked);

            assertEquals(0, rows(7701L).get(0).needNew);
        } finally {
            manager.removeFromShelf(book);
            assertTrue(shelfStoreHas(manager, 7701L, false));
        }
    }

    /**
     * In the open reader, a tap on the menu's shelf control for a book on the shelf opens the
     * bookshelf (the control's listener reaches the reader's exit handler, if any, without failing).
     */
    @Test
    public void theReaderMenusShelfControlOpensTheShelfFromTheOpenReader() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        new ReaderPresenter(app); // the open reader
        try {
            new NovelShelfAddListener().onShelfClick(true, shelfBook("7901"));

            assertEquals(NovelHomeActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppState.instance = null;
            AppHolder.instance = AppState.current = AppState.presenter = AppState.readerPresenter = AppState.currentPresenter = null;
        }
    }

    /** The shelf's rows (after the head view) in order, by name: a book's name, a group's. */
    private static List<String> rowNames(NovelBookShelfTab shelf) {
        List<String> names = new ArrayList<>();
        for (ShelfItemData row : shelf.shelfAdapter.rows) {
            names.add(row instanceof ShelfGroup ? ((ShelfGroup) row).id : String.valueOf(((BookShelfItemInfo) row).mBookName));
        }
        return names;
    }

    /** The shelf's list, laid out on a phone's screen so its rows take clicks. */
    private static RecyclerView laidOut(NovelBookShelfTab shelf) {
        RecyclerView list = (RecyclerView) shelf.shelfList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Takes a group a test made out of the shelf store (which its tests share). */
    private static void removeGroup(String name) {
        ShelfEntry group = ShelfDao.getInstance().queryEntry(NovelUtility.getDeviceCuid(), name);
        if (group != null) {
            ShelfDao.getInstance().remove(NovelUtility.getDeviceCuid(), group.key, null);
        }
    }

    private static List<OnlineBookInfo> rows(long gid) {
        List<OnlineBookInfo> rows = new ArrayList<>();
        for (OnlineBookInfo row : SearchBoxDownloadDao.getInstance().queryBooks()) {
            if (row.id == gid) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static BookInfo shelfBook(String id) {
        BookInfo book = new BookInfo();
        book.bookId = id;
        book.novelName = "Book " + id;
        book.cid = "c1";
        book.extraJson = "{\"image\":\"http://127.0.0.1:18080/" + id + ".png\"}";
        return book;
    }

    /** Waits (at most a few seconds) for the shelf store's task thread to have written the book. */
    private static boolean shelfStoreHas(NovelBookShelfManager manager, long gid, boolean onShelf) {
        long end = System.currentTimeMillis() + 5000;
        while (manager.isOnShelf(gid) != onShelf) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.yield();
        }
        return true;
    }
}
