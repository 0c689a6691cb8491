package com.lanmelor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AdResourceInfo")
public class AdBizInfoEntity extends BaseRecord2 {
    /**
     * 自增主键ID
     */
    @PrimaryKey(autoGenerate = true)
    public long recordId;

    @ColumnName(name = "adType")
    public String adType;

    /**
     * 广告ID
     */
    @ColumnName(name = "adId")
    public String adId;

    @ColumnName(name = "adpId")
    public String adpId;

    /**
     * 广告位ID
     */
    @ColumnName(name = "placeId")
    public String placeId;

    @ColumnName(name = "adShowId")
    public String adShowId;

    @ColumnName(name = "createType")
    public int createType;

    @ColumnName(name = "appId")
    public int appId;

    @ColumnName(name = "adProviderKey")
    public String adProviderKey;

    @ColumnName(name = "ecpm")
    public String ecpm;

    @ColumnName(name = "uuid")
    public String uuid;

    /**
     * Timestamp
     */
    @ColumnName(name = "timestamp")
    public long timestamp;

    @ColumnName(name = "expireTimestamp")
    public long expireTimestamp;

    @ColumnName(name = "adSourceId")
    public String adSourceId;

    @ColumnName(name = "adSourceIndex")
    public int adSourceIndex;

    @ColumnName(name = "requestId")
    public String requestId;

    @ColumnName(name = "segmentId")
    public int segmentId;

    @ColumnName(name = "aBTestId")
    public int aBTestId;

    @ColumnName(name = "segmentName")
    public String segmentName;

    @ColumnName(name = "interactionType")
    public int interactionType;

    @ColumnName(name = "actionText")
    public String actionText;

    @ColumnName(name = "title")
    public String title;

    @ColumnName(name = "desc")
    public String desc;

    @ColumnName(name = "iconUrl")
    public String iconUrl;

    @ColumnName(name = "appSixInfo")
    public String appSixInfo;

    @ColumnName(name = "customJson")
    public String customJson;

    @Override
    public String toString() {
        return "AdBizInfo{" +
                "id=" + recordId +
                ", adType='" + adType + '\'' +
                ", adId='" + adId + '\'' +
                ", adpId='" + adpId + '\'' +
                ", placeId='" + placeId + '\'' +
                ", adShowId='" + adShowId + '\'' +
                ", createType=" + createType +
                ", appId=" + appId +
                ", adProviderKey='" + adProviderKey + '\'' +
                ", ecpm='" + ecpm + '\'' +
                ", uuid='" + uuid + '\'' +
                ", timestamp=" + timestamp +
                ", adSourceId='" + adSourceId + '\'' +
                ", adSourceIndex=" + adSourceIndex +
                ", requestId='" + requestId + '\'' +
                ", segmentId=" + segmentId +
                ", aBTestId='" + aBTestId + '\'' +
                ", expireTimestamp=" + expireTimestamp +
                ", segmentName=" + segmentName +
                ", interactionType=" + interactionType +
                ", actionText=" + actionText +
                ", title=" + title +
                ", desc=" + desc +
                ", iconUrl=" + iconUrl +
                ", appSixInfo=" + appSixInfo +
                ", customJson=" + customJson +
                '}';
    }
}
