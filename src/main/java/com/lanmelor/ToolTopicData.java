package com.lanmelor;

/**
 * The "data" of a toolbar action: the topic it opens and what its input box shows.
 */
public class ToolTopicData {
    public String num;
    public String topicId;
    public String parentId;
    public String content;
    public String contentColor;
    public String imageUrl;
    public String inputContent;
    public String commentConf;
    public String source;
}
