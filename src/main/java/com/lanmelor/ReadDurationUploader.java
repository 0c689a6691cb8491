/*
 * Sums this week's new reading duration for the current account and passes it along the
 * interceptor chain. execute gathers the records from both BookDatabase2 download lists and reads
 * each record's downloadUrl as a JSON array of read entries. It adds new_duration from entries
 * whose account matches dbHelper's and whose write_to_db_time falls in the current week. The total
 * becomes the single element of args.holder.args when a holder exists, and args is returned in
 * either case.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadDurationUploader extends AbstractInterceptor {
    public final ReadDurationDbHelper dbHelper;

    public ReadDurationUploader(ReadDurationDbHelper dbHelper) {
        super();
        this.dbHelper = dbHelper;
    }

    @Override
    public ArgsHolder execute(ArgsHolder args) {
        // queryDownloadList's entries are appended to the list returned by getAllDownloads; a
        // record that appears in both lists is visited twice.
        final List downloadList = BookDatabase2.getInstance().getAllDownloads();
        downloadList.addAll(BookDatabase2.getInstance().queryDownloadList());
        long totalDuration = 0;
        for (int i = 0; i < downloadList.size(); i++) {
            DownloadInfo book = (DownloadInfo) downloadList.get(i);
            String readRecord = book.downloadUrl;
            try {
                // Records with empty data are skipped. Malformed JSON or a bad item is caught by
                // the outer handler, which drops the rest of that record only.
                if (!TextUtils.isEmpty(readRecord)) {
                    JSONArray jsonArray = new JSONArray(readRecord);
                    for (int index = 0; index < jsonArray.length(); ++index) {
                        JSONObject readRecordItem = jsonArray.getJSONObject(index);
                        String account = readRecordItem.optString("account");
                        // The pattern separates every field with a dash, and write_to_db_time must
                        // match it or parsing throws.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
                        // Loads the account lazily. If accountId is still null afterwards, no
                        // entry matches, because optString always returns a non-null string.
                        if (dbHelper.accountId == null) {
                            dbHelper.resetUser();
                        }
                        if (TextUtils.equals(dbHelper.accountId, account)) {
                            Logger2.logDebug("ReadFlowDBHelper", "uploadNewReadDuration:user in db,uid:uid=" + dbHelper.accountId);
                            if (readRecordItem.has("new_duration")) {
                                long newDuration = readRecordItem.getLong("new_duration");
                                // Zero or negative durations, and entries without
                                // write_to_db_time, add nothing.
                                if (newDuration > 0) {
                                    if (readRecordItem.has("write_to_db_time")) {
                                        String writeToDbTime = readRecordItem.getString("write_to_db_time");
                                        try {
                                            // A day index of 7 is handled separately: for such
                                            // dates the week start comes from getLastWeekMonday
                                            // instead of getMondayCalendar.
                                            Date date = simpleDateFormat.parse(writeToDbTime);
                                            // 如果写入数据库时间在本星期时间内
                                            if ((NetworkStatus.getWeekdayIndex(date) != 7
                                                    && date.after(NetworkStatus.getMondayCalendar().getTime()))
                                                    || (NetworkStatus.getWeekdayIndex(date) == 7
                                                    && date.after(NetworkStatus.getLastWeekMonday().getTime()))) {
                                                totalDuration += newDuration;
                                            } else {
                                                // Fallback for dates that fail the first test: when
                                                // today's index is 7, a date after getLastWeekMonday
                                                // still counts. currentTimestamp must use the same
                                                // pattern or parsing throws.
                                                Date standaryDate = simpleDateFormat.parse(NetworkStatus.currentTimestamp());
                                                // 当前时间为第7天时，按更早的起始时间判断
                                                if (NetworkStatus.getWeekdayIndex(standaryDate) == 7
                                                        && date.after(NetworkStatus.getLastWeekMonday().getTime())) {
                                                    totalDuration += newDuration;
                                                }
                                            }
                                        } catch (Exception ex) {
                                            // A parse failure skips only this entry; the loop
                                            // continues with the next one.
                                            Logger2.logError("ReadFlowDBHelper", "time parse error" + ex.getMessage());
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // A one-element array holding a Long, which is 0 when nothing matched.
        Object[] results = {totalDuration};
        DispatchState payload = args.holder;
        if (payload != null) {
            payload.args = results;
        }
        return args;
    }
}
