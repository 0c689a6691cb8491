package com.lanmelor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSaveTask implements Runnable {
    @Override
    public void run() {
        File file = new File(request.path);
        FileOutputStream fos = null;
        IOException error = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(request.source.getPayload().toBytes());
            fos.flush();
        } catch (IOException e) {
            error = e;
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
            // Message 2 is sent in finally whether or not the write succeeded. On failure the
            // IOException is attached as the message object, so the receiver can tell the two apart.
            request.handler.obtainMessage(2, error).sendToTarget();
        }
    }

    public final FileSaveRequest request;

    public FileSaveTask(FileSaveRequest request) {
        this.request = request;
    }
}
