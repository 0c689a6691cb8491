package com.lanmelor;

/** Written from its callers. */

public class BookShelfItemInfo extends com.lanmelor.ShelfItemData {
    public int mReadType;
    public CharSequence mTxtId;
    public int mOfflineTime;
    public CharSequence bookKey;
    public float progress;
    public String gid;
    public CharSequence altGid;
    public String title;
    public String coverImage;
    public Object mCoverUrl;
    public Object mBookName;
    public Object mHasUpdate;
    public Object mTagText;
    public Object mOperateTime;
    public Object mDownloadStatus;
    public int downloadState;
    public String itemState;
    public String updateInfo;
    public Object mTitle;
    public Object mCoverPath;
    public Object mAuthor;
    public Object mRecentAccessTime;
    public long mReadTime;
    public Object groupState;
    public long mGid;
    public int mReadProgress;
    public int mContentType;
    public long downloadId;
    public boolean mShowOfflineMark;
}
