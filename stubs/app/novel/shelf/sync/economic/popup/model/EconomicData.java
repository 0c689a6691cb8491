package app.novel.shelf.sync.economic.popup.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class EconomicData implements java.io.Serializable {
    public CharSequence content;
    public String title;
    public Object isVip;
    public boolean isCleanY;
    public Object btnText;
    public Object count;
    public Object vipCmd;
    public Object coverUrl0;
    public Object coverUrl1;
    public Object coverUrl2;
    public boolean expired;
}
