/*
 * Opens a version-1 SQLite database whose name and table schema text come from byte arrays decoded
 * once in the static initializer. The create callback runs one statement built around that schema
 * text, and the upgrade callback runs another statement and then calls the create callback.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmelor.ByteStringUtil;
import com.lanmelor.StringDecoder;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    public static String databaseName;
    public static String tableSchema;

    static {
        byte[] encoded = {};
        StringDecoder decoder = ByteStringUtil.codec;
        byte[] key = {};

        // Both static fields are set at class load, so they are ready before the constructor
        // passes the name to the superclass.
        databaseName = decoder.decode(encoded, key);
        decoder = ByteStringUtil.codec;
        encoded = new byte[] {};
        key = new byte[] {};
        tableSchema = decoder.decode(encoded, key);
    }

    public AppDatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringDecoder decoder = ByteStringUtil.codec;
        byte[] encoded = {};
        byte[] key = {};

        // Wraps the shared schema text between two separately decoded pieces.
        sqLiteDatabase.execSQL(decoder.decode(encoded, key) + tableSchema
                + decoder.decode(new byte[] {}, new byte[] {}));
    }

    // Drops the existing table and creates it again.
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
        StringDecoder decoder = ByteStringUtil.codec;
        byte[] encoded = {};
        byte[] key = {};

        sqLiteDatabase.execSQL(decoder.decode(encoded, key) + tableSchema);
        // Reuses the create path after the first statement so that both callbacks build the table
        // from the same text.
        onCreate(sqLiteDatabase);
    }
}
