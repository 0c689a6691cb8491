package com.lanmelor;

import app.ad.model2.AdStatus;

public class AdInfo4 {
   public ConfigEntry adChannel;
   public String adDescription;
   public String adId;
   public String imageUrl;
   public String landingUrl;
   public int priority;
   public String placeName;
   public String adSourceId;
   public String adProviderKey;
   /**
    * Defaults: status is normal and ecpm is "1" unless the six-argument constructor with a String
    * ecpm sets it.
    */
   public AdStatus status = AdStatus.STATUS_NORMAL;
   public AdConfig4 adConfig;
   public int maxShows;
   public int adType;
   public String ecpm = "1";
   public ConfigRecord extraData;
   /** A chapter's cover, summary and url when the info stands for a catalog chapter (Chapter.buildAdInfo). */
   public String coverUrl;
   public String extraInfo;
   public String extraUrl;
   /** Set when the chapter is built from a content answer (NovelUtility.createCatalogFromInfo). */
   public String pageName;
   public String detailUrl;
   public String extraText;

   public AdInfo4(String adId, String adSourceId, String adProviderKey, String placeName) {
      this.adId = adId;
      this.adSourceId = adSourceId;
      this.adProviderKey = adProviderKey;
      this.placeName = placeName;
   }

   public AdInfo4(String adId, String adSourceId, String adProviderKey, String placeName, int adType, String ecpm) {
      this(adId, adSourceId, adProviderKey, placeName);
      this.adType = adType;
      this.ecpm = ecpm;
   }

   // the last argument is accepted but not used
   public AdInfo4(String adId, String adSourceId, String adProviderKey, String placeName, int maxShows, int reserved) {
      this(adId, adSourceId, adProviderKey, placeName);
      this.maxShows = maxShows;
   }
}
