/*
 * Runs the detection checks. init binds IService through one shared connection, whose callbacks
 * set the static bound flag and binder. crt then tries native dt, then ServiceProbe, then the
 * service query, and returns the first positive code, or 0. init must supply a context first,
 * because crt throws without one, and crt unbinds the service whenever it finishes.
 */
package com.xx.rt_nativelib;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.lanmelor.ByteStringUtil;
import com.lanmelor.IRemoteCheckService;
import com.lanmelor.ServiceProbe;
import com.xx.rt.IService;

public class RTNativeLib {
    /*===================================================================================
	  Fields
	===================================================================================*/
    private static Context mContext;

    /**
     * Returned by crt when only the service check is positive, for example dt 0, probe 0 and
     * service true give 13.
     */
    private static int MGHIDE_SERVICE = 13;

    private static final String TAG;
    private static ServiceConnection mIsolatedServiceConnection;
    private static boolean bServiceBound;
    private static IRemoteCheckService serviceBinder;
    
    /*===================================================================================
	  Function Declarations
	===================================================================================*/
    public native static int detectAnonMem(long realSz, long fakeSz);
    
    public native static int dt();

    /*===================================================================================
	  Function Definitions
	===================================================================================*/
    static {
        TAG = ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});;
        // Loads the native library that dt and detectAnonMem need; if loading fails, the class
        // cannot initialize.
        System.loadLibrary(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        // One instance is shared, so init's bind and crt's unbind refer to the same connection.
        mIsolatedServiceConnection = new IsolatedServiceConnection();
    }

    public static int crt()
            throws Exception {
        if (mContext == null) {
            throw new Exception(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        } else {
            try {
                int result1 = dt();
                // Only positive codes count; zero or a negative value falls through to the next
                // check.
                if (result1 > 0) {
                    return result1;
                } else {
                    int result2 = ServiceProbe.probe();
                    if (result2 > 0) {
                        return result2;
                    } else if (checkMGHByService()) {
                        return MGHIDE_SERVICE;
                    } else {
                        return 0;
                    }
                }
            } finally {
                // Runs on every exit, including exceptions from the checks, so the binding ends
                // with each crt call; unbind errors are only printed.
                try {
                    if (mContext != null) {
                        mContext.unbindService(mIsolatedServiceConnection);
                        bServiceBound = false;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        }
    }

    public static void init(Context _context) {
        Log.e(TAG,
                ByteStringUtil.codec.decode(new byte[]{}, new byte[]{})
        );
        mContext = _context;
        try {
            Intent RTService = new Intent(_context, IService.class);
            // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running.
            _context.bindService(RTService, mIsolatedServiceConnection, 1);
        } catch (Exception ex) {
            Log.e(TAG,
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + ex.getLocalizedMessage()
            );
        }
    }

    public static void setServiceBinder(IRemoteCheckService service) {
        serviceBinder = service;
    }

    public static void setServiceBound(boolean val) {
        bServiceBound = val;
    }

    public static boolean checkMGHByService() {
        int checkCount = 0;
        // Polls about once a second, calling init each round, until the connection callback raises
        // the flag or the 30th round ends, which blocks up to about 30 seconds.
        do {
            if (bServiceBound)
                break;
            init(mContext);
            checkCount++;
            try {
                Thread.sleep(1000L);
                if (checkCount == 30)
                    break;
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        } while (true);
        // A binding that never arrived and a failed remote call both count as not detected.
        if (bServiceBound) {
            try {
                return serviceBinder.isServiceReady();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
            return false;
        } else {
            return false;
        }
    }
}
