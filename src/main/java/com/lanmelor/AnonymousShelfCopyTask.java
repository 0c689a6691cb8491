package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/**
 * 将登录用户的书架条目复制一份到游客名下
 */
public final class AnonymousShelfCopyTask implements Runnable {

    @Override
    public void run() {
        String bduid = NovelSharedPrefHelper.getUid();
        SharedPreferences preferences = AppEnvironment.getContext().getSharedPreferences("shelfgroup", Context.MODE_PRIVATE);
        // Skip the whole run when this uid was already handled.
        if (TextUtils.equals(preferences.getString("lastCopiedUid", ""), bduid)) {
            return;
        }
        List<ShelfEntry> shelfEntryList = ShelfDao.getInstance().queryEntries(bduid);
        if (shelfEntryList == null || shelfEntryList.size() == 0) {
            return;
        }
        for (ShelfEntry entry : shelfEntryList) {
            String groupName = entry.name;
            // A group that already has an anonymous entry of that name is left alone.
            ShelfEntry anonymousEntry = ShelfDao.getInstance().queryEntry("anonymous", groupName);
            if (anonymousEntry != null) {
                continue;
            }
            entry.key = ShelfManager.generateKey("anonymous");
            entry.userId = "anonymous";
            ShelfDao.getInstance().insert(entry, null);
            // The marker is written only after an entry is moved. If every group already exists
            // under anonymous, nothing is recorded and the next run scans again.
            SharedPreferences.Editor editor = AppEnvironment.getContext().getSharedPreferences("shelfgroup", Context.MODE_PRIVATE).edit();
            editor.putString("lastCopiedUid", bduid);
            editor.apply();
        }
    }
}
