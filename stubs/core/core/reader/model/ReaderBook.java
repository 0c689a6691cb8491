package core.core.reader.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Stand-in for the reader engine's book (outside code no registry serves): the fields its callers
 * read, and parseFromJson over a JSON object whose keys are the field names. The reader's own book
 * info (app.ad.model2.BookInfo, which the reader manager's open hands over) is one.
 */
public class ReaderBook extends com.lanmelor.BaseBookInfo implements Serializable {
    public String bookId;
    public int bookType;
    public String extraJson;
    public String uid;
    public String vipControlFreeForm;
    public String reserveCount;
    public String maxChapterNum;
    public String controlBatch;

    /** Null for null or unparsable JSON. */
    public static ReaderBook parseFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            ReaderBook book = new ReaderBook();
            book.bookId = obj.optString("bookId", null);
            book.bookType = obj.optInt("bookType");
            book.extraJson = obj.optString("extraJson", null);
            book.uid = obj.optString("uid", null);
            book.vipControlFreeForm = obj.optString("vipControlFreeForm", null);
            book.reserveCount = obj.optString("reserveCount", null);
            book.maxChapterNum = obj.optString("maxChapterNum", null);
            book.controlBatch = obj.optString("controlBatch", null);
            book.sourceUrl = obj.optString("sourceUrl", null);
            return book;
        } catch (Exception e) {
            return null;
        }
    }
}
