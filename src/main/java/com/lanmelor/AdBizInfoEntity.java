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

    @DbColumn(name = "adType")
    public String adType;

    /**
     * 广告ID
     */
    @DbColumn(name = "adId")
    public String adId;

    @DbColumn(name = "adpId")
    public String adpId;

    /**
     * 广告位ID
     */
    @DbColumn(name = "placeId")
    public String placeId;

    @DbColumn(name = "adShowId")
    public String adShowId;

    @DbColumn(name = "createType")
    public int createType;

    @DbColumn(name = "appId")
    public int appId;

    @DbColumn(name = "adProviderKey")
    public String adProviderKey;

    @DbColumn(name = "ecpm")
    public String ecpm;

    @DbColumn(name = "uuid")
    public String uuid;

    /**
     * Timestamp
     */
    @DbColumn(name = "timestamp")
    public long timestamp;

    @DbColumn(name = "expireTimestamp")
    public long expireTimestamp;

    @DbColumn(name = "adSourceId")
    public String adSourceId;

    @DbColumn(name = "adSourceIndex")
    public int adSourceIndex;

    @DbColumn(name = "requestId")
    public String requestId;

    @DbColumn(name = "segmentId")
    public int segmentId;

    @DbColumn(name = "aBTestId")
    public int aBTestId;

    @DbColumn(name = "segmentName")
    public String segmentName;

    @DbColumn(name = "interactionType")
    public int interactionType;

    @DbColumn(name = "actionText")
    public String actionText;

    @DbColumn(name = "title")
    public String title;

    @DbColumn(name = "desc")
    public String desc;

    @DbColumn(name = "iconUrl")
    public String iconUrl;

    @DbColumn(name = "appSixInfo")
    public String appSixInfo;

    @DbColumn(name = "customJson")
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
