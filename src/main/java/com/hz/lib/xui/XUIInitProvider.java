/*
 * A content provider used only for its startup hook. Android runs a provider's onCreate before
 * Application.onCreate, so this hands the Application to XUI before anything can call
 * XUI.getContext, which throws until it is set. The data methods return null or 0 and expose
 * nothing.
 */
package com.hz.lib.xui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hz.lib.xutil.common.ObjectUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * The type Initializer provider.
 */
public final class XUIInitProvider extends ContentProvider {

    /**
     * Finds the running Application through reflection by calling the hidden
     * ActivityThread.currentActivityThread() and then getApplication() on the result.
     */
    public static Application getApplication() {
        try {
            @SuppressLint("PrivateApi") final Class<?> activityThread =
                Class.forName("android.app.ActivityThread");
            final Object thread = activityThread.getMethod("currentActivityThread")
                .invoke(null);
            final Object app = activityThread.getMethod("getApplication")
                .invoke(thread);
            // A null result means no Application is attached to the thread yet.
            if (app == null) {
                throw new NullPointerException("you should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached after any caught reflection failure, so the caller gets either an Application or
        // a NullPointerException and never null.
        throw new NullPointerException("you should init first");
    }

    @Override
    public boolean onCreate() {
        Application application = ObjectUtils.cast(getContext(), Application.class);
        // If the provider's context cannot be used as the Application, the reflective lookup is
        // the fallback.
        if (application == null) {
            application = getApplication();
        }
        XUI.setApplication(application);
        // Returning true tells the system that the provider loaded.
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
        @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
        @Nullable String selection, @Nullable String[] selectionArgs,
        @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
        @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
