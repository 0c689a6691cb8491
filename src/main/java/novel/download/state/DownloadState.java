package novel.download.state;

import com.lanmelor.EmptyMarker2;

/**
 * 下载状态
 */
public enum DownloadState implements EmptyMarker2 {
    /**
     * 未下载
     */
    NOT_START,
    /**
     * 下载中
     */
    DOWNLOADING,
    /**
     * 下载暂停
     */
    DOWNLOAD_PAUSED,
    /**
     * 下载结束
     */
    DOWNLOADED,
    /**
     * 下载失败
     */
    DOWNLOAD_FAILED
}
