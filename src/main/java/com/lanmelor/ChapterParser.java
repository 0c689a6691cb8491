/*
 * Given a text file, parseChapters first counts its characters, then either copies a saved catalog
 * of more than 100 chapters or scans the file itself. The scan takes the first non-blank line as
 * chapter 0's title and reads the file in 4096-char blocks. Each match starting with 第 becomes a
 * chapter whose offset is just past its title, and that position closes the previous chapter. The
 * list is the one SdkManager hands out, refilled in place, and a catalog built from it is saved at
 * bookPath. The method returns null for an empty path, a missing or empty file, a null record
 * list, or a failure while scanning.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds a book's chapter list by scanning its text for headings that match CHAPTER_PATTERN.
 * Results go into the shared SdkManager.records list.
 */
public abstract class ChapterParser {

  /**
   * 标准章节pattern
   */
  public final static Pattern CHAPTER_PATTERN = Pattern
      .compile("第[1234567890一二三四五六七八九十零百千壹贰叁肆伍陆柒捌玖拾佰仟]{1,7}([章卷节篇集部话回])\\s{1,10}\\S{0,30}");

  // 扫描章节时共用的读取缓冲区
  public final static char[] charBuffer = new char[4096];


  /**
   * path is the text that is read; bookPath locates the catalog that is both loaded and saved;
   * bookId prefixes every key as bookId_index. Because the returned list is shared, each call
   * overwrites the previous result.
   */
  public static EntryList parseChapters(String bookId, String path, String bookPath) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }

    File book = new File(path);
    if (!book.exists() || book.length() == 0) {
      return null;
    }
    // bookLength counts decoded characters, not bytes, so chapter offsets and ends use the same
    // unit.
    int bookLength = 0;
    SdkManager manager = SdkManager.getInstance();
    EntryList chapters = manager.getRecords();

    if (chapters == null) {
      return null;
    }
    String encoding = SdkManager.getInstance().getCharset(AppEnvironment.getContext(), path);
    File sourceFile = new File(path);
    // 统计文件总字符数，读取失败时记为0
    if (sourceFile.exists()) {
      FileInputStream fis = null;
      BufferedInputStream mBufferedInputStream = null;
      BufferedReader br = null;
      try {
        fis = new FileInputStream(sourceFile);
        mBufferedInputStream = new BufferedInputStream(fis);
        if (sourceFile.length() > 0) {
          br = new BufferedReader(new InputStreamReader(mBufferedInputStream,
              SdkManager.getInstance().getCharset(AppEnvironment.getContext(), path)));
          char[] charBuffer = new char[4096];
          int ret = 0;
          // The total from this full pass is later used to skip matches past the end and to close
          // the last chapter.
          while ((ret = br.read(charBuffer)) != -1) {
            bookLength += ret;
          }
        }
      } catch (Exception e) {
        NovelShelfUtils.logDebugException(e);
        // With a length of 0, every heading found after position 0 is skipped below, so only the
        // first-line chapter remains.
        bookLength = 0;
      } finally {
        try {
          if (fis != null) {
            fis.close();
          }
          if (mBufferedInputStream != null) {
            mBufferedInputStream.close();
          }
          if (br != null) {
            br.close();
          }
        } catch (Exception ex) {
          NovelShelfUtils.logDebugException(ex);
        }
      }
    }

    // The list is reused across calls, so old entries are cleared before it is refilled.
    if (chapters.size() > 0 && chapters.chapters != null) {
      chapters.chapters.clear();
    }

    OfflineConfig offlineConfig = NovelUtility.loadOfflineConfig(bookPath);
    // Only a saved catalog with more than 100 chapters is reused; one with 100 or fewer falls
    // through to a fresh scan of the text.
    if (offlineConfig != null && offlineConfig.getChapters() != null &&
        offlineConfig.getChapters().size() > 100) {
      int chapterSize = offlineConfig.getChapters().size();
      for (int i = 0; i < chapterSize; ++i) {
        ChapterItem chapterItem = offlineConfig.getChapters().get(i);
        if (chapterItem != null) {
          ChapterRecord chapterInfo = new ChapterRecord();
          // Keys run bookId_0, bookId_1 and so on by catalog position, and parse() is called
          // before the content and end position are read.
          chapterInfo.key = bookId + "_" + i;
          chapterItem.parse();
          chapterInfo.text = chapterItem.getContent();
          // Here offset holds the catalog entry's end position, unlike the scan below, where it
          // marks where the chapter's text starts.
          chapterInfo.offset = chapterItem.getEndPos();
          chapterInfo.setTitle(chapterItem.getTitle());
          chapters.add(chapterInfo);
        }
      }
      return chapters;
    }

    Context context = AppEnvironment.getContext();

    File txtstory = new File(path);
    String firstLine = "";
    if (txtstory.exists()) {
      BufferedReader br = null;
      FileInputStream fis = null;
      BufferedInputStream mBufferedInputStream = null;
      try {
        fis = new FileInputStream(txtstory);
        mBufferedInputStream = new BufferedInputStream(fis);
        if (txtstory.length() > 0) {
          br = new BufferedReader(new InputStreamReader(mBufferedInputStream,
              SdkManager.getInstance().getCharset(context, path)));
          String temp = null;

          // Blank lines are skipped. At end of file temp is null, so a file of only blank lines
          // leaves firstLine null.
          do {
            temp = br.readLine();
            if (temp == null) {
              break;
            }

            // Full-width spaces are removed before trimming, so a line made only of them counts as
            // blank.
            temp = temp.replaceAll("　", "").trim();
          } while (TextUtils.isEmpty(temp));

          firstLine = temp;
        }
      } catch (RuntimeException e) {
        NovelShelfUtils.logDebugException(e);
        // A runtime error nulls firstLine, while any other exception keeps the value it already
        // had, initially empty.
        firstLine = null;
      } catch (Exception e) {
        NovelShelfUtils.logDebugException(e);
      } finally {
        try {
          if (fis != null) {
            fis.close();
          }
          if (mBufferedInputStream != null) {
            mBufferedInputStream.close();
          }
          if (br != null) {
            br.close();
          }
        } catch (Exception ex) {
          NovelShelfUtils.logDebugException(ex);
        }
      }
    }

    if (!TextUtils.isEmpty(firstLine)) {
      // For a first line such as "Prologue 第一章 Dawn", the match "第一章 Dawn" replaces the whole line
      // as chapter 0's title.
      Matcher matcher = CHAPTER_PATTERN
          .matcher(firstLine);
      if (matcher.find()) {
        // 如果第一章不是以"第"开头，则保留全名
        String head = matcher.group();
        if (head.charAt(0) == '第') {
          // 防止类似“其他无关第.*章”的第一行内容，当做第一章标题
          firstLine = head;
        }
      }
    }

    // Chapter 0 is added in every scan, starting at offset 0, even when the file contains no
    // headings.
    ChapterRecord chapter = new ChapterRecord();
    chapter.key = bookId + "_0";
    chapter.index = 0;
    chapter.offset = 0;
    chapter.text = firstLine;
    chapters.add(chapter);

    BufferedReader br = null;
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(book);
      BufferedInputStream mBufferedInputStream = new BufferedInputStream(fis);
      br = new BufferedReader(new InputStreamReader(mBufferedInputStream, encoding));
      int loadedCount = 0;
      String line = null;
      int totallength = bookLength;
      int count = 0;
      int size = 1;
      // loadedCount holds the characters in earlier blocks and turns a position inside this block
      // into a file position: a match at 10 in the third block is at 8202.
      while ((count = br.read(charBuffer)) != -1) {
        line = new String(charBuffer, 0, count);
        Matcher matcher = CHAPTER_PATTERN
            .matcher(line);
        while (matcher.find()) {
          String chapterTitle = matcher.group();
          if (chapterTitle.charAt(0) != '第') {
            // 一条正则没有匹配到“第”开头的话，不生成章节信息
            continue;
          }
          int start = matcher.start() + loadedCount;
          // Every heading, including one skipped just below, ends the current chapter at the
          // heading's start.
          chapter.setEnd(start);
          if (start > totallength) { //如果碰到下一个章节已经超出了文件总长度,那么就不要下一个章节了
            continue;
          }

          // 如果两个章节标题一样,那就不要重复了
          boolean needNew = false;
          // A heading equal to the previous title reuses that chapter. Its key, index and offset
          // are overwritten and size stays the same.
          if (!chapterTitle.equals(chapter.text)) {
            chapter = new ChapterRecord();
            needNew = true;
          }

          // size counts the chapters added so far. After chapter 0, for example, the first new
          // heading becomes bookId_1 with index 1.
          chapter.key = bookId + "_" + size;
          chapter.index = size;
          // 处理章节标题中换行以及其后面跟着的章节信息
          if (chapterTitle.contains("\r\n")) {
            chapterTitle = chapterTitle.substring(0, chapterTitle.indexOf("\r\n"));
          }
          chapter.text = chapterTitle;

          // 处理章节长度异常
          if (!TextUtils.isEmpty(chapterTitle)) {
            // The offset points just past the title. For example, a heading at 8202 with 8 characters
            // gives 8210.
            start += chapterTitle.length();
          }
          chapter.offset = start;

          if (needNew) {
            chapters.add(chapter);
            size++;
          }
        }
        loadedCount += count;
      }
      // The last chapter ends at the final character index; when the length is 0 this is -1.
      chapter.setEnd(totallength - 1);
      // The catalog is rebuilt from the fresh list and written at bookPath, the same place the
      // more-than-100 check reads from.
      OfflineConfig record = SdkManager.getInstance().buildCatalog(bookPath, chapters);
      NovelUtility.saveCatalogSafely(record, bookPath);
    } catch (Exception e) {
      e.printStackTrace();
      // A failure while scanning or saving returns null, even though the shared list may already
      // hold some chapters.
      return null;
    } finally {
      try {
        if (br != null) {
          br.close();
        }
        if (fis != null) {
          fis.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return chapters;
  }
}
