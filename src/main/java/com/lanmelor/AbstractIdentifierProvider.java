/*
 * Supplies an identifier read from an external app's service. isAvailable reports whether the
 * package named packageName is installed. create connects with the intent and parser that a
 * subclass provides and wraps the returned string.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public abstract class AbstractIdentifierProvider<SERVICE> implements ContextPlugin {

    /**
     * Its create callback expects the Context as the first argument and asks PackageUtil whether
     * packageName is installed.
     */
    public final LazyValue3<Boolean> packageExists
            = new LazyValue3() {
        @Override
        public Object create(Object... args) {
            return PackageUtil.isPackageExists((Context) args[0], AbstractIdentifierProvider.this.packageName);
        }
    };

    public final String packageName;

    public AbstractIdentifierProvider(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean isAvailable(Context applicationContext) {
        // A null context reports unavailable without touching packageExists.
        if (applicationContext == null) {
            return false;
        }
        return packageExists.getValue(applicationContext);
    }

    @Override
    public ContextPlugin.PluginResult create(@NonNull Context applicationContext) {
        Intent intent = createIntent(applicationContext);
        ServiceConnector.ResultParser<SERVICE, String> parser = createResultParser();
        ServiceConnector<SERVICE, String> connector = new ServiceConnector<>(applicationContext, intent, parser);
        // execute returns the parsed string. A null or empty string both make create return null,
        // so callers get either no result or a label holding the id.
        String id = connector.execute();
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        ContextPlugin.PluginResult deviceId = new ContextPlugin.PluginResult();
        deviceId.label = id;
        return deviceId;
    }

    public abstract ServiceConnector.ResultParser<SERVICE, String> createResultParser();

    public abstract Intent createIntent(Context context);
}
