/*
 * Handles binding elements during parsing. For each element that has a numeric key and an action
 * attribute, it records the key string in boundKeys and stores the action from config.createAction
 * under the key code.
 */
package com.lanmelor;

import java.util.Set;

public class KeyBindingHandler extends BaseBindingHandler {

    public final Set<String> boundKeys;
    public final BindingConfiguration config;

    public KeyBindingHandler(BindingConfiguration config, Set boundKeys){
        this.config = config;
        this.boundKeys = boundKeys;
    }

    @Override
    public boolean startElement(String tag, SimpleStringMap attributes) {

        if("binding".equals(tag)){
            String key = attributes.get("key");
            String actionType = attributes.get("action");
            if(key != null && actionType != null){
                try {

                    // A non-numeric key throws here before anything is added, so the element is
                    // skipped without partial state.
                    int keyCode = Integer.parseInt(key);

                    boundKeys.add(key);
                    config.actions.put(keyCode, config.createAction(keyCode, false, actionType));

                } catch (NumberFormatException ignored){}
            }
        }
        return false;
    }

    @Override
    public boolean ignoresEnd() {
        return true;
    }
}
