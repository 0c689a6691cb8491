package com.bytedance.adsdk.ugeno.template;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A ugeno template: a tree of nodes, each one component with its type, key, attributes and
 * children.
 */
public class Template {

    public static class Node {
        public String type;
        public String key;
        public JSONObject attributes = new JSONObject();
        public List<Node> children = new ArrayList<>();
    }
}
