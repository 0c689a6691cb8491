/*
 * Binder stub that answers whether the device looks rooted. It reads one file line by line and
 * flags it when any line contains one of IService's marker strings; if none matches, it asks the
 * native dt check instead. Any exception while reading makes the answer false.
 */
package com.xx.rt;

import android.system.Os;
import android.util.Log;

import com.lanmelor.BooleanRemoteStub;
import com.lanmelor.ByteStringUtil;
import com.xx.rt_nativelib.RTNativeLib;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class RootDetector extends BooleanRemoteStub {
    @Override
    public final boolean isServiceReady() {
        Log.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + Os.getuid()
        );

        File input = new File(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                
        try {
            FileInputStream fis = new FileInputStream(input);
            BufferedReader breader = new BufferedReader(new InputStreamReader(fis));
            // Stays at 0 or 1, because the loop quits on the read after the first matching line.
            int h = 0;

            while (true) {
                String line = breader.readLine();
                Log.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                        ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + line
                );

                // Exits at end of file, or once a marker has been found; a null line is logged
                // before this test.
                if (!(line != null && h == 0)) 
                    break;

                String[] markers = IService.rootMarkers;
                // The break stops after the first matching marker, so a line counts once however
                // many markers it holds.
                for (String marker : markers) {
                    if (line.contains(marker)) {
                        h += 1;
                        break;
                    }
                }
            }
            breader.close();
            fis.close();
            
            Log.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + h
            );
            
            // Because of short-circuiting, native dt runs only when no line matched; any result of
            // 1 or more counts as detected.
            if (h > 0 || RTNativeLib.dt() >= 1)
                return true;
        } catch (Throwable ex) {
            // Any failure, such as the file being unreadable, is logged and falls through to
            // return false.
            Log.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + ex.getMessage()
            );
            ex.printStackTrace();
        }
        return false;
    }
}
