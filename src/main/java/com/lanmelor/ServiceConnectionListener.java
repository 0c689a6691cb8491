package com.lanmelor;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ServiceConnectionListener extends NodeVisitor {
    public DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public ServiceConnectionListener() {
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    @Override
    public boolean visit(DownloadEvent event) {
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
