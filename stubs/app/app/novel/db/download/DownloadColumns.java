package app.app.novel.db.download;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum DownloadColumns {
    bookname, gid, booktype, bookdownloadinfo, bookauthor, booknewchapter, bookcoverurl, bookneednewtime, bookupdatetime, booksrc, bookreadtime, bookaccesstime, viewprogress, download_id, bookfree, txtid, uid, operatestatus, operatetime, currentcid, chapterprogress, _id, is_read, viewposition, bookneednew, bookcurrentchapter, attachment, lastcid, lastchapter, offlineurl, offlineurltime, autobuy, contenttype;
}
