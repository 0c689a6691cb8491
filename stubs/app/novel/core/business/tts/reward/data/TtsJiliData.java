package app.novel.core.business.tts.reward.data;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class TtsJiliData implements java.io.Serializable {
    public boolean playing;
    public long rewardTime;
    public String ttsData;
    public String title;
    public String content;
    public CharSequence description;
    public String secondTitle;
    public String desc;
    public String button1Text;
    public String button2Text;
    public Object noTimeTitle;
    public Object noVipBtn;
    public Object vipBtn;
    public Object repopupSoundTip;
    public Object rewardNum;
    public Object retryNum;
    public int value;
    public Object callback;
    public Object trialIntent;
    public Object alternateTitle;
    public Object firstButtonText;
    public Object secondButtonText;
    public Object createSequence() {
        return null;
    }

    public int validSeconds;
    public long rewardSeconds;
    public boolean showAlternateTitle;
    public int rewardCount;
    public boolean useSecondTitle;
}
