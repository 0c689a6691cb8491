package com.lanmelor.novel.shelf.data.db.table;

/** Written from its callers. */

public enum BookColumn {
    gid, bookname, booktype, bookcoverurl, bookneednewtime, booknewchapter, bookupdatetime, viewposition, booksrc, bookreadtime, bookaccesstime, bookneednew, bookfree, txtid, autobuy, uid, operatestatus, operatetime, currentcid, chapterprogress, viewprogress, contenttype, bookcurrentchapter, bookauthor, lastcid, bookdownloadinfo, is_read, download_id, attachment, lastchapter, offlineurl, offlineurltime;
}
