/*
 * Turns a configuration JSON object into a list of RecommendInfo entries read from
 * novel.recommend.data. The shared frequencyChapter and eachShowNum values are copied into every
 * entry. A null input gives null. A non-null input gives a list, which may be empty or partly
 * filled when sections are missing or parsing fails.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐配置项
 */
public final class RecommendParser implements JsonParser {

    @Override
    public Object parse(JSONObject jsonObject) {
        // Stays null only when the input object is null.
        List<novel.reader.recommend.data.config.model.entity.RecommendInfo> recommendList = null;
        if (jsonObject != null) {
            try {
                // The list is created before any lookup, so a non-null input without a "novel" or
                // "recommend" section returns an empty list rather than null.
                recommendList = new ArrayList<>();
                JSONObject staywidgetData = jsonObject.optJSONObject("novel");
                if (staywidgetData != null) {
                    JSONObject recommendConfig = staywidgetData.optJSONObject("recommend");
                    if (recommendConfig != null) {
                        // Defaults apply when the keys are absent: a frequency of 3 chapters and 1
                        // item per showing.
                        int frequency = recommendConfig.optInt("frequencyChapter", 3);
                        int eachShowNum = recommendConfig.optInt("eachShowNum", 1);
                        JSONArray recommendArray = recommendConfig.optJSONArray("data");
                        JSONObject recommendJo;
                        if (recommendArray.length() > 0) {
                            int length = recommendArray.length();

                            for (int i = 0; i < length; ++i) {
                                // getJSONObject throws for an element that is not an object. The
                                // catch below then ends the loop and keeps the entries already
                                // added.
                                recommendJo = recommendArray.getJSONObject(i);
                                if (recommendJo != null) {
                                    novel.reader.recommend.data.config.model.entity.RecommendInfo recommendInfo = new novel.reader.recommend.data.config.model.entity.RecommendInfo();
                                    recommendInfo.frequency = frequency;
                                    recommendInfo.eachShowNum = eachShowNum;
                                    recommendJo.optString("gid", "");
                                    recommendInfo.bookId = recommendJo.optString("book_id", "");
                                    recommendInfo.title = recommendJo.optString("title", "");
                                    recommendInfo.author = recommendJo.optString("author", "");
                                    recommendJo.optString("status", "");
                                    recommendInfo.coverImage = recommendJo.optString("coverImage", "");
                                    recommendInfo.recommendWords = recommendJo.optString("recommendwords", "");
                                    recommendJo.optString("save_content", "");
                                    // The raw category string is converted by
                                    // CategoryUtils.parseCategory. An absent key passes an empty
                                    // string.
                                    recommendInfo.category = CategoryUtils.parseCategory(recommendJo.optString("category", ""));

                                    recommendList.add(recommendInfo);
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // The exception is only printed, and the list built so far is still returned.
                e.printStackTrace();
            }
        }

        return recommendList;
    }

}
