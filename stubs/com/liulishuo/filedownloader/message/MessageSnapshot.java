package com.liulishuo.filedownloader.message;

/**
 * Stand-in for the download library's message snapshot (outside code; FileDownloader): one
 * status message of a download task, handed from the download side to the task's handlers.
 * Its callers use it as a type, and read the id of the task it belongs to.
 */
public class MessageSnapshot {
    public int id;

    public int getId() {
        return id;
    }
}
