/*
 * Holds a parsed discount breakdown: title, nine-column detail rows, summary and whole-book offer.
 */
package app.message;

public class ChapterDetail implements java.io.Serializable {
    /** 折扣信息标题 */
    public String title;
    /** 折扣信息数组 */
    public String[][] details;
    /** 总结 */
    public ChapterInfo.SumUp sumUp;
    /** 全本优惠 */
    public ChapterInfo.SaveAll saveAll;

}
