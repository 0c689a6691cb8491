/*
 * Lazily created singleton that lets callers query and drive the reader through static helpers. It
 * reads state from the reader presenter, page view controller, TTS managers and voice config.
 * Results come back as BookInfo, JSON objects or boxed values. chapterMap is the one piece of
 * shared state: findEntryById and isChapterCached look up bundles in it, and getWordAtOffset uses
 * the bundle whose count equals the current TTS index. Most methods return null, false or an empty
 * object when a component is not available.
 */
package com.lanmelor;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.ad.model2.BookInfo;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ShiftPageListView;
import org.json.JSONObject;
import app.reader.presenter.ReaderPresenter;
import reader.model.ChapterComponent;
import reader.model.PageItem;
import app.core.model.model.view.core.AndroidZLibrary;

public class ReaderBridge {
    /**
     * Set once by getInstance, and read by isChapterCached whichever instance it is called on.
     */
    public static ReaderBridge instance;
    
    /**
     * Bundles keyed by string; findEntryById matches on bundle.count rather than on the key.
     */
    public Map<String, ChapterBundle> chapterMap = new HashMap<>();
    public String sourceName;
    public BookInfo bookInfo;
    public Context context;
    
    public ReadingJsonBuilder jsonBuilder;
    
    public ReaderBridge() {
        new HashMap<>();
        this.jsonBuilder = new ReadingJsonBuilder();
    }
    
    /**
     * The null check is repeated inside the class lock, so two threads that both pass the first
     * check construct only one instance.
     */
    public static ReaderBridge getInstance() {
        if (instance == null) {
            synchronized (ReaderBridge.class) {
                if (instance == null) {
                    instance = new ReaderBridge();
                }
            }
        }
        return instance;
    }
    
    /**
     * Returns null when no presenter is stored in AppState.
     */
    public Book getCurrentBook() {
        ReaderPresenter presenter = (ReaderPresenter)AppState.readerPresenter;
        if (presenter == null) {
            return null;
        }
        return presenter.currentBook;
    }
    
    /**
     * Returns null when there is no controller or book. Chapter index and extra info are set only when
     * a chapter item exists for the index.
     */
    public BookInfo buildBookInfo() {
        BookInfo info = null;
        ReaderPresenter controller = ReaderUtility.getReaderController();
        
        if (controller != null && controller.currentBook != null) {
            info = controller.currentBook.createBookInfo();
        }
        
        if (info != null) {
            // With no current chapter the index falls back to 0, so chapter 0's extra info may be
            // attached.
            int chapterIndex = 0;
            PageItem currentChapter = ReaderUtility.getCurrentChapter();
            if (currentChapter != null) {
                chapterIndex = currentChapter.index;
            }
            
            Chapter chapter = ReaderUtility.getChapterItem(chapterIndex);
            if (chapter != null) {
                info.chapterIndex = chapterIndex;
                info.chapterExtra = chapter.extraInfo;
            }
            
            // The page index comes from the same current-chapter call as the chapter index, so
            // both hold the same number.
            int pageIndex = 0;
            PageItem currentChapter2 = ReaderUtility.getCurrentChapter();
            if (currentChapter2 != null) {
                pageIndex = currentChapter2.index;
            }
            
            ModelManager pageManager = ReaderUtility.getPageManager();
            ReaderPresenter controller2 = ReaderUtility.getReaderController();

            TextCursor voiceSpan = controller2 != null ? controller2.getVoiceSpan() : null;
            String text;
            // Without a page manager or a voice span, the page text becomes the position formatted
            // from three zeros.
            if (pageManager == null || voiceSpan == null) {
                text = ModelManager.formatPosition(0, 0, 0);
            } else {
                text = pageManager.getTextAt(pageIndex, voiceSpan);
            }
            
            info.pageText = text;
        }
        return info;
    }
    
    /**
     * Finds which segment of the current TTS chapter bundle holds the offset by subtracting
     * segment lengths in key order. "wordindex" is the offset left before that segment. For
     * example, with lengths 5 and 4 and offset 6: 1 is left after the first, 1 -
     * 4 = -3, so the second segment is returned with wordindex 1. A non-numeric offset, no
     * matching bundle or a missing slot is caught, leaving an empty object.
     */
    public Object getWordAtOffset(String offsetStr) {
        JSONObject result = new JSONObject();
        try {
            int offset = Integer.parseInt(offsetStr);
            TtsPlaybackManager manager = TtsPlaybackManager.getInstance();
            int currentIndex = manager.currentIndex;
            // A missing bundle for the current TTS index makes the next line throw, and the catch
            // below handles it.
            ChapterBundle chapter = findEntryById(currentIndex);
            
            Map<Integer, SlotPair> slots = chapter.chapters;
            // Slots are read by keys 0 to size-1 in turn, so the keys must run without gaps from
            // 0.
            int count = slots.keySet().size();
            
            for (int i = 0; i < count; i++) {
                SlotPair pair = slots.get(i);
                offset -= pair.key.length();
                
                // The first time the running offset goes negative, the offset left before this
                // segment lies between 0 and its length minus 1. An offset past the total length
                // ends the loop and returns the empty object.
                if (offset < 0) {
                    result.put("index", pair.type);
                    result.put("text", pair.key);
                    int absoluteOffset = offset + pair.key.length();
                    // A negative starting offset makes substring throw here, after "index" and
                    // "text" were already put, so only those two keys come back.
                    result.put("word", pair.key.substring(absoluteOffset, absoluteOffset + 1));
                    result.put("wordindex", absoluteOffset);
                    return result;
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return result;
    }
    
    /**
     * Returns Boolean.TRUE only when the singleton's map holds a non-null bundle for the key.
     */
    public Object isChapterCached(String key) {
        Map<String, ChapterBundle> map = getInstance().chapterMap;
        ChapterBundle bundle = (map != null) ? map.get(key) : null;
        return (bundle != null) ? Boolean.TRUE : Boolean.FALSE;
    }
    
    /**
     * With an update pending, the content is refreshed; the flag is checked again after fetching
     * the activity. Otherwise playback state is reset through pausePlayback.
     */
    public void refreshReader() {
        if (ShiftPageViewController.updatePending) {
            FBReader activity = ReaderUtility.getReader();
            if (activity != null && ShiftPageViewController.updatePending) {
                activity.refreshContent(); 
            }
        } else {
            pausePlayback();
        }
    }
    
    /**
     * When the display is ready, an ad counts as visible only if the first visible list item has
     * type AD and a novel bridge exists. Otherwise the presenter decides from its ad containers.
     */
    public boolean isAdVisible() {
        boolean visible = false;
        if (ShiftPageViewController.isDisplayReady()) {
            ShiftPageViewController controller = ReaderUtility.getPageViewController();
            
            if (controller != null && controller.listView != null && controller.adapter != null) {
                if (ReaderUtility.getNovelBridge() != null) {
                     ShiftPageListView listView = controller.listView;
                     int firstVisibleItem = listView.getFirstVisiblePosition();
                     
                     PageItem item = controller.adapter.getItem(firstVisibleItem);
                     if (item != null && item.type == ChapterComponent.AD) {
                         visible = true;
                     }
                }
            }
        } else {
            ReaderPresenter presenter = (ReaderPresenter)AppState.readerPresenter;
            if (presenter != null) {
                visible = presenter.hasVisibleAdContainer();
            }
        }
        return visible;
    }
    
    /**
     * Takes the item just after the first visible one. For example, first visible 4 with 5 items
     * gives index 5, which is out of range, so the result is null.
     */
    public TextCursor getNextTextCursor() {
        ShiftPageViewController controller = ReaderUtility.getPageViewController();
        TextCursor cursor = null;
        
        if (controller != null) {
            PageItem item = null;
            if (controller.adapter != null && controller.listView != null) {
                int nextIndex = controller.listView.getFirstVisiblePosition() + 1;
                if (nextIndex >= 0 && nextIndex < controller.adapter.getCount()) {
                    item = controller.adapter.getItem(nextIndex);
                }
            }
            if (item != null) {
                cursor = item.range;
            }
        }
        return cursor;
    }
    
    /**
     * When the display is not ready, ad mode is set to 3, ads are disabled and the overlay's
     * tail-ad state is reset before the page text is refreshed.
     */
    public void applyHighlight(int index, String text) {
        if (!ShiftPageViewController.isDisplayReady()) {
            AdManager2 adManager = AdManager2.getInstance();
            adManager.setMode(3);
            adManager.setEnabled(false);
            OverlayController overlay = OverlayController.getInstance();
            overlay.handleTailAdState(3);
            overlay.resetTailAdData();
        }
        
        ReaderPresenter presenter = ReaderUtility.getReaderController();
        if (presenter != null) {
            presenter.refreshPageText(index, text);
        }
    }

    /**
     * Linear scan of the map's values. If several bundles share the id, HashMap iteration order
     * picks which one is returned.
     */
    public ChapterBundle findEntryById(int id) {
        if (chapterMap != null) {
            for (String key : chapterMap.keySet()) {
                ChapterBundle bundle = chapterMap.get(key);
                if (bundle != null && id == bundle.count) {
                    return bundle;
                }
            }
        }
        return null;
    }

    /**
     * Boolean.valueOf is true only for the string "true" in any case; any exception from the
     * messenger gives false.
     */
    public boolean isPremium() {
        boolean result = false;
        try {
            result = Boolean.valueOf(NovelMessenger.getInstance().getIsPlayingMessage()).booleanValue();
        } catch (Exception e) {
            // Ignore
        }
        return result;
    }

    /**
     * Returns the speaker speed minus 3 as a boxed Integer; for example, speed 5 gives 2.
     */
    public Object getLastPageIndex() {
        int speed = TtsVoiceConfig.getSpeed();
        return speed - 3;
    }

    /**
     * Caches the context from the library only when one is found. A null result is not cached, so
     * later calls try again.
     */
    public Context getContext() {
        if (context == null) {
            AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
            if (androidZLibrary == null || androidZLibrary.context == null) {
                return null;
            }
            context = androidZLibrary.context;
        }
        return context;
    }

    public void reloadView() {
        ShiftPageViewController pageViewController = ReaderUtility.getPageViewController();
        if (pageViewController != null) {
            pageViewController.reload();
        }
    }
    
    /**
     * Quality is "1" for streaming and "0" otherwise, overwritten with "2" when the AI checkbox is
     * checked. For example, streaming with speaker 4 and the box checked gives quality "2" and
     * choose "4". A JSON error leaves whatever keys were already put.
     */
    public Object buildTtsParams() {
        boolean isStreaming = TtsVoiceConfig.isStreamingType();
        int currentSpeaker = TtsVoiceConfig.getSpeaker();
        JSONObject params = new JSONObject();
        
        try {
            params.put("quality", isStreaming ? "1" : "0");
            params.put("choose", String.valueOf(currentSpeaker));
            
            if (TtsManager.getInstance().isAiCheckboxChecked()) {
                params.put("quality", "2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
    
    /**
     * Does nothing without a reader controller; otherwise resets its state.
     */
    public void pausePlayback() {
        JsEnvironment controller = ReaderUtility.getReaderController();
        if (controller == null) {
            return;
        }
        controller.resetState();
    }
    
    public void closeReader() {
        FBReader activity = ReaderUtility.getReader();
        if (activity != null) {
            activity.finish();
        }
    }
    public void showBookInfo(app.ad.model2.BookInfo arg0) {
    }

    public static com.lanmelor.ReadingJsonBuilder readingBuilder;
    public boolean getTopActivity() {
        return false;
    }

    public Object topActivityName;
    public static java.util.Map<String, com.lanmelor.HighlightEntry> highlights;
    public static Object currentBookId;
    public static Object cachedContent;
    public static Object getReadBookInfo() {
        return null;
    }

    public static Object getToneSelectedInfo() {
        return null;
    }

    public static Object getLetterProgress(String arg0) {
        return null;
    }

    public static Object isVoiceData(String arg0) {
        return null;
    }

    public static org.geometerplus.fbreader.book.Book getBook() {
        return null;
    }
}
