package com.lanmelor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlara.risk.utils.RiskSDKUtils;

import java.util.List;

/**
 * The local store of ad error codes that the risk rules count.
 */
public final class AdErrorCodeUtils {
    private static final String DB_NAME = "ad_error_code.db";
    private static final String TABLE = "ad_error_code";
    private static Helper helper;

    private AdErrorCodeUtils() {
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (code TEXT, time TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new Helper(RiskSDKUtils.mContext.get());
        }
        return helper.getWritableDatabase();
    }

    /** How many stored rows carry one of the codes. */
    public static synchronized int getErrorCodeCount(List<String> codes) {
        if (codes == null || codes.isEmpty()) {
            return 0;
        }
        StringBuilder where = new StringBuilder("code IN (");
        for (int i = 0; i < codes.size(); i++) {
            where.append(i == 0 ? "?" : ",?");
        }
        where.append(')');
        try (Cursor cursor = getDatabase().query(TABLE, new String[]{"code"}, where.toString(),
                codes.toArray(new String[0]), null, null, null)) {
            return cursor.getCount();
        }
    }

    public static int countErrors(List<String> codes) {
        return getErrorCodeCount(codes);
    }
}
