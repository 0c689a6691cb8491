package com.lanmelor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.app.reader.novel.download.app.status.DownloadStatus2;

/**
 * A chapter download of the download list's pass (DownloadThread): the novel API's answer for the
 * chapter (a readable one, status 100) is stored in the book's chapter cache, a file named by the
 * chapter id, and the chapter shows as downloaded. Either way the download then leaves the running
 * ones (the last one ends the book's download) and frees the pass that waits for a place.
 */
public class ChapterCacheSaver implements Callback6<app.message.ChapterInfo> {
    public final ChapterInfo chapter;
    public final File dir;

    public ChapterCacheSaver(ChapterInfo chapter, File dir) {
        this.chapter = chapter;
        this.dir = dir;
    }

    @Override
    public void onSuccess(Object result) {
        app.message.ChapterInfo page = (app.message.ChapterInfo) result;
        if (page != null && page.getStatus() == 100 && page.getContent() != null) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, chapter.chapterId))) {
                out.write(page.getContent().getBytes(StandardCharsets.UTF_8));
                chapter.status = DownloadStatus2.STATUS_DOWNLOADED;
                if (DownloadRepository.adapter != null) {
                    DownloadRepository.adapter.postUpdate(chapter);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public void onFailure() {
        finish();
    }

    private void finish() {
        synchronized (DownloadRepository.class) {
            DownloadRepository.downloadingMap.remove(chapter.chapterId);
            DownloadRepository.endBookDownload();
            DownloadRepository.startedCount--;
            if (DownloadRepository.latch != null) {
                DownloadRepository.latch.countDown();
                DownloadRepository.latch = null;
            }
        }
    }
}
