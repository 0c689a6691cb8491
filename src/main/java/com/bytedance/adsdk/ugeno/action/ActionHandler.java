/*
 * Binds a declarative action to a BaseView and reports it through a DataCallback2 listener.
 * ActionFactory.create parses the action JSON into ActionData. It builds a CustomAction when the
 * config name is "custom", and otherwise asks ItemRegistry for a creator matching the config type.
 * It then calls setView, setData and load in that order. load copies styles, type and name out of
 * the config, and subclasses read those fields in handle before passing the view, type and payload
 * to listener.onDataReady.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.container.BaseView;
import com.lanmelor.ActionCreator;
import com.lanmelor.ActionData;
import com.lanmelor.DataCallback2;
import com.lanmelor.ItemRegistry;

import java.util.Map;

import org.json.JSONObject;

public abstract class ActionHandler {
    public BaseView view;
    public Context context;
    public ActionData data;
    public String type;
    public String name;
    public Map<String, String> styles;
    public ActionData.Config config;
    public DataCallback2 listener;

    public void setView(BaseView baseView) {
        this.view = baseView;
    }

    /**
     * Must run after setData. When the config is null it returns before styles, type and name are
     * set, so they keep their earlier values.
     */
    public void load() {
        this.config = this.data.getConfig();
        ActionData actionData = this.data;
        if (actionData == null) {
            return;
        }
        ActionData.Config loadedConfig = actionData.getConfig();
        this.config = loadedConfig;
        if (loadedConfig == null) {
            return;
        }
        this.styles = loadedConfig.getStyles();
        this.type = this.config.getType();
        this.name = this.config.getName();
    }

    public ActionHandler(Context context) {
        this.context = context;
    }

    /**
     * Each subclass decides what args holds; the touch actions expect a MotionEvent as the first
     * argument.
     */
    public abstract boolean handle(Object... args);

    public void setData(ActionData actionData) {
        this.data = actionData;
    }

    public void setListener(DataCallback2 dataCallback2) {
        this.listener = dataCallback2;
    }

    public String getType() {
        return this.type;
    }

    public static class ActionFactory {
        /**
         * Returns null when the view or action JSON is null, when parsing yields no data or
         * config, or when no creator is registered for the type. The listener is not set here, so
         * the caller sets it afterwards with setListener.
         */
        public static ActionHandler create(Context context, BaseView baseView, JSONObject actionJson, JSONObject extraJson) {
            if (baseView == null || actionJson == null) {
                return null;
            }
            ActionData actionData = ActionData.parse(actionJson, extraJson);
            if (actionData == null) {
                return null;
            }
            ActionData.Config actionConfig = actionData.getConfig();
            if (actionConfig == null) {
                return null;
            }
            if (TextUtils.equals(actionConfig.getName(), "custom")) {
                ActionHandler customAction = new CustomAction(context);
                customAction.setView(baseView);
                customAction.setData(actionData);
                customAction.load();
                return customAction;
            }
            ActionCreator itemInfo = ItemRegistry.find(actionConfig.getType());
            if (itemInfo == null) {
                return null;
            }
            ActionHandler action = itemInfo.createAction(context);
            action.setView(baseView);
            action.setData(actionData);
            action.load();
            return action;
        }
    }
}
