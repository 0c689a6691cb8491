/*
 * Binder IPC contract for a service that answers device identifier queries. Stub, on the service
 * side, maps incoming transaction codes 1 to 6 onto the six interface methods. Proxy2, on the
 * client side, turns each call into the same code. Every request starts with the interface
 * descriptor token, then any string argument. Every reply carries a no-exception header and then
 * the result. When a transact returns false and a static default implementation is set, the proxy
 * hands the call to it.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface2 extends IInterface{
    /**
     * Service side: a subclass supplies the six methods, and onTransact routes each transaction
     * code to one of them.
     */
    abstract class Stub extends Binder implements DeviceIdInterface2 {
        /**
         * A null binder gives null. Otherwise, a local object implementing this interface is
         * returned directly, and anything else is wrapped in a new Proxy2.
         */
        public static DeviceIdInterface2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface =
                    binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            return ((queryLocalInterface == null) || !(queryLocalInterface instanceof DeviceIdInterface2)) ? new Proxy2(binder) : (DeviceIdInterface2) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared by codes 1 and 2, which both return a string.
            String deviceId;
            switch (code) {
                case 1:
                    // Every case checks that the request's token matches the descriptor before
                    // reading arguments. enforceInterface throws SecurityException on a mismatch.
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    deviceId = getDeviceId();
                    reply.writeNoException();
                    reply.writeString(deviceId);
                    return true;
                case 2:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    deviceId = getAdId();
                    reply.writeNoException();
                    reply.writeString(deviceId);
                    return true;
                case 3:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    boolean isSupported = isSupported();
                    reply.writeNoException();
                    // The boolean travels as int 1 or 0, and the proxy reads any non-zero value as
                    // true.
                    reply.writeInt(isSupported ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    // The argument is read after the token, the same order in which the proxy
                    // writes it.
                    String idFor = getIdFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(idFor);
                    return true;
                case 5:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    String altIdFor = getAltIdFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(altIdFor);
                    return true;
                case 6:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    String appIdFor = getAppIdFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(appIdFor);
                    return true;
                // Answers a descriptor query by writing the interface name, without reading any
                // request data.
                case 1598968902:
                    reply.writeString("com.zui.deviceidservice.IDeviceidInterface");
                    return true;
                default:
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side: each method writes the token and arguments, calls transact with the
         * method's code, and reads the reply in the order Stub wrote it.
         */
        public static final class Proxy2 implements DeviceIdInterface2 {
            public IBinder remote;
            /**
             * Static fallback shared by all proxies. It is consulted only when transact returns
             * false and it is non-null.
             */
            public static DeviceIdInterface2 sDefaultImpl;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final String getDeviceId() {
                // Both parcels come from the pool and are recycled in finally on every exit,
                // including the delegated return and a thrown exception.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // If transact returns false and there is no fallback, the method still goes on
                    // to read the reply.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceId();
                    }
                    // readException must come first: it consumes the header and rethrows any
                    // exception the service wrote in its place.
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    // rethrow never returns normally; the throw keyword here only satisfies the
                    // method's return type.
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getAdId() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAdId();
                    }
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isSupported() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported();
                    }
                    reply.readException();
                    // Any non-zero int means supported.
                    return reply.readInt() != 0;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getIdFor(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // The argument follows the token, which keeps the order Stub reads in.
                    data.writeString(str);
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getIdFor(str);
                    }
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getAltIdFor(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    data.writeString(str);
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAltIdFor(str);
                    }
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getAppIdFor(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    data.writeString(str);
                    if (!this.remote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAppIdFor(str);
                    }
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, not a local object.
                return this.remote;
            }

            // Rethrows a checked exception without declaring it on the interface methods
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The unchecked cast does nothing at runtime, so the original exception object is
                // thrown with its real type.
                throw (T) thrown;
            }
        }

        /**
         * Stub and proxies both read the fallback from the same static field in Proxy2.
         */
        public static DeviceIdInterface2 getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
    }

    /**
     * Transaction codes: getDeviceId 1, getAdId 2, isSupported 3, getIdFor 4, getAltIdFor 5,
     * getAppIdFor 6.
     */
    String getAltIdFor(String str);

    String getAppIdFor(String str);

    String getAdId();

    String getDeviceId();

    String getIdFor(String str);

    boolean isSupported();
}
