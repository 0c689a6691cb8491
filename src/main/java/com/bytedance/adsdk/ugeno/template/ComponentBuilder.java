package com.bytedance.adsdk.ugeno.template;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.BaseView;
import com.bytedance.adsdk.ugeno.container.ViewContainer;

/**
 * Builds a fresh component tree from a template node: a container for a node with children, a
 * plain component for a leaf; each component keeps its node, key and attributes and has its view
 * created, children attached to their container.
 */
public class ComponentBuilder {
    public Context context;
    public BaseView rootComponent;

    public ComponentBuilder(Context context) {
        this.context = context;
    }

    /** Null for a null node. */
    public BaseView build(Template.Node node) {
        return build(node, null);
    }

    public BaseView build(Template.Node node, ViewContainer parent) {
        if (node == null) {
            return null;
        }
        BaseView component = node.children.isEmpty() ? new BaseView<View>(context, parent) : new ViewContainer<>(context, parent);
        component.template = node;
        component.key = node.key;
        component.attributes = node.attributes;
        component.view = component.createView();
        if (component instanceof ViewContainer) {
            ViewContainer container = (ViewContainer) component;
            for (Template.Node child : node.children) {
                container.addChild(build(child, container));
            }
        }
        return component;
    }

    public void setRootComponent(BaseView rootComponent) {
        this.rootComponent = rootComponent;
    }
}
