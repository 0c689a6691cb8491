/*
 * Creates ad adapters by reflection from a class name. createAdapter resolves the name, requires a
 * BaseAdAdapter subclass and hands it to the shared instance, which calls its (Activity, String)
 * constructor. createAdapterSafely turns every failure, including an unknown class, a wrong
 * supertype or a missing constructor, into a printed stack trace and a null result.
 */
package com.lanmelor;

import android.app.Activity;

import java.lang.reflect.Constructor;

public class AdapterFactory {

    public static AdapterFactory instance = new AdapterFactory();

    public static BaseAdAdapter createAdapter(final String adapterName, Activity activity, String adLocation) throws Exception {
        if (adapterName != null) {
            // asSubclass throws ClassCastException when the named class does not extend
            // BaseAdAdapter, before any constructor is looked up.
            Class<? extends BaseAdAdapter> adapterClass = Class.forName(adapterName).asSubclass(BaseAdAdapter.class);
            return instance.newAdapterInstance(adapterClass, activity, adLocation);
        }
        return null;
    }

    public static BaseAdAdapter createAdapterSafely(String adClassName, Activity activity, String adLocation) {
        BaseAdAdapter baseAdAdapter = null;
        try {
            baseAdAdapter = createAdapter(adClassName, activity, adLocation);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return baseAdAdapter;
    }

    public BaseAdAdapter newAdapterInstance(final Class<? extends BaseAdAdapter> clazz, Activity activity, String adLocation) throws Exception {
        if (clazz == null) {
            HzLogger.warnDefault("can not find adapter");
        }
        // Look up the constructor matching the arguments passed to newInstance
        Constructor<? extends BaseAdAdapter> constructor = clazz.getDeclaredConstructor(Activity.class, String.class);
        // The class must declare exactly the (Activity, String) signature, or
        // getDeclaredConstructor throws NoSuchMethodException; setAccessible also allows a
        // non-public constructor.
        constructor.setAccessible(true);
        return constructor.newInstance(activity, adLocation);
    }
}
