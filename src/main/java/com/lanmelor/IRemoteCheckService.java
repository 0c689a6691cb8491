/*
 * Binder-style interface with one remote query that asks whether the service is ready.
 */
package com.lanmelor;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCheckService extends IInterface {
    boolean isServiceReady() throws RemoteException;
}
