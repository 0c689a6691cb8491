/*
 * Holds one chapter's fields and turns them into a JSON string, nesting each TextItem's JSON in a
 * content array and the RequestParams context's JSON under context; the constructor builds that
 * context from this object.
 */
package com.lanmelor;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterData implements ReadRequest {
    public String id;
    public String category;
    public String title;
    public int index;
    public List<TextItem> content;
    public RequestParams context;
    /** The chapter's own title (title holds the book's). */
    public String chapterTitle;

    public ChapterData() {
        this.context = new RequestParams(this);
    }

    /**
     * Returns null after printing the stack trace if any put or nested toJson throws, including
     * when context has been set to null; a null content list gives an empty array.
     */
    public String toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("id", this.id);
            result.put("category", this.category);
            result.put("title", this.title);
            result.put("index", this.index);
            List<TextItem> contents = this.content;
            JSONArray array = new JSONArray();
            if (contents != null) {
                for (int i = 0; i < contents.size(); i++) {
                    array.put(contents.get(i).toJson());
                }
            }
            result.put("content", array);
            result.put("context", this.context.toJson());
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the context from this object if it was set to null.
     */
    public RequestParams getContext() {
        if (context == null) {
            context = new RequestParams(this);
        }
        return context;
    }
}
