/*
 * Moves bookshelf entries saved under the anonymous user over to the current user, who is
 * identified by a non-empty cuid. It first copies each tagged anonymous entry to the user, or
 * appends its tag to the user's entry with the same name. It then reassigns entries from the list
 * AdUtils returns, and finally deletes the anonymous entries read at the start.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UserSyncTask implements Runnable {

    @Override
    public void run() {
        // Without a current user there is nothing to merge into, so nothing changes.
        String cuid = NovelUtility.getCuidOrEmpty();
        if (TextUtils.isEmpty(cuid)) {
            return;
        }
        // 如果匿名用户无书籍数据，不需要合并
        List<ShelfEntry> items = ShelfDao.getInstance().queryEntries("anonymous");
        if (items == null || items.size() == 0) {
            return;
        }

        // 如果有匿名用户的书籍数据，组合加入要绑定的用户里
        Map<String, String> hashMap = AdUtils.mergeAnonymousTags();
        // The keys are tag strings and the values are entry ids used to look up each entry.
        for (String tgsf : hashMap.keySet()) {
            String key = hashMap.get(tgsf);
            ShelfEntry entry = ShelfDao.getInstance().queryById(key);
            if (entry != null) {
                String uid = NovelUtility.getCuidOrEmpty();
                // Entries that already belong to the current user need no move.
                if (TextUtils.equals(uid, entry.userId)) {
                    continue;
                }
                // An existing entry with the same name would be a duplicate, so the tag is merged
                // into it instead of inserting a second copy.
                ShelfEntry conflictEntry = ShelfDao.getInstance().queryEntry(uid, entry.name);
                if (conflictEntry == null) {
                    entry.key = ShelfManager.generateKey(uid);
                    entry.userId = uid;
                    entry.tags = tgsf;
                    ShelfDao.getInstance().insert(entry, null);
                } else {
                    if (!TextUtils.isEmpty(tgsf)) {
                        if (TextUtils.isEmpty(conflictEntry.tags)) {
                            conflictEntry.tags = StringUtils3.join(new StringBuilder(), conflictEntry.tags, tgsf);
                        } else {
                            // For example, existing tags "a" and new tag "b" become "a;b".
                            conflictEntry.tags = conflictEntry.tags + ";" + tgsf;
                        }
                    }
                    ShelfDao.getInstance().update(conflictEntry);
                }
            }
        }

        // 合并有tag的数据
        List<ShelfEntry> array = new ArrayList<>();

        List<ShelfEntry> anouserListArr = ShelfDao.getInstance().queryEntries("anonymous");
        List<ShelfEntry> listArr = null;

        if (!TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
            listArr = ShelfDao.getInstance().queryEntries(NovelUtility.getCuidOrEmpty());
        }
        if (anouserListArr != null) {
            array.addAll(anouserListArr);
        }
        if (listArr != null) {
            array.addAll(listArr);
        }
        List<ShelfEntry> tagsItems = AdUtils.filterItemsWithoutTags(array);
        if (tagsItems != null && tagsItems.size() != 0) {
            for (ShelfEntry entry : tagsItems) {
                String bkid = entry.name;
                // This skips any entry whose name the user already has, so no duplicate is
                // created.
                ShelfEntry obj = ShelfDao.getInstance().queryEntry(cuid, bkid);
                if (obj != null) {
                    continue;
                }
                if (TextUtils.equals(cuid, entry.userId)) {
                    continue;
                }
                entry.userId = cuid;
                ShelfDao.getInstance().update(entry);
            }
        }

        // 清空所有匿名用户
        for (ShelfEntry entry : items) {
            // Each removal uses the userId and key as read in the first anonymous query.
            ShelfDao.getInstance().remove(entry.userId, entry.key, null);
        }
    }
}
