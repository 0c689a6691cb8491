/*
 * Carries one book's reading, update and download state in public fields that callers read and
 * write directly. The class is abstract, so it is used through subclasses. Besides the fields, it
 * offers an id range check, a chapter id getter that fills in a default, and a debug string built
 * from most of the fields.
 */
package com.lanmelor;

import android.text.TextUtils;

public abstract class BaseBookInfo implements BaseCallback {

    public long id;
    public String url;
    public int type;
    public String novelName;
    public String author;
    /**
     * This is a boxed Float that starts at -1.0 rather than null, so unboxing it right after
     * construction does not throw.
     */
    public Float readProgress = Float.valueOf(-1.0f);
    public String readPosition = "";
    public long readTime;
    public long accessTime;
    public boolean isRead;
    public String latestChapter;
    public long updateTime;
    public long novelUpdateTime;
    public String lastCid;
    public String lastOfflineChapter;
    public String downloadInfo;
    public long totalSize;
    public String downProgress;
    public String downSpeed;
    public long downloadedTime;
    public String coverUrl;
    public String bookPath;
    public long downloadId;
    public long downloadedSize;
    public int downloadStatus;
    public int segStatus;
    /**
     * Starts at -1 rather than the int default of 0; chapterProgress below likewise starts at
     * -1.0f.
     */
    public int needNew = -1;
    public String attachment;
    public String currentChapter;
    public String sourceUrl;
    public long lastRead;
    public String operateStatus;
    public float chapterProgress = -1.0f;
    public long operateTime;
    public String currentCid = null;
    public String cid;

    /**
     * Rejects 0 and every id from 4294967295 through 10000000000 inclusive; all others pass,
     * negatives included. For example, 4294967295 gives false, while 4294967294, 10000000001 and
     * -1 all give true.
     */
    public static boolean isValidId(long id) {
        return (id == 0 || (id >= 4294967295L && id <= 10000000000L)) ? false : true;
    }

    /**
     * Lazily defaults the field: a null or empty cid is overwritten with "0" and kept. So this
     * getter never returns null or empty, and later direct reads of cid also see "0".
     */
    public String getCid() {
        if (TextUtils.isEmpty(this.cid)) {
            this.cid = "0";
        }
        return this.cid;
    }

    public String getCurrentChapter() {
        return this.currentChapter;
    }

    @Override
    public String toString() {
        // Labels use m-prefixed names, and id is shown as mGId. coverUrl, sourceUrl, lastRead and
        // cid are left out, so the output does not show every field.
        StringBuilder builder = new StringBuilder("BaseBookInfo [mGId=");
        builder.append(this.id);
        builder.append(", mUrl=");
        builder.append(this.url);
        builder.append(", mType=");
        builder.append(this.type);
        builder.append(", mNovelName=");
        builder.append(this.novelName);
        builder.append(", mAuthor=");
        builder.append(this.author);
        builder.append(", mReadProgress=");
        builder.append(this.readProgress);
        builder.append(", mReadPosition=");
        builder.append(this.readPosition);
        builder.append(", mReadTime=");
        builder.append(this.readTime);
        builder.append(", mAccessTime=");
        builder.append(this.accessTime);
        builder.append(", mIsRead=");
        builder.append(this.isRead);
        builder.append(", mLatestChapter=");
        builder.append(this.latestChapter);
        builder.append(", mUpdateTime=");
        builder.append(this.updateTime);
        builder.append(", mNovelUpdateTime=");
        builder.append(this.novelUpdateTime);
        builder.append(", mLastCid=");
        builder.append(this.lastCid);
        builder.append(", mLastOfflineChapter=");
        builder.append(this.lastOfflineChapter);
        builder.append(", mDownloadInfo=");
        builder.append(this.downloadInfo);
        builder.append(", mTotalSize=");
        builder.append(this.totalSize);
        builder.append(", mDownProgress=");
        builder.append(this.downProgress);
        builder.append(", mDownSpeed=");
        builder.append(this.downSpeed);
        builder.append(", mDownloadedTime=");
        builder.append(this.downloadedTime);
        builder.append(", mBookPath=");
        builder.append(this.bookPath);
        builder.append(", mDownloadId=");
        builder.append(this.downloadId);
        builder.append(", mDownloadedSize=");
        builder.append(this.downloadedSize);
        builder.append(", mDownloadStatus=");
        builder.append(this.downloadStatus);
        builder.append(" , mSegStatus ");
        builder.append(this.segStatus);
        builder.append(", mNeedNew=");
        builder.append(this.needNew);
        builder.append(", mAttachment=");
        builder.append(this.attachment);
        builder.append(", mCurrentChapter=");
        builder.append(this.currentChapter);
        builder.append(", mOperateStatus=");
        builder.append(this.operateStatus);
        builder.append(", mOperateTime=");
        builder.append(this.operateTime);
        builder.append(", mCurrentCid=");
        builder.append(this.currentCid);
        builder.append(", mChapterProgress=");
        builder.append(this.chapterProgress);
        builder.append("]");
        return builder.toString();
    }
}
