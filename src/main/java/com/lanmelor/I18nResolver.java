/*
 * Looks up a localized string under root's "i18n" object, first by section key and then by item
 * key, returning the supplied default whenever any level is missing or empty.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONObject;

public class I18nResolver implements JsonCallback {
   @Override
   public Object invoke(JSONObject root, Object[] args) {
      // args: item key, section key, default string
      if (args == null || args.length < 3) {
         // Too few arguments yield null, not the default.
         return null;
      } else {

         // A null default stays null rather than becoming the text "null".
         String defaultString = args[2] == null ? null : String.valueOf(args[2]);
         // String.valueOf turns a null key into the text "null", which is then used as an ordinary
         // key.
         String navKey = String.valueOf(args[1]);
         String itemKey = String.valueOf(args[0]);

         if (TextUtils.isEmpty(itemKey)) {
            return defaultString;
         }

         if (root == null) {
            return defaultString;
         }

         JSONObject i18n = root.optJSONObject("i18n");
         if (i18n == null) {
            return defaultString;
         }

         JSONObject section = i18n.optJSONObject(navKey);
         if (section == null) {
            return defaultString;
         }

         String result = section.optString(itemKey);
         // optString gives an empty string for a missing item, so missing and empty values both
         // fall back to the default.
         return TextUtils.isEmpty(result) ? defaultString : result;
      }
   }
}
