package app.novel.reader.ui.tts.data.entity;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class MultiRoleInfo implements java.io.Serializable {
    public float pageInfo;
    public Object supportMultiRoles;
    public Object rewardVipPopupTitle;
    public Object rewardVipPopupDesc;
    public Object rewardVipPopupRewardBtn;
    public Object rewardVipPopupVipBtn;
    public Object vipPopupTitle;
    public Object vipPopupDesc;
    public Object vipPopupVipBtn;
    public long freeNum;
    /** Whether the roles are usable, and their listening time. */
    public boolean valid;
    public long duration;
    public long rewardNum;
    public Object retryNum;
    public String rewardTitle;
    public String normalTitle;
    public String rewardDesc;
    public String normalDesc;
    /** The reward button's text; the stand-in has none. */
    public String firstButtonText;

    public String getFirstButtonText() {
        return firstButtonText;
    }

    public String rewardSecondButtonText;
    public String normalSecondButtonText;
    public long totalLeftTime;
    public boolean supported;
}
