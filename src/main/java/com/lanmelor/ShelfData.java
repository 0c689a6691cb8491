package com.lanmelor;

/** Written from its callers. */

public class ShelfData extends Object {
    public java.util.List<com.lanmelor.OnlineBookInfo> books;
    public String version;
    public java.util.List<com.lanmelor.DownloadInfo> bookInfos;
    public String bookType;
    public Object presetBooks;
    public app.novel.shelf.sync.economic.popup.model.EconomicData economicData;
    public Object totalCount;
    public java.util.List<String> deletedIds;
    public com.lanmelor.ShelfData.RemovedIds removedIds;
    public java.util.List<com.lanmelor.DownloadInfo> updatedBooks;
    public com.lanmelor.ShelfData.ShelfBooks shelfBooks;
    public com.lanmelor.ShelfData.Downloads downloads;
    public java.util.List<?> localBooks;
    public java.util.List<?> onlineBooks;
    public java.util.List<?> bookIds;
    public static class Downloads {
        public boolean size() {
            return false;
        }

        public java.util.Iterator<com.lanmelor.DownloadInfo> iterator() {
            return null;
        }

    }

    public static class EconomicData {
    }

    public static class RemovedIds {
        public boolean isEmpty() {
            return false;
        }

    }

    public static class ShelfBooks extends java.util.ArrayList<com.lanmelor.ShelfData.ShelfBooks.Get> {
        public static class Get extends com.lanmelor.DownloadInfo {
            public static long gid;
        }

    }

    public static class UpdatedBooks {
        public boolean size() {
            return false;
        }

    }

}
