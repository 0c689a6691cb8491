/*
 * Builds one SQL WHERE condition with ? placeholders from a column name, an Operator and its
 * values. The values are kept as bind arguments for a parameterized query. The constructor appends
 * the operator's SQL form after the key and collects every value in order. getArgs copies those
 * values into a String array.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.text.TextUtils;

import app.novel.core.bookshelf.data.query.condition.Operator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

public class SqlWhereClause {
    public ContentValues contentValues;
    public StringBuilder clause = new StringBuilder();
    public Vector<String> args;

    public SqlWhereClause(String key, Operator op, String... values) {
        this.clause.append(key);
        String cond;
        // The SQL form is chosen by the Operator's ordinal, so the mapping follows the enum's
        // declaration order; an ordinal above 13 appends nothing after the key.
        switch (op.ordinal()) {
            case 0:
                cond = " = ?";
                break;
            case 1:
                cond = " != ?";
                break;
            case 2:
                cond = " > ?";
                break;
            case 3:
                cond = " >= ?";
                break;
            case 4:
                cond = " < ?";
                break;
            case 5:
                cond = " <= ?";
                break;
            case 6:
                cond = " BETWEEN ? AND ?";
                break;
            case 7:
                cond = " NOT BETWEEN ? AND ?";
                break;
            case 8:
                // One placeholder per value; e.g. three values give " IN (?, ?, ?)".
                cond = " IN " + placeholders(values.length);
                break;
            case 9:
                cond = " NOT IN " + placeholders(values.length);
                break;
            case 10:
                cond = " LIKE ?";
                break;
            case 11:
                cond = " NOT LIKE ?";
                break;
            case 12:
                // The two null checks bind no placeholder; any values passed are still added to
                // args.
                cond = " IS NULL";
                break;
            case 13:
                cond = " IS NOT NULL";
                break;
            default:
                cond = "";
                break;
        }
        this.clause.append(cond);
        // args is still null at this point in the constructor, so this always creates the vector.
        if (this.args == null) {
            this.args = new Vector<>();
        }
        this.args.addAll(Arrays.asList(values));
    }

    public String[] getArgs() {
        String[] arrays = new String[this.args.size()];
        this.args.copyInto(arrays);
        return arrays;
    }

    private static String placeholders(int count) {
        // An empty values array yields "()".
        return "(" + TextUtils.join(", ", Collections.nCopies(count, "?")) + ")";
    }
}
