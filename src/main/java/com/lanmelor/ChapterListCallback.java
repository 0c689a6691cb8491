/*
 * Handles the server's chapter-list response for one book. It merges the received catalog into the
 * repository's cached catalog through NovelUtility.updateBookDirectory, stamps the result with the
 * book id, caches it and hands an AdConfig4 built from it to the listener. A null response, a
 * missing offline config or a failed merge ends in onError with code 2. When the listener is null,
 * results and errors are dropped silently.
 */
package com.lanmelor;

public class ChapterListCallback implements Callback2 {
   public final ReaderDataRepository repository;
   public final ResultCallback6 listener;
   public final long bookId;

   public ChapterListCallback(ReaderDataRepository repository, ResultCallback6 listener, long bookId) {
      this.repository = repository;
      this.listener = listener;
      this.bookId = bookId;
   }

   @Override
   public void onSuccess(Object result) {
      NovelResponse response = (NovelResponse)result;
      if (response != null && response.getOfflineConfig() != null) {
         LogUtil.info("ReaderDataRepository", "load server ChapterList success");
         OfflineConfig catalog = response.getOfflineConfig();
         OfflineConfig updatedCatalog = NovelUtility.updateBookDirectory(this.repository.getCatalog(this.bookId), "", catalog, catalog.getTitle(), true, catalog.getBookUrl(), false);
         if (updatedCatalog == null) {
            if (this.listener != null) {
               this.listener.onError(2, "updateBookDirectory error");
            }

            return;
         }

         // The id is set on the merged catalog before it is cached, so the cached copy carries
         // this callback's bookId as a string.
         updatedCatalog.setBookId(String.valueOf(this.bookId));
         AdConfig4 adConfig = NovelUtility.buildAdConfig(updatedCatalog);
         this.repository.cacheCatalog(updatedCatalog);
         this.repository.isCatalogComplete(updatedCatalog);
         if (this.listener != null) {
            this.listener.onSuccess(adConfig);
         }
      } else if (this.listener != null) {
         this.listener.onError(2, "server return catalogApiResult is null");
      }

   }
}
