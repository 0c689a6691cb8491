/*
 * Holds display data for a tag: text, day and night font colours, and day and night background
 * images.
 */
package app.message;

public class TagInfo implements java.io.Serializable {
    /** TAG文案描述 */
    public String text;
    /** TAG字体颜色 */
    public String fontColor;
    /** TAG字体颜色（夜间） */
    public String fontColorNight;
    /** TAG背景图 */
    public String image;
    /** TAG背景图（夜间） */
    public String imageNight;
}
