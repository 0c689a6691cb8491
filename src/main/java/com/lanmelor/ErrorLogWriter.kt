/*
 * Logs an error string and then inserts it into a SQLite table with a formatted timestamp. The
 * insert happens only when AdErrorCodeUtils.countErrors reports 0 for that string. All of this
 * runs under the AdErrorCodeUtils class lock, and any failure is only logged.
 */
package com.lanmelor

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.lanlara.risk.utils.RiskLogUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

open class ErrorLogWriter {
    fun saveError(errorData: String): Unit {
        // Holding the class lock keeps the count check and the insert together against other code
        // that locks the same class.
        synchronized(AdErrorCodeUtils::class.java) {
            RiskLogUtils.d(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) + errorData)
            var database: SQLiteDatabase? = null;
            try {
                var list = ArrayList<String>();
                list.add(errorData);
                if (AdErrorCodeUtils.countErrors(list) == 0) {
                    // The database is opened only on the insert path, so the null check in finally
                    // covers the skipped case.
                    database = AdErrorCodeUtils.getDatabase();
                    val contentValues = ContentValues();
                    contentValues.put(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), errorData);
                    // The second column gets the current time, formatted with a decoded pattern in
                    // the CHINA locale.
                    contentValues.put(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), SimpleDateFormat(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA).format(Date()));
                    database.insert(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), null, contentValues);
                }
            } catch (exception: Exception) {
                // The exception is logged and not rethrown, so the caller sees no failure.
                RiskLogUtils.d(exception.toString());
            } finally {
                // The close is guarded separately so that a close error is also logged and not
                // thrown out of finally.
                try {
                    if (database != null && database.isOpen()) {
                        database.close();
                    }
                } catch (exception2: Exception) {
                    RiskLogUtils.d(exception2.toString());
                }
            }
        }
    }
}
