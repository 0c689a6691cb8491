/*
 * Sends one comment request for a novel and turns the reply into an ItemList. The task serves as
 * its own parser. buildParams packs groupId, subType and any optional fields that are set into one
 * JSON string under the form key "data". parseResponse reads only the first object of the parsed
 * data list. It returns an empty list for post requests, a single-ID list for likes, and for other
 * subtypes a list of comments plus a total. Optional fields must be assigned before the request is
 * built.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.message.CommentItem;

/**
 * 小说评论任务
 * <p>构建评论请求参数，并按评论子类型解析响应数据</p>
 * 
 */
public class NovelCommentTask extends NetworkTask<ItemList> implements ApiRequest {

    /** 评论相关请求路径 */
    private static final String DATA_COMMENT = "comment";
    /** 请求时可附带来源动作的子类型 */
    private static final int COMMENT_SUBTYPE_SYNC_TO_SERVER = 0;
    /** 响应仅含评论ID的子类型 */
    private static final int COMMENT_SUBTYPE_LIKE = 1;
    /** 无需解析响应数据的子类型 */
    private static final int COMMENT_SUBTYPE_POST_COMMENT = 4;

    /** 小说ID */
    public final long groupId;
    /** 评论子类型 */
    public final int subType;
    /** 用户名 */
    public String uname;
    /** 评论数量 */
    public Integer count;
    /** 页码 */
    public Integer pageNum;
    /** 评论内容 */
    public String content;
    /** 评论ID */
    public String commentId;
    /** 排序方式 */
    public String sort;
    /** 来源动作 */
    public String fromAction;

    /**
     * 构造评论任务
     * 
     * @param groupId 小说ID
     * @param subType 评论子类型
     */
    public NovelCommentTask(long groupId, int subType) {
        // Every comment subtype goes to the same "comment" path, and subType inside the body tells
        // them apart.
        super(DATA_COMMENT, DialogIds.apiConfig);
        this.groupId = groupId;
        this.subType = subType;
    }

    /**
     * 获取响应解析器
     * 
     * @return 响应解析器
     */
    @Override
    public ApiRequest<ItemList> createParser() {
        // Parsing uses the same object, so parseResponse can read subType from the fields set at
        // construction.
        return this;
    }

    /**
     * 解析HTTP响应
     * 根据不同的子类型解析不同格式的响应数据
     * 
     * @param response HTTP响应
     * @param data 请求数据上下文
     * @return 评论列表
     */
    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo data) {
        ItemList itemList = null;

        // A null result means either input was missing or there was nothing to read. Callers must
        // tell this apart from an empty list.
        if (response == null || data == null) {
            return itemList;
        }

        // A post request gets an empty list without touching data, even when the data list is
        // empty.
        if (subType == COMMENT_SUBTYPE_POST_COMMENT) {
            return new ItemList();
        }
        
        List<JSONObject> jsonList = data.dataList;
        // A null or empty data list skips both branches and returns null.
        if (jsonList != null && jsonList.size() > 0) {
            if (this.subType == COMMENT_SUBTYPE_LIKE) {
                // 仅返回评论ID
                JSONObject json = jsonList.get(0);
                if (json == null) {
                    return itemList;
                }
                try {
                    // getString throws if "commentid" is missing. That happens before itemList is
                    // assigned, so the catch leaves the result null rather than an empty list.
                    String commentId = json.getString("commentid");
                    itemList = new ItemList();
                    CommentItem commentItem = new CommentItem();
                    commentItem.setCommentId(commentId);
                    List<CommentItem> items = new ArrayList<CommentItem>();
                    items.add(commentItem);
                    itemList.setItems(items);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // 评论列表：返回完整的评论数据
                JSONObject json = jsonList.get(0);
                if (json == null) {
                    return itemList;
                }
                itemList = new ItemList();

                JSONArray recArray = json.optJSONArray("rec");
                // A missing "totalnum" gives 0. The total comes from the server and can differ
                // from the number of items parsed.
                int total = json.optInt("totalnum", 0);
                List<CommentItem> items = new ArrayList<CommentItem>();
                
                if (recArray != null && recArray.length() > 0) {
                    int size = recArray.length();
                    for (int i = 0; i < size; i++) {
                        // optJSONObject returns null for an element that is not an object, so that
                        // element is skipped.
                        JSONObject commentJson = recArray.optJSONObject(i);
                        CommentItem commentItem = null;
                        if (commentJson != null) {
                            // All five fields are required. If any is missing, for example
                            // "up_count", the exception leaves commentItem null and only that
                            // record is dropped. Three records with one bad gives two items.
                            try {
                                commentItem = new CommentItem(
                                        commentJson.getString("uname"), 
                                        commentJson.getString("content"),
                                        commentJson.getInt("up_count"), 
                                        commentJson.getString("commentid"),
                                        commentJson.getString("create_time")
                                );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (commentItem != null) {
                            items.add(commentItem);
                        }
                    }
                }
                // The list is set even when empty, so a reply with no "rec" array yields an
                // ItemList with zero items.
                itemList.setItems(items);
                itemList.total = total;
            }
        }
        
        return itemList;
    }

    /**
     * 构建请求参数
     * 根据不同的子类型构建不同的请求参数
     * 
     * @return 请求参数列表
     */
    @Override
    public List<KeyValuePair<?>> buildParams() {
        // Capacity 1 fits the single "data" pair that is always added.
        List<KeyValuePair<?>> pairs = new ArrayList<KeyValuePair<?>>(1);
        JSONObject jsonObject = new JSONObject();
        
        try {
            // gid and subType are always sent. The other keys are added only when their field is
            // set.
            jsonObject.put("gid", groupId);
            jsonObject.put("subType", subType);
            
            // uname, commentid and sort are skipped when null or empty. count, pagenum and content
            // are skipped only when null, so an empty content string is still sent.
            if (!TextUtils.isEmpty(uname)) {
                jsonObject.put("uname", uname);
            }
            if (count != null) {
                jsonObject.put("count", count);
            }
            if (pageNum != null) {
                jsonObject.put("pagenum", pageNum);
            }
            if (content != null) {
                jsonObject.put("content", content);
            }
            if (!TextUtils.isEmpty(commentId)) {
                jsonObject.put("commentid", commentId);
            }
            if (!TextUtils.isEmpty(sort)) {
                jsonObject.put("sort", sort);
            }
            // fromaction is sent only for subtype 0. It is dropped for other subtypes even if it
            // is set.
            if (this.subType == COMMENT_SUBTYPE_SYNC_TO_SERVER && this.fromAction != null) {
                jsonObject.put("fromaction", this.fromAction);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (DEBUG) {
            SqlBuilder.debugLog(jsonObject, 
                    SqlBuilder.buildMessage("post data: "), "NovelCommentTask");
        }
        
        String data = jsonObject.toString();
        // For example, groupId 42, subType 1 and commentId "c9" produce one pair, "data", whose
        // JSON holds gid 42, subType 1 and commentid "c9".
        pairs.add(new KeyValuePair<>("data", data));
        return pairs;
    }
}
