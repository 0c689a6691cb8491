/*
 * Handles a Java crash by building a crash body from the time, context, thread and throwable,
 * recording the crash, assembling the body as a Java crash and uploading the resulting data.
 */
package com.bytedance.dq.crash;

import android.content.Context;

import com.bytedance.crash.runtime.CrashType;
import com.lanmelor.CrashAssembler;
import com.lanmelor.CrashBody;
import com.lanmelor.CrashHandler;
import com.lanmelor.CrashRecorder;
import com.lanmelor.EventUploader;

public class CrashReporter implements CrashHandler {
    public Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldIgnore(Throwable th) {
        return true;
    }

    @Override
    public void onCrash(long crashTime, Thread crashThread, Throwable th) {
        CrashBody dpDataJava = CrashBody.create(crashTime, context, crashThread, th);
        // Records the name of the thread running this handler, which can differ from crashThread.
        CrashRecorder.record(context, CrashType.JAVA.getName(), Thread.currentThread().getName());
        CrashBody processedData = CrashAssembler.getInstance().assemble(CrashType.JAVA, dpDataJava);
        EventUploader.getInstance().upload(processedData.getData());
    }
}
