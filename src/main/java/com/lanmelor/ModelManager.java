/*
 * Tracks which chapters of a book have a loaded text model, and converts reading positions between
 * "paragraph:element:char" strings, text cursors, character offsets, play times and progress
 * fractions. modelList holds ChapterPosition entries sorted by chapterOffset, each covering
 * chapters [chapterOffset, chapterOffset + chapterLength), and every lookup goes through a binary
 * search (findModelIndexAt) that callers then check against the entry's range. addModel inserts
 * entries, drops overlapping followers, records load order in markedRanges and releases the oldest
 * models. A second sorted list, styleRanges, maps chapter ranges to a LoadFailure state. The model
 * list is saved as a proto and restored either from that proto or from an older char-encoded file.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import app.core.model.core.core.LoadFailure;
import app.reader.book.model.state.ReadType;
import app.reader.presenter.ReaderPresenter;
import store.cache.proto.model.list.ModelListProto;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class ModelManager
{
    public String bookId;
    public String      language;
    public TextModelList       bookDirectory;
    public TextModelList sourceDirectory;
    /**
     * Sorted by chapterOffset. Outside PLAIN_OFFLINE, addModel removes any following entry whose
     * range overlaps a new one. An entry's model may be null, either because it was released in
     * addModel or because it came from a cache file.
     */
    public LinkedList<ChapterPosition> modelList;
    /**
     * Keyed by the page's adType. addModel deletes the key for a chapter whenever a model for that
     * chapter index is added.
     */
    public ConcurrentHashMap<Integer, AdInfo4> pagesByChapter;
    /**
     * Sorted, non-overlapping ranges of chapter indices with their LoadFailure; setStyleRange and
     * insertStyleRange keep that order, and getStyleAt gives EMPTY for any index no range covers.
     */
    public LinkedList<PositionedItem> styleRanges;
    /**
     * The page most recently passed to addPage.
     */
    public AdInfo4 currentPage;
    public ReadType readType;
    /**
     * Running sum of the full text length of every model added through addModel, less the models
     * addModel removes as overlaps. getProgress divides by it in PLAIN_OFFLINE mode.
     */
    public int totalTextLength;
    public boolean complete;
    public boolean modified;
    public boolean initialized;
    public boolean pendingSave;
    /**
     * When true, clearIfReset empties modelList and styleRanges; copyFrom calls clearIfReset
     * before appending entries.
     */
    public boolean resetOnLoad;
    public boolean shiftEnabled;
    /**
     * Ranges of models added with a non-null model, oldest first. A range that is added again
     * moves to the back, and addModel releases models from the front.
     */
    public LinkedList<TextRange> markedRanges;

    public ModelManager()
    {
        this.markedRanges = new LinkedList<TextRange>();
        this.bookId = null;
        this.language = null;
        this.bookDirectory = null;
        this.sourceDirectory = null;
        this.modelList = new LinkedList<ChapterPosition>();
        this.pagesByChapter = new ConcurrentHashMap<Integer, AdInfo4>();
        this.styleRanges = new LinkedList<PositionedItem>();
        this.readType = null;
        this.totalTextLength = 0;
        this.modified = false;
        this.complete = false;
    }
    
    public ModelManager(final String bookId, final String language, final ReadType readType) {
        // pagesByChapter is not created here. addPage creates it on first use, and getAdInfo and
        // addModel check it for null before using it.
        this.markedRanges = new LinkedList<TextRange>();
        this.bookId = bookId;
        this.language = language;
        this.bookDirectory = null;
        this.sourceDirectory = null;
        this.modelList = new LinkedList<ChapterPosition>();
        this.styleRanges = new LinkedList<PositionedItem>();
        this.readType = readType;
        this.totalTextLength = 0;
        this.modified = false;
        this.complete = false;
    }
    
    public synchronized void setBookDirectory(final TextModelList bookDirectory) {
        // bookDirectory supplies the chapter count for getProgress, the chapter items for
        // getChapterInfo and getChapterUrl, and the range check in the position fallbacks.
        this.bookDirectory = bookDirectory;
        // The catalog as the reader's callers read it.
        this.textModelList = bookDirectory;
    }
    
    public synchronized void setSourceDirectory(final TextModelList sourceDirectory) {
        this.sourceDirectory = sourceDirectory;
    }
    
    public synchronized boolean isCompletelyCached() {
        // False while no catalog is set, otherwise whatever the catalog's completed flag says.
        return this.bookDirectory != null && this.bookDirectory.completed;
    }
    
    public synchronized void clearModels() {
        // Entries and their ranges stay in place, so lookups still find each chapter range but
        // report no model for it.
        for (final ChapterPosition next : this.modelList) {
            if (next != null) {
                next.model = null;
            }
        }
        // With the list empty, getStyleAt returns EMPTY for every index.
        this.styleRanges.clear();
    }
    
    public synchronized ZLTextModel getTextModel(final int n, final int n2) {
        // Only an entry whose offset and length both equal the arguments counts. With an entry
        // covering chapters 10 to 14, (10, 5) returns its model and (12, 1) returns null.
        final int modelIndexExact = this.findModelIndexExact(n, n2);
        if (modelIndexExact >= 0 && modelIndexExact < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexExact);
            if (chapterPosition != null) {
                return chapterPosition.model;
            }
        }
        return null;
    }
    
    public synchronized String getModelSite(final int n, final int n2) {
        final int modelIndexExact = this.findModelIndexExact(n, n2);
        if (modelIndexExact >= 0 && modelIndexExact < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexExact);
            if (chapterPosition != null) {
                return chapterPosition.modelSite;
            }
        }
        return null;
    }
    
    public synchronized int getParagraphCount(final int n, final int n2) {
        // Returns 0 when no entry matches exactly or when the matching entry's model has been
        // released.
        final int modelIndexExact = this.findModelIndexExact(n, n2);
        if (modelIndexExact >= 0 && modelIndexExact < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexExact);
            int paragraphsNumber = 0;
            if (chapterPosition != null) {
                final ZLTextModel model = chapterPosition.model;
                if (model != null) {
                    paragraphsNumber = model.getParagraphsNumber();
                }
            }
            return paragraphsNumber;
        }
        return 0;
    }
    
    public synchronized int getChapterTextLength(final int n) {
        // findModelIndexAt may return the nearest entry rather than one that contains n, so the
        // range check below is what decides whether n is covered.
        final int modelIndexAt = this.findModelIndexAt(n);
        if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
            if (chapterPosition != null) {
                final int chapterOffset = chapterPosition.chapterOffset;
                if (n >= chapterOffset && n < chapterPosition.chapterLength + chapterOffset) {
                    final ZLTextModel model = chapterPosition.model;
                    if (model != null) {
                        final int chapterInModel = n - chapterOffset;
                        final BookDirectory directory = model.getBookDirectory();
                        int startParagraph = 0;
                        int endParagraph;
                        // In PLAIN_OFFLINE one model spans several chapters, and the model's
                        // directory gives each chapter's first paragraph. Example: an entry
                        // starting at chapter 10 with n = 11 gives chapterInModel 1, bounds
                        // getCharOffset(1) and getCharOffset(2), or the paragraph count when
                        // chapter 1 is the last.
                        if (this.readType == ReadType.PLAIN_OFFLINE && chapterInModel >= 0 && directory != null && directory.getChapterCount() > 0) {
                            if (chapterInModel > 0) {
                                startParagraph = directory.getCharOffset(chapterInModel);
                            }
                            if (chapterInModel < directory.getChapterCount() - 1) {
                                endParagraph = directory.getCharOffset(chapterInModel + 1);
                            }
                            else {
                                endParagraph = model.getParagraphsNumber();
                            }
                        }
                        else {
                            endParagraph = model.getParagraphsNumber();
                        }
                        // The chapter's length is the difference between the model's cumulative
                        // text lengths at the two paragraph bounds, and is 0 when the chapter has
                        // no loaded model.
                        return model.getTextLength(endParagraph) - model.getTextLength(startParagraph);
                    }
                }
            }
        }
        return 0;
    }
    
    public synchronized float getProgress(final int n, final String s) {
        // Stays 1.0 when the element index in s is at or past the paragraph's element count, so
        // such a position counts as the whole paragraph read.
        float readFraction = 1.0f;
        int readLength = 0;
        int total;
        // PLAIN_OFFLINE progress is a share of actual text. The text before the position is summed
        // from the earlier entries' models plus the offset inside the current model, then divided
        // by totalTextLength.
        if (this.readType == ReadType.PLAIN_OFFLINE) {
            total = this.totalTextLength;
            final int modelIndexAt = this.findModelIndexAt(n);
            int textBefore;
            if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
                final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
                if (chapterPosition != null) {
                    final int chapterOffset = chapterPosition.chapterOffset;
                    final ZLTextModel model;
                    if (n >= chapterOffset && n < chapterPosition.chapterLength + chapterOffset && (model = chapterPosition.model) != null) {
                        final int chapterInModel = n - chapterOffset;
                        final BookDirectory directory = model.getBookDirectory();
                        int chapterCharOffset;
                        // In PLAIN_OFFLINE mode one model holds several chapters, so the directory
                        // gives the first paragraph of chapter chapterInModel inside the model, and
                        // the first field of s is relative to it.
                        if (chapterInModel > 0 && directory != null && directory.getChapterCount() > 0 && chapterInModel < directory.getChapterCount()) {
                            chapterCharOffset = directory.getCharOffset(chapterInModel);
                        }
                        else {
                            chapterCharOffset = 0;
                        }
                        // The first field of s is a paragraph index and the second an element
                        // index. parseChapterIndex and parseParagraphIndex give 0 for a malformed
                        // string.
                        final int chapterIndex = parseChapterIndex(s);
                        final int paragraphIndex = parseParagraphIndex(s);
                        if (chapterIndex >= 0 && chapterIndex + chapterCharOffset < model.getParagraphsNumber()) {
                            final int chapterIndex2 = chapterIndex + chapterCharOffset;
                            final int textLength = model.getTextLength(chapterIndex2);
                            final int textLength2 = model.getTextLength(chapterIndex2 + 1);
                            final ChapterContent create = ChapterContent.create(model, chapterIndex2);
                            if (create.elements.size() > 0) {
                                if (paragraphIndex < create.elements.size()) {
                                    if (paragraphIndex >= 0) {
                                        // The part of the paragraph already read is taken as
                                        // elements passed over elements total. Example: element 3
                                        // of 12 gives 0.25, and with the paragraph spanning text
                                        // 1000 to 1200 the offset becomes 1050.
                                        readFraction = (float)paragraphIndex / create.elements.size();
                                    }
                                    else {
                                        readFraction = 0.0f;
                                    }
                                }
                            }
                            else {
                                readFraction = 0.0f;
                            }
                            final float paragraphLength = textLength2 - textLength;
                            textBefore = (int)(textLength + readFraction * paragraphLength);
                        }
                        else {
                            // An out-of-range paragraph counts as the whole model having been
                            // read.
                            textBefore = model.getTextLength(model.getParagraphsNumber());
                        }
                    }
                    else {
                        textBefore = 0;
                    }
                }
                else {
                    textBefore = 0;
                }
            }
            else {
                textBefore = 0;
            }
            // Adds the full text of every entry before the current one. Entries whose model is
            // released add nothing, so the result only counts loaded text.
            int size = modelIndexAt;
            if (modelIndexAt > this.modelList.size()) {
                size = this.modelList.size();
            }
            for (int i = 0; i < size; ++i) {
                final ZLTextModel model2 = this.modelList.get(i).model;
                if (model2 != null) {
                    textBefore += model2.getTextLength(model2.getParagraphsNumber());
                }
            }
            readLength = textBefore;
        }
        else {
            // Without real lengths, each chapter of the catalog gets an equal share of
            // Integer.MAX_VALUE, and the position inside the chapter sets how much of its share is
            // filled.
            total = Integer.MAX_VALUE;
            float chapterShare = -1.0f;
            final int chapterIndex3 = parseChapterIndex(s);
            final int paragraphIndex2 = parseParagraphIndex(s);
            int textBefore;
            // Without a chapter list, chapterShare stays -1 and the result is 0.
            if (this.bookDirectory != null && this.bookDirectory.chapters.size() > 0) {
                // Example: with 4 chapters the share is about 536870912. Chapter 1 half read gives
                // 1.5 shares, about 805306368, and progress of about 0.375.
                chapterShare = Integer.MAX_VALUE / (float)this.bookDirectory.chapters.size();
                final int modelIndexAt2 = this.findModelIndexAt(n);
                if (modelIndexAt2 >= 0 && modelIndexAt2 < this.modelList.size()) {
                    final ChapterPosition chapterPosition2 = this.modelList.get(modelIndexAt2);
                    if (chapterPosition2 != null) {
                        final int chapterOffset2 = chapterPosition2.chapterOffset;
                        final ZLTextModel model3;
                        if (n >= chapterOffset2 && n < chapterOffset2 + chapterPosition2.chapterLength && (model3 = chapterPosition2.model) != null) {
                            if (chapterIndex3 >= 0 && chapterIndex3 < model3.getParagraphsNumber()) {
                                // Same element-fraction estimate as the PLAIN_OFFLINE branch,
                                // except that an element index past the end gives 1.0 explicitly.
                                final int textLength3 = model3.getTextLength(chapterIndex3);
                                final int textLength4 = model3.getTextLength(chapterIndex3 + 1);
                                final ChapterContent create2 = ChapterContent.create(model3, chapterIndex3);
                                float fraction;
                                if (create2.elements.size() > 0) {
                                    if (paragraphIndex2 >= create2.elements.size()) {
                                        fraction = 1.0f;
                                    }
                                    else if (paragraphIndex2 >= 0) {
                                        fraction = (float)paragraphIndex2 / create2.elements.size();
                                    }
                                    else {
                                        fraction = 0.0f;
                                    }
                                }
                                else {
                                    fraction = 0.0f;
                                }
                                final float paragraphLength = textLength4 - textLength3;
                                textBefore = (int)(textLength3 + fraction * paragraphLength);
                            }
                            else {
                                textBefore = model3.getTextLength(model3.getParagraphsNumber());
                            }
                        }
                        else {
                            textBefore = 0;
                        }
                    }
                    else {
                        textBefore = 0;
                    }
                }
                else {
                    textBefore = 0;
                }
            }
            else {
                textBefore = 0;
            }
            if (!(chapterShare < 0.0f)) {
                float chaptersRead;
                // A negative paragraph field, as in "-1:-1:-1", counts chapter n as fully read.
                if (chapterIndex3 < 0) {
                    chaptersRead = n + 1;
                }
                else {
                    final int chapterTextLength = this.getChapterTextLength(n);
                    // The fraction is the text before the position over the chapter's text length.
                    // When the text before exceeds a positive chapter length, readFraction keeps
                    // its 1.0.
                    if (chapterTextLength <= 0 || textBefore <= chapterTextLength) {
                        if (chapterTextLength > 0) {
                            readFraction = (float)textBefore / chapterTextLength;
                        }
                        else {
                            readFraction = 0.0f;
                        }
                    }
                    chaptersRead = n + readFraction;
                }
                readLength = (int)(chaptersRead * chapterShare);
            }
        }
        // Guards against division by zero, for example in PLAIN_OFFLINE before any model has added
        // text.
        if (total > 0) {
            return readLength / (float)total;
        }
        return 0.0f;
    }
    
    /**
     * Turns a character offset n2, measured from the start of chapter n, into a position string.
     * The paragraph field is relative to the chapter, the element field is estimated in
     * proportion, and the character field is 0 except in the -1:-1:-1 results.
     */
    public synchronized String getPositionAtOffset(final int n, final int n2) {
        final int modelIndexAt = this.findModelIndexAt(n);
        if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
            if (chapterPosition != null) {
                final int chapterOffset = chapterPosition.chapterOffset;
                if (n >= chapterOffset && n < chapterPosition.chapterLength + chapterOffset) {
                    final ZLTextModel model = chapterPosition.model;
                    if (model != null) {
                        final int chapterInModel = n - chapterOffset;
                        final BookDirectory directory = model.getBookDirectory();
                        int startParagraph;
                        int endParagraph;
                        if (this.readType == ReadType.PLAIN_OFFLINE && chapterInModel >= 0 && directory != null && directory.getChapterCount() > 0) {
                            startParagraph = (chapterInModel > 0) ? directory.getCharOffset(chapterInModel) : 0;
                            if (chapterInModel < directory.getChapterCount() - 1) {
                                endParagraph = directory.getCharOffset(chapterInModel + 1);
                            }
                            else {
                                endParagraph = model.getParagraphsNumber();
                            }
                        }
                        else {
                            startParagraph = 0;
                            endParagraph = model.getParagraphsNumber();
                        }
                        // A negative offset, or one at or beyond the chapter's text length, yields
                        // the "-1:-1:-1" marker that createCursor and getProgress treat as a
                        // negative paragraph.
                        if (n2 < 0) {
                            return formatPosition(-1, -1, -1);
                        }
                        final int textLength4 = model.getTextLength(endParagraph);
                        final int textLength5 = model.getTextLength(startParagraph);
                        if (n2 >= textLength4 - textLength5) {
                            return formatPosition(-1, -1, -1);
                        }
                        int nextParagraph;
                        // Linear scan for the last paragraph whose chapter-relative start is at or
                        // before n2. The loop stops at the first paragraph starting after n2, so
                        // the paragraph containing n2 is the one before it.
                        for (nextParagraph = startParagraph + 1; nextParagraph <= endParagraph && n2 >= model.getTextLength(nextParagraph) - textLength5; ++nextParagraph) {}
                        final int paragraph = nextParagraph - 1;
                        // n2 is relative to the chapter start, so the paragraph start is taken relative too
                        final int offsetInParagraph = n2 - (model.getTextLength(paragraph) - textLength5);
                        final int paragraphLength = model.getTextLength(paragraph + 1) - model.getTextLength(paragraph);
                        final int chapterParagraph = paragraph - startParagraph;
                        final ChapterContent create = ChapterContent.create(model, paragraph);
                        int elementIndex = 0;
                        if (offsetInParagraph > paragraphLength && create.elements.size() > 0) {
                            elementIndex = create.elements.size() - 1;
                        }
                        else if (offsetInParagraph < paragraphLength && offsetInParagraph >= 0 && create.elements.size() > 0) {
                            // Element index proportional to the offset inside the paragraph.
                            // Example: offset 50 in a 200-character paragraph with 8 elements
                            // gives element 2.
                            elementIndex = (int)((float)offsetInParagraph / paragraphLength * create.elements.size());
                            if (elementIndex > create.elements.size()) {
                                elementIndex = create.elements.size() - 1;
                            }
                        }
                        return formatPosition(chapterParagraph, elementIndex, 0);
                    }
                }
            }
        }
        // With no loaded model covering chapter n, any positive offset maps to the chapter start,
        // and 0 or less maps to the -1 marker.
        if (n2 > 0) {
            return formatPosition(0, 0, 0);
        }
        return formatPosition(-1, -1, -1);
    }
    
    /**
     * Inverse of createCursor for an existing cursor. The paragraph field is the cursor's offset
     * minus the first paragraph of chapter n inside a shared PLAIN_OFFLINE model. A null or
     * detached cursor gives "0:0:0".
     */
    public synchronized String getPositionString(final int n, final TextCursor textCursor) {
        if (textCursor == null || textCursor.isDetached()) {
            return formatPosition(0, 0, 0);
        }
        final int modelIndexAt = this.findModelIndexAt(n);
        if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
            if (chapterPosition != null) {
                final int chapterOffset = chapterPosition.chapterOffset;
                final int chapterLength = chapterPosition.chapterLength;
                if (n >= chapterOffset && n < chapterOffset + chapterLength) {
                    final ZLTextModel model = chapterPosition.model;
                    if (model != null) {
                        final int chapterInModel = n - chapterOffset;
                        final BookDirectory directory = model.getBookDirectory();
                        int chapterCharOffset;
                        if (this.readType == ReadType.PLAIN_OFFLINE && chapterInModel > 0 && directory != null && directory.getChapterCount() > 0 && chapterInModel < directory.getChapterCount()) {
                            chapterCharOffset = directory.getCharOffset(chapterInModel);
                        }
                        else {
                            chapterCharOffset = 0;
                        }
                        return formatPosition(textCursor.getOffset() - chapterCharOffset, textCursor.elementIndex, 0);
                    }
                }
            }
        }
        return formatPosition(0, 0, 0);
    }
    
    /**
     * In PLAIN_OFFLINE, maps paragraph n3 of the model stored exactly at (n, n2) to an absolute
     * chapter index. Example: an entry starting at chapter 10 whose paragraph falls in the model's
     * chapter 2 gives 12. In every other case n is returned unchanged.
     */
    public synchronized int adjustOffset(final int n, final int n2, final int n3) {
        if (this.readType == ReadType.PLAIN_OFFLINE) {
            final int modelIndexExact = this.findModelIndexExact(n, n2);
            if (this.modelList != null && modelIndexExact >= 0 && modelIndexExact < this.modelList.size() && this.modelList.get(modelIndexExact).model != null) {
                return n + this.modelList.get(modelIndexExact).model.getCurrentChapterIndex(n3);
            }
        }
        return n;
    }
    
    /**
     * Binary search over modelList by chapter range. It returns the index of the entry containing
     * n, otherwise the entry where the search stopped, and 0 for an empty list. Example with
     * ranges [0,5), [5,10) and [10,15): n = 7 returns 1, and n = 20 returns 2. The result is
     * always below the size for a non-empty list, but callers must still check that n lies in the
     * returned range.
     */
    public int findModelIndexAt(final int n) {
        int mid = this.modelList.size() / 2;
        int size = this.modelList.size();
        int low = -1;
        while (low < mid && mid < size) {
            final int chapterOffset = this.modelList.get(mid).chapterOffset;
            final int rangeEnd = this.modelList.get(mid).chapterLength + chapterOffset;
            // The end of a range is exclusive here, unlike findModelIndexContaining.
            if (n >= chapterOffset && n < rangeEnd) {
                break;
            }
            // low and size narrow the window from both sides. A step of 0 means no entry is left
            // between them, so the current mid is returned as the nearest entry.
            if (n >= rangeEnd) {
                final int step = (size - mid) / 2;
                if (step == 0) {
                    return mid;
                }
                low = mid;
                mid += step;
            }
            else {
                final int step = (mid - low) / 2;
                if (step == 0) {
                    return mid;
                }
                size = mid;
                mid -= step;
            }
        }
        return mid;
    }
    
    public final int findModelIndexExact(final int n, final int n2) {
        // Rejects a negative offset, a length below 1 and an empty list before searching, and
        // returns -1 unless an entry has exactly this offset and length.
        if (n < 0 || n2 < 1 || this.modelList.size() == 0) {
            return -1;
        }
        final int modelIndexAt = this.findModelIndexAt(n);
        if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size() && this.modelList.get(modelIndexAt).chapterOffset == n && this.modelList.get(modelIndexAt).chapterLength == n2) {
            return modelIndexAt;
        }
        return -1;
    }
    
    /**
     * Same search as findModelIndexAt, but the range end counts as inside and a miss gives -1
     * instead of the nearest entry. Example: with the single range [0,5), n = 5 returns 0 and n =
     * 6 returns -1.
     */
    public int findModelIndexContaining(final int n) {
        int mid = this.modelList.size() / 2;
        int size = this.modelList.size();
        int low = -1;
        int i = 0;
        while (low < mid && mid < size) {
            final int chapterOffset = this.modelList.get(mid).chapterOffset;
            final int rangeEnd = this.modelList.get(mid).chapterLength + chapterOffset;
            if (n >= chapterOffset && n <= rangeEnd) {
                i = 1;
                break;
            }
            if (n > rangeEnd) {
                final int step = (size - mid) / 2;
                if (step == 0) {
                    break;
                }
                low = mid;
                mid += step;
            }
            else {
                final int step = (mid - low) / 2;
                if (step == 0) {
                    break;
                }
                size = mid;
                mid -= step;
            }
        }
        if (i != 0) {
            return mid;
        }
        return -1;
    }
    
    /**
     * Bounds-checked access that returns null outside the list, which lets callers pass a raw
     * search result.
     */
    public ChapterPosition getModel(final int n) {
        if (n >= 0 && n < this.modelList.size()) {
            return this.modelList.get(n);
        }
        return null;
    }
    
    /**
     * Pages are keyed by their chapter index (adType, as the chapter load sets it). The latest page
     * is also kept as currentPage.
     */
    public void addPage(final AdInfo4 currentPage) {
        this.currentPage = currentPage;
        if (this.pagesByChapter == null) {
            this.pagesByChapter = new ConcurrentHashMap<Integer, AdInfo4>();
        }
        this.pagesByChapter.put(currentPage.adType, currentPage);
    }

    public void setShiftEnabled(final boolean shiftEnabled) {
        this.shiftEnabled = shiftEnabled;
    }

    /**
     * Registers chapters [n, n + n2) with an optional model and keeps modelList sorted. Outside
     * PLAIN_OFFLINE it also removes overlapped entries, records load order, releases old models
     * and schedules a preload. Calls with a negative start or a length below 1 change nothing.
     */
    public synchronized void addModel(final int n, final int n2, final ZLTextModel zlTextModel, final ReadType readType, final String s, final String s2) {
        if (n < 0 || n2 < 1) {
            return;
        }
        Log.d("ShiftPageViewController", "addModel: chapterIndex" + n);
        final ZLAndroidWidget widget = ShiftPageViewController.getWidget();
        int pageCacheSize = 0;
        if (widget != null) {
            final ShiftPageViewController shiftViewController = widget.getShiftViewController();
            // When the shift view is ready, it is asked for chapter n at its start before the new
            // entry is stored.
            if (ShiftPageViewController.isDisplayReady() && shiftViewController != null) {
                shiftViewController.requestChapter(n, formatPosition(0, 0, 0));
            }
        }
        int insertIndex;
        final ChapterPosition chapterPosition = new ChapterPosition(n, n2, zlTextModel, readType, s, s2);
        if (this.modelList.size() == 0) {
            this.modelList.add(chapterPosition);
            insertIndex = 0;
        }
        else {
            // Inserts after the nearest entry when n is past that entry's end, otherwise before
            // it. Example: with [0,5) and [10,15), adding (7, 2) finds index 0, sees 7 >= 5 and
            // inserts at 1.
            final int modelIndexAt = this.findModelIndexAt(n);
            if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
                if (n >= this.modelList.get(modelIndexAt).chapterOffset + this.modelList.get(modelIndexAt).chapterLength) {
                    insertIndex = modelIndexAt + 1;
                }
                else {
                    insertIndex = modelIndexAt;
                }
            }
            else if (modelIndexAt < 0) {
                insertIndex = 0;
            }
            else {
                insertIndex = this.modelList.size();
            }
            this.modelList.add(insertIndex, chapterPosition);
        }
        // A page stored for this chapter index no longer applies once the chapter's model is
        // replaced.
        if (this.pagesByChapter != null && this.pagesByChapter.get(n) != null) {
            this.pagesByChapter.remove(n);
        }
        if (zlTextModel != null) {
            this.totalTextLength += zlTextModel.getTextLength(zlTextModel.getParagraphsNumber());
        }
        // In PLAIN_OFFLINE several chapters share a model, so entries may overlap, and no load
        // order is tracked or released.
        if (this.readType == ReadType.PLAIN_OFFLINE) {
            return;
        }
        // Drop following models that overlap the newly inserted one
        while (insertIndex < this.modelList.size() - 1 && this.modelList.get(insertIndex).chapterOffset + this.modelList.get(insertIndex).chapterLength > this.modelList.get(insertIndex + 1).chapterOffset) {
            final ChapterPosition remove = this.modelList.remove(insertIndex + 1);
            if (remove == null) {
                continue;
            }
            if (remove.model != null) {
                final TextRange textRange2 = new TextRange(remove.chapterOffset, remove.chapterLength);
                int markIndex = 0;
                // The index advances only when nothing was removed, so repeated copies of the
                // range are all removed.
                while (markIndex < this.markedRanges.size()) {
                    if (textRange2.equals(this.markedRanges.get(markIndex))) {
                        this.markedRanges.remove(markIndex);
                    }
                    else {
                        ++markIndex;
                    }
                }
            }
            final int removedStart = remove.chapterOffset;
            final int removedEnd = remove.chapterLength + removedStart;
            // Parts of the removed range not covered by the new entry lose their model, so they
            // are marked EMPTY. Example: a new entry [5,10) over a removed [8,14) sets [10,14) to
            // EMPTY and leaves [8,10) to the new entry.
            if (removedStart < chapterPosition.chapterOffset) {
                if (removedEnd > chapterPosition.chapterOffset) {
                    this.setStyleRange(removedStart, chapterPosition.chapterOffset - removedStart, LoadFailure.EMPTY);
                }
                else {
                    this.setStyleRange(removedStart, remove.chapterLength, LoadFailure.EMPTY);
                }
            }
            if (removedEnd > chapterPosition.chapterOffset + chapterPosition.chapterLength) {
                if (remove.chapterOffset <= chapterPosition.chapterOffset + chapterPosition.chapterLength) {
                    this.setStyleRange(chapterPosition.chapterOffset + chapterPosition.chapterLength, removedEnd - (chapterPosition.chapterOffset + chapterPosition.chapterLength), LoadFailure.EMPTY);
                }
                else {
                    this.setStyleRange(remove.chapterOffset, remove.chapterLength, LoadFailure.EMPTY);
                }
            }
            if (remove.model != null) {
                this.totalTextLength -= remove.model.getTextLength(remove.model.getParagraphsNumber());
            }
        }
        if (zlTextModel != null) {
            // Moves the new range to the back of markedRanges, or appends it. Breaking right after
            // the removal keeps the shifted indices from mattering.
            final TextRange textRange3 = new TextRange(n, n2);
            boolean b = false;
            for (int markCount = this.markedRanges.size(), i2 = 0; i2 < markCount; ++i2) {
                if (textRange3.equals(this.markedRanges.get(i2))) {
                    this.markedRanges.remove(i2);
                    this.markedRanges.add(textRange3);
                    b = true;
                    break;
                }
            }
            if (!b) {
                this.markedRanges.add(textRange3);
            }
        }
        final ReaderPresenter presenter = (ReaderPresenter)AppState.instance;
        if (presenter != null) {
            pageCacheSize = presenter.pageCache.size();
        }
        // The number of models kept is twice the presenter's page-cache size, or twice 6 when the
        // cache is empty or there is no presenter. Example: a cache of 3 pages with 8 marked
        // ranges releases the 2 oldest.
        final int keepCount = pageCacheSize < 1 ? 6 : pageCacheSize;
        // Release the oldest loaded models beyond twice the page cache size
        for (int releaseCount = this.markedRanges.size() - keepCount * 2; releaseCount > 0 && this.markedRanges.size() > 0; --releaseCount) {
            final TextRange textRange4 = this.markedRanges.removeFirst();
            final int modelIndexAt2 = this.findModelIndexAt(textRange4.start);
            if (modelIndexAt2 >= 0 && modelIndexAt2 < this.modelList.size()) {
                final ChapterPosition chapterPosition2 = this.modelList.get(modelIndexAt2);
                // A model is released only if the entry found still has exactly the recorded
                // range. The entry itself stays in modelList with a null model and its range
                // styled EMPTY.
                if (chapterPosition2 != null && chapterPosition2.chapterOffset == textRange4.start && chapterPosition2.chapterLength == textRange4.length) {
                    chapterPosition2.model = null;
                    this.setStyleRange(textRange4.start, textRange4.length, LoadFailure.EMPTY);
                }
            }
        }
        if (!ReaderUtility.isPreloadDisabled()) {
            // The preload for chapter n is posted with zero delay rather than run inside this
            // locked method, and is skipped when preloading is disabled.
            UiScheduler.postDelayed(new PreloadHudongTask(n), 0L);
        }
    }
    
    /**
     * Sets [n, n + n2) to loadFailure, keeping the parts of partly covered ranges. The new range
     * is inserted first so insertStyleRange deletes the old ranges it overlaps, and then the
     * trimmed pieces are put back. Invalid ranges or a null state are ignored.
     */
    public synchronized void setStyleRange(final int n, final int n2, final LoadFailure loadFailure) {
        if (n >= 0 && n2 >= 1 && loadFailure != null) {
            final PositionedItem positionedItem = new PositionedItem(n, n2, loadFailure);
            final int size = this.styleRanges.size();
            if (size != 0) {
                final int setRangeIndex = this.findStyleIndex(positionedItem.startIndex);
                final ArrayList<PositionedItem> list = new ArrayList<PositionedItem>();
                list.add(positionedItem);
                final int end = n + n2;
                int i = setRangeIndex;
                // Walks forward from the range nearest n until a range starts at or after the new
                // end. Any range that straddles an edge gives a fragment: the part after the new
                // end, and the part before n.
                while (i >= 0 && i < size) {
                    final int startIndex = this.styleRanges.get(i).startIndex;
                    final int rangeEnd = startIndex + this.styleRanges.get(i).length;
                    if (end <= startIndex) {
                        break;
                    }
                    if (end > startIndex && end < rangeEnd) {
                        list.add(new PositionedItem(end, rangeEnd - end, this.styleRanges.get(i).loadFailure));
                    }
                    if (n >= rangeEnd) {
                        ++i;
                        continue;
                    }
                    if (n > startIndex && n < rangeEnd) {
                        list.add(new PositionedItem(startIndex, n - startIndex, this.styleRanges.get(i).loadFailure));
                    }
                    ++i;
                }
                // Example: over an existing A on [0,10), setting B on [3,5) inserts B, which
                // removes A, then inserts A on [5,10) and A on [0,3), giving [0,3) A, [3,5) B and
                // [5,10) A.
                for (int j = 0; j < list.size(); ++j) {
                    this.insertStyleRange(list.get(j));
                }
            }
            else {
                this.insertStyleRange(positionedItem);
            }
        }
    }
    
    /**
     * EMPTY also comes back when the nearest range does not contain n.
     */
    public synchronized LoadFailure getStyleAt(final int n) {
        if (this.styleRanges.size() > 0) {
            final int styleIndex = this.findStyleIndex(n);
            if (styleIndex >= 0 && styleIndex < this.styleRanges.size()) {
                final int startIndex = this.styleRanges.get(styleIndex).startIndex;
                if (n >= startIndex && n < startIndex + this.styleRanges.get(styleIndex).length) {
                    return this.styleRanges.get(styleIndex).loadFailure;
                }
            }
        }
        return LoadFailure.EMPTY;
    }
    
    /**
     * Same nearest-entry binary search as findModelIndexAt, run over styleRanges by startIndex.
     */
    public final int findStyleIndex(final int n) {
        int mid = this.styleRanges.size() / 2;
        int size = this.styleRanges.size();
        int low = -1;
        while (low < mid && mid < size) {
            final int startIndex = this.styleRanges.get(mid).startIndex;
            final int rangeEnd = startIndex + this.styleRanges.get(mid).length;
            if (n >= startIndex && n < rangeEnd) {
                break;
            }
            if (n >= rangeEnd) {
                final int step = (size - mid) / 2;
                if (step == 0) {
                    return mid;
                }
                low = mid;
                mid += step;
            }
            else {
                final int step = (mid - low) / 2;
                if (step == 0) {
                    return mid;
                }
                size = mid;
                mid -= step;
            }
        }
        return mid;
    }
    
    /**
     * Puts the range at its sorted position, then deletes every following range that starts before
     * the new one ends. A later overlapped range is removed whole, not trimmed, and ranges before
     * it are not checked. Invalid items are ignored.
     */
    public final void insertStyleRange(final PositionedItem positionedItem) {
        if (positionedItem != null && positionedItem.startIndex >= 0 && positionedItem.length >= 1 && positionedItem.loadFailure != null) {
            final int size = this.styleRanges.size();
            int n = 0;
            if (size == 0) {
                this.styleRanges.add(positionedItem);
            }
            else {
                final int styleIndex = this.findStyleIndex(positionedItem.startIndex);
                int insertIndex;
                if (styleIndex >= 0 && styleIndex < this.styleRanges.size()) {
                    insertIndex = styleIndex;
                    // Goes after the nearest range when it starts at or past that range's end,
                    // otherwise before it.
                    if (positionedItem.startIndex >= this.styleRanges.get(styleIndex).startIndex + this.styleRanges.get(styleIndex).length) {
                        insertIndex = styleIndex + 1;
                    }
                }
                else if (styleIndex < 0) {
                    insertIndex = 0;
                }
                else {
                    insertIndex = this.styleRanges.size();
                }
                this.styleRanges.add(insertIndex, positionedItem);
                n = insertIndex;
            }
            while (n < this.styleRanges.size() - 1 && this.styleRanges.get(n).startIndex + this.styleRanges.get(n).length > this.styleRanges.get(n + 1).startIndex) {
                this.styleRanges.remove(n + 1);
            }
        }
    }
    
    /**
     * Does nothing unless resetOnLoad is set. markedRanges and totalTextLength are left as they
     * are either way.
     */
    public synchronized void clearIfReset() {
        if (this.resetOnLoad) {
            this.modelList.clear();
            this.styleRanges.clear();
        }
    }
    
    /**
     * Builds a cursor for chapter n from a position string, or returns null when no loaded model
     * covers n or the paragraph is outside the model. The chapter content carries the entry's
     * offset and length, and the string's character field is not used.
     */
    public synchronized TextCursor createCursor(final int n, final String s) {
        final int chapterIndex = parseChapterIndex(s);
        int paragraphIndex = parseParagraphIndex(s);
        final int modelIndexAt = this.findModelIndexAt(n);
        if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
            if (chapterPosition != null) {
                final int chapterOffset = chapterPosition.chapterOffset;
                final int chapterLength = chapterPosition.chapterLength;
                if (n >= chapterOffset && n < chapterOffset + chapterLength) {
                    final ZLTextModel model = chapterPosition.model;
                    if (model != null) {
                        final int chapterInModel = n - chapterOffset;
                        final BookDirectory directory = model.getBookDirectory();
                        int startParagraph;
                        int endParagraph;
                        if (this.readType == ReadType.PLAIN_OFFLINE && chapterInModel >= 0 && directory != null && directory.getChapterCount() > 0) {
                            startParagraph = (chapterInModel > 0) ? directory.getCharOffset(chapterInModel) : 0;
                            if (chapterInModel < directory.getChapterCount() - 1) {
                                endParagraph = directory.getCharOffset(chapterInModel + 1);
                            }
                            else {
                                endParagraph = model.getParagraphsNumber();
                            }
                        }
                        else {
                            startParagraph = 0;
                            endParagraph = model.getParagraphsNumber();
                        }
                        final int lastParagraph = endParagraph - 1;
                        // A negative paragraph field places the cursor after the last element of
                        // the chapter's last paragraph. This is the end of the chapter.
                        if (chapterIndex < 0 && lastParagraph >= 0 && lastParagraph < model.getParagraphsNumber()) {
                            final ChapterContent line = ChapterContent.create(model, lastParagraph);
                            line.offset = chapterOffset;
                            line.length = chapterLength;
                            final TextCursor textCursor = new TextCursor();
                            textCursor.chapter = line;
                            textCursor.elementIndex = 0;
                            textCursor.charIndex = 0;
                            textCursor.seekTo(line.elements.size(), 0);
                            return textCursor;
                        }
                        if (chapterIndex >= 0) {
                            // The paragraph field is relative to the chapter, so the chapter's
                            // first paragraph inside a shared PLAIN_OFFLINE model is added.
                            final int paragraph = startParagraph + chapterIndex;
                            if (paragraph < model.getParagraphsNumber()) {
                                final ChapterContent line2 = ChapterContent.create(model, paragraph);
                                line2.offset = chapterOffset;
                                line2.length = chapterLength;
                                // The element index is clamped to 0 through the element count,
                                // where the element count means just past the last element.
                                if (paragraphIndex > line2.elements.size()) {
                                    paragraphIndex = line2.elements.size();
                                }
                                else if (paragraphIndex < 0) {
                                    paragraphIndex = 0;
                                }
                                final TextCursor textCursor2 = new TextCursor();
                                textCursor2.chapter = line2;
                                textCursor2.elementIndex = 0;
                                textCursor2.charIndex = 0;
                                textCursor2.seekTo(paragraphIndex, 0);
                                return textCursor2;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Serialises this manager through ReaderHelper2.buildProto and writes it to the cache path,
     * replacing any existing file. Returns false for an empty path, a null proto or any Throwable
     * while writing, and closes the stream on both paths, ignoring close errors.
     */
    public synchronized boolean saveToFile(final String str, final ReadType readType) {
        final String cacheFilePath = getCacheFilePath(str, readType);
        if (TextUtils.isEmpty((CharSequence)cacheFilePath)) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        final File file = new File(cacheFilePath);
        try {
            final SerializableMessage buildProto = ReaderHelper2.buildProto(this);
            if (buildProto == null) {
                return false;
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(buildProto.toByteArray());
            fileOutputStream.flush();
        }
        catch (Throwable t) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException ex) {}
            }
            return false;
        }
        try {
            fileOutputStream.close();
        }
        catch (IOException ex) {}
        return true;
    }
    
    /**
     * Returns null for an empty id or a null read type. Otherwise the path is built in the cache
     * directory from the id, an underscore and the numeric read-type code, and finished by
     * StringUtils3.appendSuffix.
     */
    public static String getCacheFilePath(final String s, final ReadType readType) {
        if (TextUtils.isEmpty(s) || readType == null) {
            return null;
        }
        return StringUtils3.appendSuffix(new StringBuilder().append(Paths.cacheDirectory()).append(File.separator).append(s).append("_").append(readTypeToCode(readType)), "_pb", ".mlinfo");
    }
    
    /**
     * Reads the char-encoded list format: book id, language, read type, entry count, then for each
     * entry its offset, length, read type, model site and source site. The path here is built
     * directly as id, underscore, code and ".mlinfo", not through getCacheFilePath.
     */
    public synchronized boolean loadModelList(final String s, final ReadType readType) {
        final boolean empty = TextUtils.isEmpty(s);
        String cacheFilePath;
        if (!empty && readType != null) {
            final int code = readTypeToCode(readType);
            cacheFilePath = Paths.cacheDirectory() + File.separator + s + "_" + code + ".mlinfo";
        }
        else {
            cacheFilePath = null;
        }
        if (TextUtils.isEmpty((CharSequence)cacheFilePath)) {
            return false;
        }
        final File file = new File(cacheFilePath);
        if (!file.exists()) {
            return false;
        }
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            this.bookId = this.readString(inputStreamReader);
            this.language = this.readString(inputStreamReader);
            // The header fields are written to this object before the entries are read, so a
            // decoding failure later returns false with them already replaced.
            this.readType = this.readReadType(inputStreamReader);
            final int int1 = this.readInt(inputStreamReader);
            if (int1 > 0) {
                for (int n = int1; n > 0; --n) {
                    final int int2 = this.readInt(inputStreamReader);
                    final int int3 = this.readInt(inputStreamReader);
                    final ReadType readType2 = this.readReadType(inputStreamReader);
                    final String string = this.readString(inputStreamReader);
                    final String string2 = this.readString(inputStreamReader);
                    ChapterPosition chapterPosition = null;
                    // Entries with a negative offset or a length below 1 are skipped. The others
                    // go through addModel with no model, so they are sorted and overlap-checked
                    // but add no text length and no mark.
                    if (int2 >= 0 && int3 > 0) {
                        chapterPosition = new ChapterPosition(int2, int3, null, readType2, string, string2);
                    }
                    // Entries are added only while the shift display is not ready. Once it is
                    // ready the file is still read through, but its entries are dropped.
                    if (chapterPosition != null && !ShiftPageViewController.isDisplayReady()) {
                        this.addModel(chapterPosition.chapterOffset, chapterPosition.chapterLength, chapterPosition.model, chapterPosition.bookType, chapterPosition.modelSite, chapterPosition.sourceSite);
                    }
                }
            }
        }
        catch (IOException ex) {
            return false;
        }
        finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                }
                catch (IOException ex2) {}
            }
        }
        return true;
    }
    
    /**
     * Parses a ModelListProto from the cache file, converts it into another ModelManager via
     * ReaderHelper2.fromProto and merges it with copyFrom. Only IOException is turned into false.
     */
    public synchronized boolean loadProtoModelList(final String s, final ReadType readType) {
        final String cacheFilePath = getCacheFilePath(s, readType);
        if (TextUtils.isEmpty((CharSequence)cacheFilePath)) {
            return false;
        }
        FileInputStream fileInputStream = null;
        final File file = new File(cacheFilePath);
        if (!file.exists()) {
            return false;
        }
        try {
            fileInputStream = new FileInputStream(file);
            return this.copyFrom(ReaderHelper2.fromProto((ModelListProto)((Parser) ModelListProto.PARSER).parseFrom(fileInputStream)));
        }
        catch (IOException ex) {
            return false;
        }
        finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                }
                catch (IOException ex2) {}
            }
        }
    }
    
    /**
     * Prefers the book's saved chapter index and position string. Otherwise it falls back to the
     * older stored position, by type: 0 is a time position from the model covering chapter 0, 1 is
     * "a_b_c" in chapter 0, and 2 is "chapter_time". Anything else, or a malformed value, gives
     * chapter 0 at "0:0:0".
     */
    public synchronized ModelPosition restorePosition(final Book book) {
        if (book == null || this.modelList == null) {
            return null;
        }
        final int chapterIndex = book.getChapterIndex();
        final String chapterOffset = book.getChapterOffset();
        if (chapterIndex >= 0 && !TextUtils.isEmpty((CharSequence)chapterOffset)) {
            return this.makePosition(chapterIndex, chapterOffset);
        }
        final int oldReadPositionType = book.getOldReadPositionType();
        final String oldReadPosition = book.getOldReadPosition();
        switch (oldReadPositionType) {
            case 0: {
                // The search result is not range-checked here, and getPositionAtTime checks the
                // range again.
                final int modelIndexAt = this.findModelIndexAt(0);
                if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
                    final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
                    if (chapterPosition != null) {
                        final ZLTextModel model = chapterPosition.model;
                        if (model != null && model instanceof CharStorage) {
                            return this.getPositionAtTime(0, ((CharStorage)model).totalTime);
                        }
                    }
                }
                return this.makePosition(0, formatPosition(0, 0, 0));
            }
            case 1: {
                if (!TextUtils.isEmpty((CharSequence)oldReadPosition)) {
                    final String[] split = oldReadPosition.split("_");
                    if (split != null && split.length == 3) {
                        try {
                            // The three underscore-separated numbers are passed as the paragraph,
                            // element and character position inside chapter 0's CharStorage model.
                            return this.makePositionFromParts(0, Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                        }
                        catch (NumberFormatException ex) {}
                    }
                }
                return this.makePosition(0, formatPosition(0, 0, 0));
            }
            case 2: {
                if (!TextUtils.isEmpty((CharSequence)oldReadPosition)) {
                    final String[] split2 = oldReadPosition.split("_");
                    if (split2 != null && split2.length == 2) {
                        try {
                            final int intValue = Integer.valueOf(split2[0]);
                            final long longOrDefault = ReaderUtility.parseLongOrDefault(split2[1]);
                            if (intValue >= 0) {
                                return this.getPositionAtTime(intValue, longOrDefault);
                            }
                        }
                        catch (NumberFormatException ex2) {}
                    }
                }
                return this.makePosition(0, formatPosition(0, 0, 0));
            }
            default: {
                return this.makePosition(0, formatPosition(0, 0, 0));
            }
        }
    }
    
    /**
     * Debug text with the id, language, catalog and every entry's range, sites and read type. Read
     * types are shown by their numeric code.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringUtils3.begin("{Id:").append(this.bookId).toString());
        sb.append(",Language:" + this.language);
        String s;
        if (this.bookDirectory != null) {
            s = StringUtils3.begin(",BookDirectory:").append(this.bookDirectory.toString()).toString();
        }
        else {
            s = ",BookDirectory:null";
        }
        sb.append(s);
        sb.append(",ModelList:[");
        for (int i = 0; i < this.modelList.size(); ++i) {
            if (i > 0) {
                sb.append(",");
            }
            final ChapterPosition chapterPosition = this.modelList.get(i);
            String entry;
            if (chapterPosition != null) {
                final StringBuilder entryBuilder = new StringBuilder();
                entryBuilder.append(StringUtils3.begin("{ChapterOffset:").append(chapterPosition.chapterOffset).toString());
                entryBuilder.append(",ChapterLength:" + chapterPosition.chapterLength);
                entryBuilder.append(",ModelSite:" + chapterPosition.modelSite);
                entryBuilder.append(",SourceSite:" + chapterPosition.sourceSite);
                if (chapterPosition.bookType != null) {
                    entryBuilder.append(",ReadType:" + readTypeToCode(chapterPosition.bookType));
                }
                else {
                    entryBuilder.append(",ReadType:null");
                }
                entry = entryBuilder.append("}").toString();
            }
            else {
                entry = "null";
            }
            sb.append(entry);
        }
        sb.append("]");
        if (this.readType != null) {
            sb.append(",ReadType:" + readTypeToCode(this.readType));
        }
        else {
            sb.append(",ReadType:null");
        }
        return sb.append("}").toString();
    }
    
    /**
     * Finds the position reached after n2 time units in chapter n. The time table picks a chunk,
     * then the elements are walked until the time left over is covered. Without a loaded
     * CharStorage model covering n, the cursor is null, with chapter n if the catalog has it and 0
     * otherwise.
     */
    public final ModelPosition getPositionAtTime(final int n, final long n2) {
        final int modelIndexAt = this.findModelIndexAt(n);
        if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
            if (chapterPosition != null) {
                final int chapterOffset = chapterPosition.chapterOffset;
                final int chapterLength = chapterPosition.chapterLength;
                if (n >= chapterOffset && n < chapterOffset + chapterLength) {
                    final ZLTextModel model = chapterPosition.model;
                    if (model != null && model instanceof CharStorage) {
                        final CharStorage charStorage = (CharStorage)model;
                        TextCursor position = null;
                        if (charStorage.chunkCount > 0) {
                            // A time of zero or less gives the start of the storage.
                            if (n2 <= 0L) {
                                position = charStorage.getPosition(0, 0, 0);
                            }
                            else {
                                position = new TextCursor();
                                final int timeIndex = charStorage.findTimeIndex(charStorage.timeTable, charStorage.chunkCount, n2, true);
                                final long timeAt = n2 - charStorage.getTimeAt(timeIndex);
                                final ChapterContent paragraph = ChapterContent.create(charStorage, timeIndex);
                                position.chapter = paragraph;
                                position.elementIndex = 0;
                                position.charIndex = 0;
                                final int size = paragraph.elements.size();
                                int elementIndex = 0;
                                int covered = 0;
                                // Advance through the elements until the elapsed time is covered
                                for (; elementIndex < size && timeAt > covered; ++elementIndex) {
                                    final UiElement element = paragraph.getElement(elementIndex);
                                    if (element != null && element instanceof CharSlice) {
                                        covered += ((CharSlice)element).length;
                                    }
                                }
                                position.seekTo(elementIndex, 0);
                            }
                        }
                        if (position != null) {
                            final ChapterContent paragraph2 = position.chapter;
                            if (paragraph2 != null) {
                                paragraph2.offset = chapterPosition.chapterOffset;
                                paragraph2.length = chapterPosition.chapterLength;
                            }
                            // The chapter number comes from adjustOffset, and that number is then
                            // used as the index into the model's directory for the chapter's first
                            // paragraph.
                            final int adjustOffset = this.adjustOffset(chapterOffset, chapterLength, position.getOffset());
                            final BookDirectory directory = model.getBookDirectory();
                            int chapterCharOffset;
                            if (directory != null && adjustOffset > 0 && directory.getChapterCount() > 0 && adjustOffset < directory.getChapterCount()) {
                                chapterCharOffset = directory.getCharOffset(adjustOffset);
                            }
                            else {
                                chapterCharOffset = 0;
                            }
                            // The paragraph offset is made relative to the chapter and clamped at
                            // 0.
                            final int offset = position.getOffset() - chapterCharOffset;
                            return new ModelPosition(position, adjustOffset, formatPosition(offset < 0 ? 0 : offset, position.elementIndex, position.charIndex));
                        }
                    }
                }
            }
        }
        if (this.bookDirectory != null && n >= 0 && n < this.bookDirectory.chapters.size()) {
            return new ModelPosition(null, n, formatPosition(0, 0, 0));
        }
        return new ModelPosition(null, 0, formatPosition(0, 0, 0));
    }
    
    /**
     * Keeps n and s unchanged and pairs them with the cursor from createCursor, which is null when
     * chapter n has no loaded model.
     */
    public final ModelPosition makePosition(final int n, final String s) {
        final TextCursor cursor = this.createCursor(n, s);
        if (this.bookDirectory == null || n >= this.bookDirectory.chapters.size()) {
            return new ModelPosition(cursor, n, s);
        }
        return new ModelPosition(cursor, n, s);
    }
    
    /**
     * Like getPositionAtTime, but the CharStorage position comes straight from the paragraph,
     * element and character numbers. Here chapterIndex starts as a paragraph and is replaced by
     * the adjusted chapter number.
     */
    public final ModelPosition makePositionFromParts(final int n, int chapterIndex, final int n2, final int n3) {
        final int modelIndexAt = this.findModelIndexAt(n);
        if (modelIndexAt >= 0 && modelIndexAt < this.modelList.size()) {
            final ChapterPosition chapterPosition = this.modelList.get(modelIndexAt);
            if (chapterPosition != null) {
                final int chapterOffset = chapterPosition.chapterOffset;
                final int chapterLength = chapterPosition.chapterLength;
                if (n >= chapterOffset && n < chapterOffset + chapterLength) {
                    final ZLTextModel model = chapterPosition.model;
                    if (model != null && model instanceof CharStorage) {
                        final TextCursor textCursor = ((CharStorage)model).getPosition(chapterIndex, n2, n3);
                        final ChapterContent paragraph = textCursor.chapter;
                        if (paragraph != null) {
                            paragraph.offset = chapterPosition.chapterOffset;
                            paragraph.length = chapterPosition.chapterLength;
                        }
                        chapterIndex = this.adjustOffset(chapterOffset, chapterLength, chapterIndex);
                        final BookDirectory directory = model.getBookDirectory();
                        int chapterCharOffset;
                        if (directory != null && chapterIndex > 0 && directory.getChapterCount() > 0 && chapterIndex < directory.getChapterCount()) {
                            chapterCharOffset = directory.getCharOffset(chapterIndex);
                        }
                        else {
                            chapterCharOffset = 0;
                        }
                        final int offset = textCursor.getOffset() - chapterCharOffset;
                        return new ModelPosition(textCursor, chapterIndex, formatPosition(offset >= 0 ? offset : 0, textCursor.elementIndex, textCursor.charIndex));
                    }
                }
            }
        }
        if (this.bookDirectory != null && n < this.bookDirectory.chapters.size() && n >= 0) {
            return new ModelPosition(null, n, formatPosition(0, 0, 0));
        }
        return new ModelPosition(null, 0, formatPosition(0, 0, 0));
    }
    
    /**
     * Takes the id, language and read type from another manager that has an id and a read type,
     * clears the lists only if resetOnLoad is set, then appends the other manager's non-null
     * entries. The entries are shared by reference and appended without sorting, overlap removal,
     * style ranges or text-length updates.
     */
    public final boolean copyFrom(final ModelManager modelManager) {
        if (modelManager == null) {
            return false;
        }
        if (TextUtils.isEmpty((CharSequence)modelManager.bookId)) {
            return false;
        }
        if (modelManager.readType == null) {
            return false;
        }
        this.bookId = modelManager.bookId;
        this.language = modelManager.language;
        this.readType = modelManager.readType;
        this.clearIfReset();
        for (int i = 0; i < modelManager.modelList.size(); ++i) {
            final ChapterPosition model = modelManager.getModel(i);
            if (model != null) {
                this.modelList.add(model);
            }
        }
        return true;
    }
    
    // Positions are encoded as "paragraph:element:char"
    public static String formatPosition(final int n, final int n2, final int n3) {
        return n + ":" + n2 + ":" + n3;
    }
    
    /**
     * Returns the first field of a three-field position string. Example: "3:7:0" gives 3 and
     * "-1:-1:-1" gives -1. An empty string, a different field count or a non-number gives 0.
     */
    public static int parseChapterIndex(final String s) {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            final String[] split = s.split(":");
            if (split != null && split.length == 3) {
                try {
                    return Integer.valueOf(split[0]);
                }
                catch (NumberFormatException ex) {
                    return 0;
                }
            }
        }
        return 0;
    }
    
    /**
     * Second field of the position string, with the same fallback to 0.
     */
    public static int parseParagraphIndex(final String s) {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            final String[] split = s.split(":");
            if (split != null && split.length == 3) {
                try {
                    return Integer.valueOf(split[1]);
                }
                catch (NumberFormatException ex) {
                    return 0;
                }
            }
        }
        return 0;
    }
    
    /**
     * Third field of the position string, with the same fallback to 0.
     */
    public static int parseOffset(final String s) {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            final String[] split = s.split(":");
            if (split != null && split.length == 3) {
                try {
                    return Integer.valueOf(split[2]);
                }
                catch (NumberFormatException ex) {
                    return 0;
                }
            }
        }
        return 0;
    }
    
    /**
     * Maps by enum ordinal: ordinals 1 to 4 map to the same number, and ordinal 0, any higher
     * ordinal and null all map to 0. The result is used in cache file names and in toString.
     */
    public static int readTypeToCode(final ReadType readType) {
        if (readType == null) {
            return 0;
        }
        switch (readType.ordinal()) {
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            case 3: {
                return 3;
            }
            case 4: {
                return 4;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Code 0 and any unknown code give ORGANIZED_ONLINE. Codes 1 to 4 each name one read type.
     */
    public static ReadType readTypeFromCode(final int n) {
        switch (n) {
            default: {
                return ReadType.ORGANIZED_ONLINE;
            }
            case 1: {
                return ReadType.PLAIN_OFFLINE;
            }
            case 2: {
                return ReadType.ORGANIZED_OFFLINE;
            }
            case 3: {
                return ReadType.ORGANIZED_MIXTURE;
            }
            case 4: {
                return ReadType.LOCAL_TXT;
            }
        }
    }
    
    /**
     * Unlike readTypeFromCode, index 0 here gives PLAIN_OFFLINE. Unknown indices and 1 give
     * ORGANIZED_ONLINE.
     */
    public static ReadType readTypeFromIndex(final int n) {
        switch (n) {
            default: {
                return ReadType.ORGANIZED_ONLINE;
            }
            case 0: {
                return ReadType.PLAIN_OFFLINE;
            }
            case 1: {
                return ReadType.ORGANIZED_ONLINE;
            }
            case 2: {
                return ReadType.ORGANIZED_OFFLINE;
            }
            case 3: {
                return ReadType.ORGANIZED_MIXTURE;
            }
            case 4: {
                return ReadType.LOCAL_TXT;
            }
        }
    }
    
    /**
     * Returns the catalog item's source for chapter n, or null without a catalog or item.
     */
    public ConfigEntry getChapterInfo(final int n) {
        if (this.bookDirectory != null) {
            final Chapter chapterItem = this.bookDirectory.getChapterItem(n);
            if (chapterItem != null) {
                return chapterItem.source;
            }
        }
        return null;
    }
    
    /**
     * Returns the page stored for this chapter index by addPage, or null.
     */
    public AdInfo4 getAdInfo(final int n) {
        if (this.pagesByChapter != null) {
            return this.pagesByChapter.get(n);
        }
        return null;
    }
    
    /**
     * Returns the chapter item's chapterName field, and an empty string when there is no catalog
     * or no item.
     */
    public synchronized String getChapterUrl(final int n) {
        if (this.bookDirectory != null) {
            final Chapter chapterItem = this.bookDirectory.getChapterItem(n);
            if (chapterItem != null) {
                return chapterItem.chapterName;
            }
        }
        return "";
    }
    
    /**
     * Reads exactly n chars. The stream ending early or n above 1024 throws, and n at or
     * below 0 gives null.
     */
    public final char[] readChars(final InputStreamReader inputStreamReader, final int n) throws IOException {
        if (inputStreamReader == null || n <= 0) {
            return null;
        }
        if (n > 1024) {
            throw new UnsupportedEncodingException("decode model list char array failed!");
        }
        final char[] cuff = new char[n];
        // read may return fewer chars than asked, so the loop keeps reading into the rest of the
        // buffer until all n are filled.
        for (int done = 0, r; done < n; done += r) {
            if ((r = inputStreamReader.read(cuff, done, n - done)) < 0) {
                throw new UnsupportedEncodingException("decode model list char array failed!");
            }
        }
        return cuff;
    }
    
    /**
     * An int is stored as four chars decoded from UTF-8 and combined by ReaderHelper2.bytesToInt.
     * A null reader surfaces here as a decode failure.
     */
    public final int readInt(final InputStreamReader inputStreamReader) throws IOException {
        final char[] chars = this.readChars(inputStreamReader, 4);
        if (chars == null) {
            throw new UnsupportedEncodingException("decode model list int value failed!");
        }
        return ReaderHelper2.bytesToInt(chars);
    }
    
    /**
     * A length of zero or less reads as null, so an empty string is never returned. Lengths above
     * 1024 throw before any chars are read.
     */
    public final String readString(final InputStreamReader inputStreamReader) throws IOException {
        if (inputStreamReader == null) {
            return null;
        }
        final int int1 = this.readInt(inputStreamReader);
        if (int1 <= 0) {
            return null;
        }
        if (int1 > 1024) {
            throw new UnsupportedEncodingException("decode model list string failed!");
        }
        final char[] chars = this.readChars(inputStreamReader, int1);
        if (chars != null) {
            return new String(chars);
        }
        return null;
    }
    
    /**
     * Negative codes throw, and non-negative codes go through readTypeFromCode, so unknown codes
     * become ORGANIZED_ONLINE.
     */
    public final ReadType readReadType(final InputStreamReader inputStreamReader) throws IOException {
        if (inputStreamReader == null) {
            return null;
        }
        final int int1 = this.readInt(inputStreamReader);
        if (int1 >= 0) {
            return readTypeFromCode(int1);
        }
        throw new UnsupportedEncodingException("decode model list read type failed!");
    }
    /**
     * setBookDirectory assigns this together with bookDirectory.
     */
    public com.lanmelor.TextModelList textModelList;
    /** Whether chapter n's text model is loaded: the model-list entry holding n has its model. */
    public boolean getModelAt(int arg0) {
        final ChapterPosition position = this.getModel(this.findModelIndexAt(arg0));
        return position != null && position.model != null && arg0 >= position.chapterOffset && arg0 < position.chapterOffset + position.chapterLength;
    }

    public String getChapterKey(int arg0) {
        return null;
    }

    /**
     * Builds the same "paragraph:element:char" string as formatPosition.
     */
    public static String buildKey(int arg0, int arg1, int arg2) {
        return formatPosition(arg0, arg1, arg2);
    }

    public app.core.model.core.core.LoadFailure getLoadFailure(int arg0) {
        return null;
    }

    public ChapterInfo5 chapterInfo;
    public static void computeOffset(int arg0, boolean arg1) {
    }

    public String getTextAt(int arg0, com.lanmelor.Range arg1) {
        return null;
    }

    public static String emptyPosition(int arg0, int arg1, int arg2) {
        return null;
    }

    public com.lanmelor.ChapterInfo5 textModels;
    public com.lanmelor.ChapterStatus getChapterStatus(int arg0) {
        return null;
    }

    public Object getChapterTitle(int arg0, String arg1) {
        return null;
    }

    public String getCachePath(int arg0, int arg1) {
        return null;
    }

    public Object needsRebuild;
    public void setChapterList(com.lanmelor.TextModelList arg0) {
    }

    public void setPiratedChapterList(com.lanmelor.TextModelList arg0) {
    }

    public static Object buildPositionString(int arg0, int arg1, int arg2) {
        return null;
    }

    public static Object parseBookType(boolean arg0) {
        return null;
    }

    public String getTextAt(int arg0, com.lanmelor.TextCursor arg1) {
        return null;
    }

    public boolean pendingRetry;
    public String getChapterTitle(int arg0) {
        return null;
    }

    public com.lanmelor.ConfigEntry getChapterLink(int arg0) {
        return null;
    }

    public app.core.model.core.core.LoadFailure getLoadState(int arg0) {
        return null;
    }

    public CharSequence identifier;
    public static Object newCursor(int arg0, int arg1, int arg2) {
        return null;
    }

    public Object getPageProgress(int arg0, int arg1) {
        return null;
    }

    public Object computePageNumber(int arg0, Object arg1) {
        return null;
    }

    public String getChapterCid(int arg0) {
        return null;
    }

    public static String buildDefaultKey(int arg0, int arg1, int arg2) {
        return null;
    }

    public boolean dirty;
    public static String buildLocator(int arg0, int arg1, int arg2) {
        return null;
    }

    public String getLocator(int arg0, int arg1) {
        return null;
    }

    public static String buildPositionKey(int arg0, int arg1, int arg2) {
        return null;
    }

    public Object hasError;
    public void attachChapters(com.lanmelor.TextModelList arg0) {
    }

    public Object pathLists;
    public Object needLastPage;
    public void setAutoLoad(boolean arg0) {
    }

    public Object loadFailed;
    public void storeModel(com.lanmelor.TextModelList arg0) {
    }

    public com.lanmelor.TextCursor getCursorAt(int arg0, Object arg1) {
        return null;
    }

    public boolean hasSavedModel(String arg0, app.reader.book.model.state.ReadType arg1) {
        return false;
    }
}
