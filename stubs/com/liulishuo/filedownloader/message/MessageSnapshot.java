package com.liulishuo.filedownloader.message;

/**
 * Stand-in for the download library's message snapshot (outside code; FileDownloader): one
 * status message of a download task, handed from the download side to the task's handlers.
 * Its callers use it as a type only.
 */
public class MessageSnapshot {
}
