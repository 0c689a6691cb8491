/*
 * Builds and parses the comment-list request for one book chapter and a set of pages. The
 * constructor writes the book id, the chapter id, the content kinds switched on in shared
 * preferences and the page index ranges into one JSON string. buildParams sends that string as the
 * single "data" parameter. Because createParser returns the request itself, parseResponse reads
 * the reply using the groupId, chapterId and pageList fields that the constructor set. Each parsed
 * CommentsResult is also stored in the shared BlurUtils.commentsResults map under its chapter id.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentsListRequest extends NetworkTask<CommentsResult> implements ApiRequest {

    public CommentsListRequest(String bookId, String chapterId, List<PageKey> pageList) {
        super("variouscommentslist", DialogIds.commentsListRequestId);
        // The JSON is built in a local so that, if any put throws, requestJson ends up null
        // instead of holding a partly written string; the error is only logged.
        String _requestJson = null;
        // The book id is kept as groupId, which is sent as gid and later checked in parseResponse.
        this.groupId = bookId;
        this.chapterId = chapterId;
        this.pageList = pageList;
        try {
            JSONObject requestObj = new JSONObject();
            requestObj.put("gid", groupId);
            requestObj.put("cid", chapterId);
            JSONObject needTypeObj = new JSONObject();
            // A missing preferences object counts as off, so the bulletscreen entry is added only
            // when KEY_DANMU_ONLINE is stored as true.
            SharedPreferences danmu = SharedPrefs.getInstance("NOVEL_SP_HUDONG").preferences;
            if (danmu != null ? danmu.getBoolean("KEY_DANMU_ONLINE", false) : false) {
                JSONObject danmuObj = new JSONObject();
                danmuObj.put("need", "1");
                needTypeObj.put("bulletscreen", danmuObj);
            }
            // This reads the same preferences file as above; with both flags off, needType is sent
            // as an empty object.
            SharedPreferences comment = SharedPrefs.getInstance("NOVEL_SP_HUDONG").preferences;
            if (comment != null ? comment.getBoolean("KEY_COMMENT_ONLINE", false) : false) {
                JSONObject commentObj = new JSONObject();
                commentObj.put("need", "1");
                needTypeObj.put("chaptercomment", commentObj);
            }
            requestObj.put("needType", needTypeObj);
            JSONObject posInfoObj = new JSONObject();
            // Each page becomes one pn/si/ei object, as built by buildPageIndexArray.
            JSONArray appPageIndex = buildPageIndexArray(pageList);
            posInfoObj.put("appPageIndex", appPageIndex);
            requestObj.put("posInfo", posInfoObj);
            _requestJson = requestObj.toString();
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        requestJson = _requestJson;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> result = new ArrayList<KeyValuePair<?>>(1);
        // The whole JSON request travels as one "data" value, which is null if the constructor
        // failed to build it.
        result.add(new KeyValuePair<String>("data", requestJson));
        return result;
    }

    @Override
    public ApiRequest<CommentsResult> createParser() {
        // The request parses its own reply, so parseResponse can use the ids and pages given to
        // the constructor.
        return this;
    }

    /**
     * Returns null for a null or empty list, and an empty array when every entry is null. Numbers
     * are written as strings: a key with bookId 3, startIndex 0 and endIndex 120 yields
     * {"pn":"3","si":"0","ei":"120"}.
     */
    public static JSONArray buildPageIndexArray(List<PageKey> pageKeys){
        if (pageKeys!=null && !pageKeys.isEmpty()){
            JSONArray result = new JSONArray();
            for (PageKey key : pageKeys){
                if (key==null){continue;}
                JSONObject pageIndex;
                try {
                    pageIndex = new JSONObject();
                    pageIndex.put("pn", key.bookId + "");
                    pageIndex.put("si", key.startIndex + "");
                    pageIndex.put("ei", key.endIndex + "");
                    result.put(pageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
        return null;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo requestInfo) {
        CommentsResult result = null;
        // Returns null unless both arguments are non-null and dataList holds at least one object;
        // only the first object is read.
        if (response!=null && requestInfo!= null){
            List<JSONObject> responseJsonObjS = requestInfo.dataList;
            if (responseJsonObjS!=null && responseJsonObjS.size()>0){
                String groupId = this.groupId;
                String chapterId = this.chapterId;
                List<PageKey> pageList = this.pageList;
                JSONObject obj = responseJsonObjS.get(0);
                // pageKeys is set even when the first object is null, so the caller still gets a
                // result naming the requested pages.
                result = new CommentsResult();
                result.pageKeys = pageList;
                if (obj!=null) {
                    JSONObject chapterCommentObj = null;
                    JSONObject variousCommentObj = null;
                    variousCommentObj = obj.optJSONObject("bulletScreen");
                    chapterCommentObj = obj.optJSONObject("chapterComment");
                    if (variousCommentObj!=null){
                        ServiceBundle sendData = null;
                        // Without both ids and at least one page, bulletScreen is set to null
                        // rather than left unset.
                        if (!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(chapterId) && pageList!=null && !pageList.isEmpty()){
                            InputButtonData data = new InputButtonData();
                            JSONArray inputBtnData = variousCommentObj.optJSONArray("inputBtnData");
                            if (inputBtnData!=null&&inputBtnData.length()>0){
                                for (int i=0;i<inputBtnData.length();i++){
                                    String btnName= inputBtnData.optString(i);
                                    // The list is created lazily, so buttons stays null when
                                    // inputBtnData is absent or empty.
                                    if (data.buttons==null){data.buttons=new ArrayList<String>();}
                                    data.buttons.add(btnName);
                                }
                            }
                            ConfigSection bsData = null;
                            JSONArray initDataList = null;
                            bsData=new ConfigSection();
                            initDataList=variousCommentObj.optJSONArray("initData");
                            if (initDataList!=null&&initDataList.length()>0){
                                for (int i=0;i<initDataList.length();i++){
                                    JSONObject commentObj = initDataList.optJSONObject(i);
                                    if (commentObj!=null){
                                        StyleSelector commentEentity=new StyleSelector();
                                        // Each non-null object in initData adds one entry in mode
                                        // 3.
                                        commentEentity.mode = 3;
                                        String message=commentObj.optString("text");
                                        int speed=commentObj.optInt("speed");
                                        if (bsData.items==null){bsData.items=new ArrayList<StyleSelector>();}
                                        bsData.items.add(commentEentity);
                                    }
                                }
                            }
                            ItemPage dzData = null;
                            JSONArray operateDataList = null;
                            dzData = new ItemPage();
                            operateDataList = variousCommentObj.optJSONArray("operateData");
                            if (operateDataList!=null && operateDataList.length()>0){
                                for (int i=0;i<operateDataList.length();i++){
                                    JSONObject dzObj = operateDataList.optJSONObject(i);
                                    if (dzObj!=null){
                                        // This is overwritten on each element, so count ends up as
                                        // the strategy of the last non-null operateData object.
                                        dzData.count = dzObj.optInt("strategy");
                                        StyleSelector commentEentity=new StyleSelector();
                                        // operateData entries use mode 4.
                                        commentEentity.mode = 4;
                                        String message = dzObj.optString("text");
                                        int speed = dzObj.optInt("speed");
                                        if (dzData.items==null){dzData.items=new ArrayList<StyleSelector>();}
                                        dzData.items.add(commentEentity);
                                    }
                                }
                            }
                            KeyedListBuilder dsData = null;
                            JSONObject userDataObj = null;
                            JSONArray dataList = null;
                            dsData = new KeyedListBuilder();
                            userDataObj = variousCommentObj.optJSONObject("userData");
                            if (userDataObj!=null){
                                for(PageKey pageKey : pageList){
                                    // userData is a map keyed by PageKey.toKey(); pages with a
                                    // null key, an empty key or no matching entry are skipped.
                                    if (pageKey==null||TextUtils.isEmpty(pageKey.toKey())){continue;}
                                    JSONObject pageObj = userDataObj.optJSONObject(pageKey.toKey());
                                    if (pageObj==null){continue;}
                                    dataList=  pageObj.optJSONArray("dataList");
                                    if (dataList!=null&&dataList.length()>0){
                                        for (int i=0;i<dataList.length();i++){
                                            JSONObject commentObj = dataList.optJSONObject(i);
                                            // Entries without text are dropped.
                                            if (commentObj==null||TextUtils.isEmpty(commentObj.optString("text"))){continue;}
                                            StyleSelector commentEentity=new StyleSelector();
                                            String message = commentObj.optString("text");
                                            int speed = commentObj.optInt("speed");
                                            String showType = commentObj.optString("showType");
                                            // Here the mode comes from showType through setMode,
                                            // instead of being fixed as in the other two lists.
                                            StyleSelector commentEentity2 = commentEentity.setMode(showType);
                                            boolean mine = "1".equals(commentObj.optString("self"));
                                            String tId = commentObj.optString("tId");
                                            String remarkId = commentObj.optString("rId");
                                            String time = commentObj.optString("time");
                                            String uid = commentObj.optString("uid");
                                            // Extras one to four end up holding tId, time, uid and
                                            // rId, in that order.
                                            StyleSelector commentEentity3 = commentEentity2.setExtraOne(tId).setExtraFour(remarkId).setExtraTwo(time).setExtraThree(uid);
                                            // Each entry is filed under the page it came from.
                                            dsData.addEntry(pageKey, commentEentity3, false);
                                        }
                                    }
                                }
                            }
                            // The button labels, the initData list, the operateData list and the
                            // per-page user entries are bundled as the four sections of one
                            // ServiceBundle.
                            sendData = new ServiceBundle();
                            sendData.primaryConfig=data;
                            sendData.configSection=bsData;
                            sendData.itemPage=dzData;
                            sendData.fourthConfig=dsData;
                        }
                        result.bulletScreen = sendData;
                    }
                    if (chapterCommentObj!=null){
                        ChapterComment sendData = null;
                        // The chapter comment summary needs both ids but not the page list;
                        // without them chapterComment is set to null.
                        if (!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(chapterId)){
                            sendData = new ChapterComment();
                            sendData.commentCount = chapterCommentObj.optInt("comment_count");
                            sendData.text = chapterCommentObj.optString("text");
                            sendData.listUrl = chapterCommentObj.optString("list_url");
                        }
                        result.chapterComment = sendData;
                    }
                }
                // Cache the parsed result per chapter
                if (BlurUtils.commentsResults == null) {
                    BlurUtils.commentsResults = new HashMap<>();
                }
                // One result is kept per chapter id, so a later reply for the same chapter
                // replaces the earlier one.
                BlurUtils.commentsResults.put(chapterId, result);
            }
        }
        return result;
    }

    /**
     * Set by the constructor and read back in parseResponse; groupId holds the book id.
     */
    public List<PageKey> pageList;
    public String requestJson;
    public String groupId, chapterId;

}
