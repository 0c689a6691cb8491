package com.lanmelor;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ServiceConnectionListener extends IDownloadListener {
    public DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public ServiceConnectionListener() {
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    @Override
    public boolean callback(IDownloadEvent event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) event).getStatus();
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }
}
