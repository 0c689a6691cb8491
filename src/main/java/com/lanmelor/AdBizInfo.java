/*
 * Room entity row describing one ad event, with identifiers for the ad, placement, source and
 * request, pricing strings, timing fields and segmentation data; toString renders every stored
 * field for logging.
 */
package com.lanmelor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AdBizInfo")
public class AdBizInfo extends BaseModel {

    /**
     * The DbColumn name is "node", not the field name, so lookups by column name must use "node"
     * for actionType.
     */
    @DbColumn(name = "node")
    public String actionType;

    @DbColumn(name = "adShowId")
    public String adShowId;

    @DbColumn(name = "adSourceId")
    public String adSourceId;

    /**
     * Kept alongside adSourceId so a row records both the source key and its integer position.
     */
    @DbColumn(name = "adSourceIndex")
    public int adSourceIndex;

    @DbColumn(name = "adType")
    public String adType;

    @DbColumn(name = "adId")
    public String adId;

    @DbColumn(name = "adpId")
    public String adpId;

    @DbColumn(name = "placeId")
    public String placeId;

    @DbColumn(name = "adProviderKey")
    public String adProviderKey;

    @DbColumn(name = "createType")
    public int createType;

    @DbColumn(name = "appId")
    public int appId;

    /**
     * Both ecpm and icpm are held as strings rather than numbers, so any arithmetic on them needs
     * an explicit parse.
     */
    @DbColumn(name = "ecpm")
    public String ecpm;

    @DbColumn(name = "icpm")
    public String icpm;

    @DbColumn(name = "tagId")
    public String tagId;

    @DbColumn(name = "loadTime")
    public long loadTime;

    @DbColumn(name = "uuid")
    public String uuid;

    @DbColumn(name = "timestamp")
    public long timestamp;

    @DbColumn(name = "capSign")
    public String capSign;

    @DbColumn(name = "startStamp")
    public long startStamp;

    @DbColumn(name = "endStamp")
    public long endStamp;

    @DbColumn(name = "requestId")
    public String requestId;

    @DbColumn(name = "segmentId")
    public int segmentId;

    @DbColumn(name = "aBTestId")
    public int aBTestId;

    @DbColumn(name = "expireTimestamp")
    public long expireTimestamp;

    @DbColumn(name = "segmentName")
    public String segmentName;

    @DbColumn(name = "customJson")
    public String customJson;

    @DbColumn(name = "showId")
    public String showId;

    /**
     * With autoGenerate, Room assigns a new key when a row is inserted with id 0, so new instances
     * should leave id unset.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @Override
    public String toString() {
        // The output starts with id and then lists fields in a different order from their
        // declarations; numeric fields are unquoted, and most string fields are wrapped in single
        // quotes.
        return "AdBizInfo{id=" + this.id + ", adType='" + this.adType + "', adId='" + this.adId + "', adpId='" + this.adpId + "', placeId='" + this.placeId + "', actionType='" + this.actionType + "', adShowId='" + this.adShowId + "', createType=" + this.createType + ", appId=" + this.appId + ", adProviderKey='" + this.adProviderKey + "', ecpm='" + this.ecpm + "', icpm='" + this.icpm + "', tagId='" + this.tagId + "', loadTime=" + this.loadTime + ", uuid='" + this.uuid + "', timestamp=" + this.timestamp + ", capSign='" + this.capSign + "', startStamp=" + this.startStamp + ", endStamp=" + this.endStamp + ", adSourceId='" + this.adSourceId + "', adSourceIndex=" + this.adSourceIndex + ", requestId='" + this.requestId + "', segmentId=" + this.segmentId + ", aBTestId='" + this.aBTestId + "', expireTimestamp=" + this.expireTimestamp + ", segmentName=" + this.segmentName + ", customJson=" + this.customJson + '}';
    }
}
