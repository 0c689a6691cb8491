package com.lanmelor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSaveTask implements Runnable {
    @Override
    public void run() {
        File file = new File(request.path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(request.source.getPayload().toBytes());
            fos.flush();
        } catch (IOException e) {
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
            // Message 2 is sent in finally whether or not the write succeeded. IOExceptions are
            // dropped, so the receiver cannot tell the two apart.
            request.handler.obtainMessage(2).sendToTarget();
        }
    }

    public final FileSaveRequest request;

    public FileSaveTask(FileSaveRequest request) {
        this.request = request;
    }
}
