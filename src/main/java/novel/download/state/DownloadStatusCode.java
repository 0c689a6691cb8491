/*
 * Lists six download status codes in order, from the initial state to retry after failure, each
 * declared with a hex number from 0x00 to 0x05.
 */
package novel.download.state;

import com.lanmelor.EmptyMarker2;

/**
 * 下载状态码
 */
public enum DownloadStatusCode implements EmptyMarker2 {

    /**
     * 初始状态
     */
    STATUS_NONE(0x00),
    /**
     * 正在下载
     */
    STATUS_DOWNLOADING(0x01),
    /**
     * 暂停
     */
    STATUS_PAUSED(0x02),
    /**
     * 下载成功
     */
    STATUS_SUCCESS(0x03),
    /**
     * 下载成功，并且安装完成
     */
    STATUS_INSTALL_SUCCESS(0x04),
    /**
     * 失败重试
     */
    STATUS_FAILED_RETRY(0x05);

    DownloadStatusCode(int code) {
    }

}
