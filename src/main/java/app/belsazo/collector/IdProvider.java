/*
 * Chooses how to obtain a device id from Build.MANUFACTURER and delivers it through the Callback2
 * given at construction. loadIds either reads an id synchronously, passes the callback to a
 * fetcher, or calls startCollect, whose Runnable picks a binding client by manufacturer again and
 * lets that client report through the same callback. valueMatches and valueDiffers add checks
 * based on a value read reflectively by lookupValue.
 */
package app.belsazo.collector;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.o.p.ox;

import java.lang.reflect.Method;

public class IdProvider {
    /**
     * Shared by every path, so one provider may report more than once: first the null or
     * synchronous result from loadIds, then any later result from a client.
     */
    public final Callback2 callback;

    public interface Callback2 {
        void onResult(String did);
    }

    public IdProvider(final IdProvider.Callback2 callback) {
        this.callback = callback;
    }

    public void loadIds(final Context context) {
        String did = null;
        final String manufacturer = Build.MANUFACTURER;
        // The manufacturer is uppercased and compared against resolved strings, and the first
        // matching branch wins; uppercasing twice gives the same string as the single toUpperCase
        // used in startCollect.
        if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())) {
            // Only the collection is started here, so did stays null for this branch.
            startCollect(context);
        } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())) {
            new ProviderIdFetcher(context).fetch(callback);
        } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())) {
            // These branches assign did directly and report it below, while the fetcher branch
            // above leaves did null.
            did = new ContextIdFetcher(context).queryId();
        } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())) {
            startCollect(context);
        } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())) {
            did = new ContentIdReader(context).queryId();
        } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())) {
            did = new ReflectIdProvider(context).getId();
        } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())) {
            did = new ReflectIdProvider(context).getId();
        } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || (valueMatches())
                || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase().toUpperCase())
                || (valueDiffers())) {
            // Because || short-circuits, the reflective checks in valueMatches and valueDiffers
            // run only after the earlier manufacturer comparisons fail.
            startCollect(context);
        }

        if (this.callback != null) {
            // Reached on every branch that returns normally, including when no branch matches, so
            // the callback gets did here, null unless a synchronous branch set it.
            callback.onResult(did);
        }
    }

    /**
     * True only when the looked-up value is non-empty and equals the resolved string ignoring
     * case; a null or empty value makes this and valueDiffers both false.
     */
    public boolean valueMatches () {
        final String value = lookupValue((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        return (!TextUtils.isEmpty(value)) && (value.equalsIgnoreCase((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])));
    }

    /**
     * The complement of valueMatches, but for non-empty values only.
     */
    public boolean valueDiffers () {
        final String value = lookupValue((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        return (!TextUtils.isEmpty(value)) && (!value.equalsIgnoreCase((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])));
    }

    /**
     * Loads a class and a method taking two Strings by resolved names and invokes it with key and
     * a resolved second argument; a null key, a missing class or method, or any other exception
     * yields null.
     */
    public final String lookupValue(String key) {
        String value = null;
        if (null == key) return null;

        try {
            Class<?> lookupClass = Class.forName((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
            Method method = lookupClass.getMethod((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]), String.class, String.class);
            value = (String) method.invoke(lookupClass, key,
                    (String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Every client call here happens inside the Runnable, and BinderIdClient and PackageIdClient
     * block on take until their service connects.
     */
    public final void startCollect(final Context context) {
        new ox(new Runnable() {
            @Override
            public void run() {
                try {
                    final String manufacturer = Build.MANUFACTURER;
                    if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())) {
                        new BinderIdClient(context).requestId(callback); // binder
                    } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())) {
                        new PackageIdClient(context).requestId(callback); // from package
                    } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())) {
                        new ServiceIdFetcher(context).fetch(callback);
                    } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())) {
                        new ServiceIdFetcher(context).fetch(callback);
                    } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())
                            || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())
                            || (valueMatches())
                            || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())
                            || (valueDiffers())
                            || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())) {
                        // nothing is requested for these
                        return;
                    } else if (((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())
                            || ((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])).equals(manufacturer.toUpperCase())) {
                        // The matching branches before this one return without calling the
                        // callback, and an unmatched manufacturer reaches no client, so nothing is
                        // reported from this path in those cases.
                        new ClassIdClient(context).requestId(callback); // class
                    }
                } catch (Throwable ignore) {

                }
            }
        }, "").start();
    }
}
