/*
 * Static helpers for a reader module, grouped in one abstract class. The resource getters look up
 * a "_n" night variant by name when night mode is on, and getTintedDrawable and getDrawableByName
 * build on them. parseAdItem turns ad JSON into an AdData; buildAdResult, using buildAdEntry and
 * extractStrings, reshapes that AdData into an AdData2 and clears a message on the caller's first
 * config for vertical video styles. getFilePathFromUri maps content and document URIs to file
 * paths through queryDataColumn, and copies content into a temp folder with isInsideDir and
 * copyStream when no path is stored. The only shared state is the two static strings that
 * resolveManufacturer writes.
 */
package com.lanmelor;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.view.activity.NovelLightBrowserActivity;
import com.example.novelaarmerge.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.novel.sdk.message.model.MessageInfo;
import app.ad.model2.ReaderManager;
import app.novel.bookshelf.BookshelfTimeStore;
import app.novel.bookshelf.NovelBookShelfManager;
import app.ad.model.AdDetail;
import app.ad.model.AdResponse;
import app.ad.model.EncourageInfo;
import novel.sdk.business.download.app.info.bean.AppInfo2;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.novel.sdk.ui.widget.toast.ToastPosition;
import app.common.ui.helper.ActivityTracker;

/**
 * Abstract with only static members, so it is not instantiated directly; every helper reads the
 * application context from AppEnvironment instead of taking one.
 */
public abstract class ColorResolver {
    /**
     * Written only by resolveManufacturer: Build.DISPLAY when that string holds the fixed marker,
     * otherwise "unknown". It is null until that method runs.
     */
    public static String displayName;
    /**
     * Written only by resolveManufacturer: the fixed marker, or the upper-cased
     * Build.MANUFACTURER. It is null until that method runs.
     */
    public static String manufacturer;

    /**
     * Returns the color for a resource id, preferring a night variant in night mode. Id 0 returns
     * 0 with no lookup. For another id, the full resource name is passed with "_n" to
     * StringUtils3.appendSuffix, and the result is looked up as a color in the app package. When
     * that lookup finds nothing, the original id is kept. getDrawableById and
     * getColorStateListById repeat this pattern with their own resource types.
     */
    public static int getColorById(int color) {
        if (color == 0) {
            return 0;
        }
        Context context = AppEnvironment.getContext();
        Resources resources = context.getResources();
        if (ThemeUtils2.isNightMode()) {
            // getResourceName throws Resources.NotFoundException for an id that does not exist, so
            // an invalid non-zero id fails here in night mode, before any color is read.
            int idInNightMode = resources.getIdentifier(
                    StringUtils3.appendSuffix(resources.getResourceName(color), "_n"),
                    "color",
                    context.getPackageName());
            // getIdentifier returns 0 when no resource has the derived name; the day color is then
            // used, so a missing night variant needs no extra handling.
            if (idInNightMode != 0) {
                color = idInNightMode;
            }
        }
        if (resources != null) {
            return resources.getColor(color);
        }
        return 0;
    }

    /**
     * Reshapes a parsed AdData into an AdData2 of compose type, first entry, second entry and slot
     * config. A null adData or adGroup gives null. The first config becomes the first entry
     * through buildAdEntry. A second config becomes the second entry only when composeType is
     * non-empty. Otherwise, it becomes a slot config only when the first config's first item has
     * noAds == 1 and the first config carries a message.
     */
    public static AdData2 buildAdResult(AdData adData, String scene, String source) {
        AdData2 result = null;
        if (adData != null) {
            ComposeAdResponse adGroup = adData.adGroup;
            if (adGroup != null) {
                String composeType = adGroup.composeType;
                List<AdConfig2> adConfigs = adGroup.adConfigs;
                AdConfig6 firstEntry;
                AdConfig6 secondEntry;
                AdSlotConfig slotConfig;
                if (adConfigs != null) {
                    MessageInfo messageInfo;
                    boolean noAds;
                    // A missing or null first config leaves the first entry, the message and noAds
                    // empty, but a second config is still examined below.
                    if (adConfigs.size() >= 1 && adConfigs.get(0) != null) {
                        AdConfig2 firstConfig = adConfigs.get(0);
                        firstEntry = buildAdEntry(firstConfig, adData.flags);
                        messageInfo = firstConfig.messageInfo;
                        List<MaterialBundle> bundles = firstConfig.adInfos;
                        MaterialBundle bundle;
                        List<AppUpdateInfo> items;
                        // Every link of the chain is checked, so noAds is true only when the first
                        // item of the first bundle of the first config exists and its noAds field
                        // equals 1.
                        noAds = bundles != null && bundles.size() > 0 && (bundle = bundles.get(0)) != null
                                && (items = bundle.items) != null && items.size() > 0
                                && items.get(0) != null && items.get(0).noAds == 1;
                    } else {
                        firstEntry = null;
                        messageInfo = null;
                        noAds = false;
                    }
                    if (adConfigs.size() >= 2) {
                        // A non-empty compose type means the second config is treated like the
                        // first, with the same flags.
                        if (!TextUtils.isEmpty(composeType)) {
                            secondEntry = buildAdEntry(adConfigs.get(1), adData.flags);
                            slotConfig = null;
                        } else {
                            AdConfig2 secondConfig = adConfigs.get(1);
                            secondEntry = null;
                            slotConfig = null;
                            // messageInfo is read from the first config here, before the vertical
                            // video check below can clear it, so the slot config keeps the
                            // message.
                            if (noAds && messageInfo != null && secondConfig != null) {
                                List<MaterialBundle> bundles = secondConfig.adInfos;
                                if (bundles != null && bundles.size() > 0) {
                                    MaterialBundle bundle = bundles.get(0);
                                    if (bundle != null) {
                                        List<AppUpdateInfo> items = bundle.items;
                                        if (items != null && items.size() > 0) {
                                            String extraValue = bundle.extraValue;
                                            AppUpdateInfo item = items.get(0);
                                            AdDetail detail;
                                            // Without an item or its content info, detail stays
                                            // null, but the slot config is still created with the
                                            // bundle's extra value and the message.
                                            if (item != null && item.contentInfo != null) {
                                                AdResponse.AdPayload payload = item.contentInfo;
                                                detail = new AdDetail();
                                                detail.duration = 2000;
                                                detail.source = source;
                                                detail.video = payload.video;
                                                detail.videoUrl = payload.video != null ? payload.video.url : null;
                                                AdResponse.AdCommon common = payload.common;
                                                if (common != null) {
                                                    detail.imageUrl = common.imageUrl;
                                                    detail.description = common.description;
                                                    detail.title = common.title;
                                                }
                                                EncourageInfo encourage = payload.encourage;
                                                if (encourage != null) {
                                                    detail.encourageText = encourage.text;
                                                    detail.encourageIcon = encourage.icon;
                                                }
                                                // The deep link starts empty and is replaced by the
                                                // item's deeplinkCmd, which may be null, only when
                                                // operate info exists.
                                                detail.deepLink = "";
                                                AdResponse.DownloadInfo operate = payload.operate;
                                                if (operate != null) {
                                                    detail.actionType = operate.type;
                                                    detail.buttonText = operate.desc;
                                                    detail.appName = operate.appInfo != null ? operate.appInfo.appName : null;
                                                    detail.deepLink = item.deeplinkCmd;
                                                }
                                                AppInfo2 appInfo = item.appInfo;
                                                if (appInfo != null) {
                                                    detail.appInfo = appInfo;
                                                }
                                                detail.extra = extraValue;
                                                detail.applyPayload(payload);
                                                detail.label = item.label;
                                            } else {
                                                detail = null;
                                            }
                                            // Created whenever the second config's first bundle
                                            // has at least one item, even with a null detail.
                                            slotConfig = new AdSlotConfig(extraValue, messageInfo, detail);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With fewer than two configs, the compose type is dropped. For example,
                        // one config with composeType "x" gives AdData2(null, firstEntry, null,
                        // null).
                        secondEntry = null;
                        composeType = null;
                        slotConfig = null;
                    }
                } else {
                    // A null config list keeps the compose type but leaves all three entries null.
                    secondEntry = null;
                    slotConfig = null;
                    firstEntry = null;
                }
                // This mutates the caller's AdData: for the two vertical video styles, the first
                // config's messageInfo is set to null, so later readers of adData no longer see
                // it.
                if (firstEntry != null) {
                    AppUpdateInfo adSlot = firstEntry.adSlot;
                    String type = adSlot != null ? adSlot.style : null;
                    if (!TextUtils.isEmpty(type)) {
                        // vertical video ads drop the message of the first config
                        if (("largeVideoVertical".equals(type) || "largeVideoDownloadVertical".equals(type))
                                && adConfigs != null && adConfigs.size() > 0 && adConfigs.get(0) != null) {
                            adConfigs.get(0).messageInfo = null;
                        }
                    }
                }
                result = new AdData2(composeType, firstEntry, secondEntry, slotConfig);
            }
        }
        return result;
    }

    /**
     * Compares the class name of the top tracked activity with one fixed class name. Any
     * exception, including a null top activity, is logged and reported as false.
     */
    public static boolean isFbReaderActive() {
        try {
            return "org.geometerplus.android.fbreader.FBReader"
                    .equals(ActivityTracker.getTopActivity().getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the stored voice list for one reader mode, or the built-in JSON array of four voice
     * entries when the preferences object is missing or the key is unset. A stored value is
     * returned as is, without parsing or checking.
     */
    public static String getEncodeTtsConfig() {
        String cachedConfig = "[\n    {\n        \"display_name\": \"精品男声\",\n        \"display_name_off\": \"精品男声\",\n        \"online_id\": 4003,\n        \"model_name\": \"yyjw\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_select_man\",\n            \"ubc_source_offline\": \"off_select_man\"\n        }\n    },\n    {\n        \"display_name\": \"甜美女声\",\n        \"display_name_off\": \"甜美女声\",\n        \"online_id\": 4100,\n        \"model_name\": \"gezi\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_sweet_woman\",\n            \"ubc_source_offline\": \"off_sweet_woman\"\n        }\n    },\n    {\n        \"display_name\": \"标准男声\",\n        \"display_name_off\": \"标准男声\",\n        \"online_id\": 4121,\n        \"model_name\": \"junhao\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_standard_man\",\n            \"ubc_source_offline\": \"off_standard_man\"\n        }\n    },\n    {\n        \"display_name\": \"标准女声\",\n        \"display_name_off\": \"标准女声\",\n        \"online_id\": 4118,\n        \"model_name\": \"duxiaolu\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_standard_woman\",\n            \"ubc_source_offline\": \"off_standard_woman\"\n        }\n    }\n]";
        // getPrefs(...).preferences may be null, and then the default text is returned.
        SharedPreferences preferences = SharedPrefs.getPrefs("NOVEL_SP_TTS").preferences;
        if (preferences != null) {
            cachedConfig = preferences.getString("key_encode_reader_tts_config", cachedConfig);
        }

        return cachedConfig;
    }

    /**
     * Builds Flags from a switch object whose members are keyed "1_1", "2_1", "2_2" and "3_3". A
     * null input gives null. A missing or non-object member leaves its field at the Flags default.
     * Each flag is true only for the exact lowercase string "on".
     */
    public static Flags parseSwitchConfig(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            Flags result = new Flags();
            if (json.optJSONObject("1_1") != null) {
                JSONObject switchJson = json.optJSONObject("1_1");
                result.enabled = "on".equals(switchJson.optString("switch"));
                // test_time is multiplied by 1000, so 3 gives mode 3000; a missing or non-numeric
                // value reads as 0 and gives 0.
                result.mode = switchJson.optInt("test_time") * 1000;
            }

            if (json.optJSONObject("2_1") != null) {
                result.checked = "on".equals(json.optJSONObject("2_1").optString("switch"));
            }

            if (json.optJSONObject("2_2") != null) {
                result.hidden = "on".equals(json.optJSONObject("2_2").optString("switch"));
            }

            if (json.optJSONObject("3_3") != null) {
                result.dirty = "on".equals(json.optJSONObject("3_3").optString("switch"));
            }

            return result;
        }
    }

    /**
     * Same lookup as getEncodeTtsConfig, but under its own preference key. The default differs
     * only in the third entry: online_id 6121, different ext source tags and "use_multi_split": 1.
     */
    public static String getLegalTtsConfig() {
        String cachedConfig = "[\n    {\n        \"display_name\": \"精品男声\",\n        \"display_name_off\": \"精品男声\",\n        \"online_id\": 4003,\n        \"model_name\": \"yyjw\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_select_man\",\n            \"ubc_source_offline\": \"off_select_man\"\n        }\n    },\n    {\n        \"display_name\": \"甜美女声\",\n        \"display_name_off\": \"甜美女声\",\n        \"online_id\": 4100,\n        \"model_name\": \"gezi\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_sweet_woman\",\n            \"ubc_source_offline\": \"off_sweet_woman\"\n        }\n    },\n    {\n        \"display_name\": \"情感男声\",\n        \"display_name_off\": \"标准男声\",\n        \"online_id\": 6121,\n        \"model_name\": \"junhao\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_qinggan_man\",\n            \"ubc_source_offline\": \"off_qinggan_man\",\n            \"use_multi_split\": 1\n        }\n    },\n    {\n        \"display_name\": \"标准女声\",\n        \"display_name_off\": \"标准女声\",\n        \"online_id\": 4118,\n        \"model_name\": \"duxiaolu\",\n        \"ext\": {\n            \"ubc_source_online\": \"on_standard_woman\",\n            \"ubc_source_offline\": \"off_standard_woman\"\n        }\n    }\n]";
        SharedPreferences preferences = SharedPrefs.getPrefs("NOVEL_SP_TTS").preferences;
        if (preferences != null) {
            cachedConfig = preferences.getString("key_legal_reader_tts_config", cachedConfig);
        }

        return cachedConfig;
    }

    /**
     * Null or empty text shows nothing. The position is set before show() so the toast appears in
     * the middle.
     */
    public static void showMiddleToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        } else {
            ToastHelper toast = ToastHelper.make(AppEnvironment.getContext(), text);
            toast.position = ToastPosition.MIDDLE;
            toast.show();
        }
    }

    /**
     * Drawable counterpart of getColorById. It tries a "_n" drawable in night mode, and id 0 gives
     * null.
     */
    public static Drawable getDrawableById(int id) {
        if (id == 0) {
            return null;
        } else {
            Context context = AppEnvironment.getContext();
            Resources resources = context.getResources();
            if (ThemeUtils2.isNightMode()) {
                int idInNightMode = resources.getIdentifier(
                        StringUtils3.appendSuffix(resources.getResourceName(id), "_n"),
                        "drawable",
                        context.getPackageName());
                if (idInNightMode != 0) {
                    id = idInNightMode;
                }
            }

            if (resources != null) {
                return resources.getDrawable(id);
            }

            return null;
        }
    }

    /**
     * Changes the given drawable in place and returns the same object. In night mode, it sets the
     * filter from CursorUtils.createGrayscaleFilter. Otherwise, it clears any color filter, so
     * calling again after a theme switch undoes an earlier filter. Null is returned unchanged.
     */
    public static Drawable applyNightFilter(Drawable drawable) {
        if (ThemeUtils2.isNightMode()) {
            if (drawable != null) {
                drawable.setColorFilter(CursorUtils.createGrayscaleFilter());
                return drawable;
            } else {
                return drawable;
            }
        } else if (drawable != null) {
            drawable.clearColorFilter();
            return drawable;
        } else {
            return drawable;
        }
    }

    /**
     * Reads only the first element of "ad_info". The whole element is parsed into ItemDetail, and
     * its "info" member is parsed again into AdRawItem. A missing array, an empty array or a
     * non-object first element gives null.
     */
    public static AdData parseAdItem(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        } else {
            JSONArray adInfoArray = jsonObject.optJSONArray("ad_info");
            if (adInfoArray != null && adInfoArray.length() > 0) {
                JSONObject adJson = adInfoArray.optJSONObject(0);
                if (adJson != null) {
                    ItemDetail itemDetail;
                    // The raw ad under "info", read again on its own.
                    AdRawItem adInfo = null;
                    // One try covers both parses, so a failing "info" parse also nulls itemDetail,
                    // and the whole result becomes null.
                    try {
                        if (!TextUtils.isEmpty(adJson.toString())) {
                            itemDetail = new Gson2().fromJson(adJson.toString(), ItemDetail.class);
                            JSONObject infoJson = adJson.optJSONObject("info");
                            if (infoJson != null) {
                                adInfo = new Gson2().fromJson(infoJson.toString(), AdRawItem.class);
                            }
                        } else {
                            itemDetail = null;
                        }
                    } catch (Exception e) {
                        itemDetail = null;
                    }

                    if (itemDetail != null) {
                        boolean isAfdNon = itemDetail.isAfdNon();
                        AdData adData = new AdData();
                        // adType is 2 when ItemDetail reports isAfdNon, and 1 otherwise.
                        adData.adType = isAfdNon ? 2 : 1;
                        ComposeAdResponse composeResponse = null;
                        // Without "info", adGroup stays null, so buildAdResult returns null for
                        // this AdData even though valid is true.
                        if (adInfo != null) {
                            composeResponse = new ComposeAdResponse();
                            List<AdConfig2> adConfigs = new ArrayList<>();
                            composeResponse.adConfigs = adConfigs;

                            AdConfig2 config = null;
                            if (adInfo != null) {
                                config = new AdConfig2();
                                config.adInfos = new ArrayList<>();
                                config.adInfos.add(MaterialBundle.fromModel(adInfo));
                            }

                            // The group holds exactly one config whose single bundle comes from
                            // MaterialBundle.fromModel, so buildAdResult sees no second config.
                            adConfigs.add(config);
                        }

                        adData.adGroup = composeResponse;
                        adData.valid = true;
                        return adData;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Resolves a URI to a file path. A null activity or URI gives an empty string, while a failure
     * on the content path gives null. Document URIs from three known providers are mapped or
     * queried. Other document URIs, and URIs with a scheme other than content, return
     * uri.getPath().
     */
    @SuppressLint({"NewApi"})
    public static String getFilePathFromUri(Activity activity, Uri uri) {
        if (activity != null && uri != null) {
            boolean documentUri = DocumentsContract.isDocumentUri(activity, uri);
            String filePath = null;
            Uri contentUri = null;
            if (documentUri) {
                // External storage document ids look like "primary:Download/a.txt", which maps to
                // the external storage directory plus "/Download/a.txt". Other volume prefixes
                // fall through to uri.getPath().
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(parts[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + parts[1];
                    }
                } else {
                    if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        String documentId = DocumentsContract.getDocumentId(uri);
                        // The downloads document id is turned into a row id under
                        // public_downloads, and that row's _data column is read.
                        return queryDataColumn(activity,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        NovelUtility.parseLongSafe(documentId)), null, null);
                    }
                    // A media id such as "image:42" selects the images collection and queries
                    // _id=42. An unrecognised type leaves contentUri null for the query, which
                    // then yields null through queryDataColumn's exception handling.
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        String type = parts[0];
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        return queryDataColumn(activity, contentUri, "_id=?", new String[]{parts[1]});
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A provider that still exposes _data gives a direct path, and no copy is made.
                String dataPath = queryDataColumn(activity, uri, null, null);
                if (!TextUtils.isEmpty(dataPath)) {
                    return dataPath;
                }

                String path = uri.getPath();
                int lastIndexOf;
                String fileName;
                // 47 is the character code of '/', so fileName is the last path segment;
                // "/document/report.pdf" gives "report.pdf", and a path ending in '/' gives an
                // empty name and no copy.
                if (path != null && (lastIndexOf = path.lastIndexOf(47)) != -1) {
                    fileName = path.substring(lastIndexOf + 1);
                } else {
                    fileName = null;
                }

                if (!TextUtils.isEmpty(fileName)) {
                    String tempDir = null;
                    // getExternalFilesDir may return null; the resulting exception is logged, and
                    // tempDir stays null, so the copy is skipped and null is returned.
                    try {
                        tempDir = new StringBuilder()
                                .append(AppEnvironment.getContext().getExternalFilesDir("com.baidu.searchbox.novel")
                                        .getPath()).append(File.separator).append("temp").toString();
                        File dir = new File(tempDir);
                        if (!dir.exists() || !dir.isDirectory()) {
                            dir.mkdirs();
                        }
                    } catch (Exception e) {
                        LogUtil.error(e.toString());
                    }

                    if (!TextUtils.isEmpty(tempDir)) {
                        // copy the content into the temp folder so it can be opened by path
                        File file = new File(StringUtils3.joinPath(StringUtils3.removeTrailingSep(tempDir), File.separator, fileName));
                        // Names such as ".." resolve outside the temp folder, and such a name
                        // returns null before anything is opened or written.
                        if (!isInsideDir(new File(tempDir), file)) {
                            return null;
                        }
                        try {
                            // An existing file of the same name in the temp folder is overwritten.
                            // copyStream closes the FileOutputStream, and the input is closed
                            // again here.
                            InputStream input = activity.getContentResolver().openInputStream(uri);
                            if (input != null) {
                                try {
                                    copyStream(input, new FileOutputStream(file));
                                } finally {
                                    input.close();
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.error(e.toString());
                            return null;
                        }

                        filePath = file.getAbsolutePath();
                    }
                }
                // Null when the URI path has no usable file name, the temp folder could not be
                // determined or the copy failed.
                return filePath;
            }
            // Covers non-content schemes, such as file URIs, and document URIs from providers not
            // handled above.
            return uri.getPath();
        }

        return "";
    }

    /**
     * ColorStateList counterpart of getColorById. It looks up a "_n" color in night mode, and id 0
     * gives null.
     */
    public static ColorStateList getColorStateListById(int id) {
        if (id == 0) {
            return null;
        } else {
            Context context = AppEnvironment.getContext();
            Resources resources = context.getResources();
            if (ThemeUtils2.isNightMode()) {
                int idInNightMode = resources.getIdentifier(
                        StringUtils3.appendSuffix(resources.getResourceName(id), "_n"),
                        "color",
                        context.getPackageName());
                if (idInNightMode != 0) {
                    id = idInNightMode;
                }
            }

            if (resources != null) {
                return resources.getColorStateList(id);
            }

            return null;
        }
    }

    /**
     * Applies a shelf sync response in a fixed order. Server work runs only when a cuid is
     * present: a foreground call pulls books, and a background call uploads, deletes and checks
     * the deadline. Then, with or without a cuid, updated books missing from the download list are
     * added. Then the refresh time is saved, and finally each book is recorded when its tip has
     * not been shown.
     */
    public static void syncBookShelf(ShelfData shelfData, boolean isForeground) {
        if (shelfData == null) {
            return;
        }
        if (!TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
            if (isForeground) {
                if (shelfData.books != null && !shelfData.books.isEmpty()) {
                    NovelShelfSync.syncShelfFromServer(shelfData.books);
                }
            } else {
                NovelShelfSync.uploadShelfChanges(shelfData.books);
                if (shelfData.deletedIds != null && !shelfData.deletedIds.isEmpty()) {
                    NovelShelfSync.deleteChaptersByIds(shelfData.deletedIds);
                }

                int deadline = NovelShelfManager.getInstance().getShelfDeadline();
                int bookType = NovelUtility.parseIntSafe(shelfData.version);
                // The stored server timestamp is cleared only when a non-zero deadline differs
                // from the version number and no requests are active. For example, deadline 20
                // with version "21" clears it, and deadline 0 never does.
                if (deadline != 0 && deadline != bookType && !NovelShelfSync.hasActiveRequests()) {
                    NovelShelfUtils.reportComeFromEvent("novel", "show", "shelf", "tuodi", null, null, null);
                    SharedPrefs shelfPrefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF");
                    shelfPrefs.putString(NovelShelfUtils.getShelfServerTimeStampKey(), "");
                }
            }
        }

        if (shelfData.updatedBooks != null && shelfData.updatedBooks.size() > 0) {
            // The download list is read once before the loop, and an updated book counts as
            // present when any entry has the same gid.
            ArrayList<DownloadInfo> downloadList = SearchBoxDownloadDao.getInstance().getDownloadList();
            Iterator<DownloadInfo> downloadIterator = shelfData.updatedBooks.iterator();

            while (downloadIterator.hasNext()) {
                DownloadInfo download = downloadIterator.next();
                boolean found = false;
                if (downloadList.size() > 0) {
                    Iterator<DownloadInfo> listIterator = downloadList.iterator();

                    while (listIterator.hasNext()) {
                        DownloadInfo existing = listIterator.next();
                        if (existing.gid == download.gid) {
                            found = true;
                            break;
                        }
                    }
                }

                // A new list is made for each book, so addRecommendBooks runs once per updated
                // book, with one id for a new book and an empty list for one already downloaded.
                List<String> addedIds = new ArrayList<>();
                if (!found) {
                    ShelfManager.getInstance().refresh();
                    NovelShelfManager.getInstance().setRecommended(download.gid, true);
                    addedIds.add(String.valueOf(download.gid));
                    // shelfState is set on the incoming record before it is saved, so the saved
                    // copy carries state 1.
                    download.shelfState = 1;
                    // As ShelfSyncTask.refreshBook: only an online record can be saved to the shelf.
                    if (download instanceof OnlineBookInfo) {
                        NovelBookShelfManager.getInstance(AppEnvironment.getContext()).addDownload((OnlineBookInfo) download, false);
                    }
                    NovelSharedPrefHelper.syncBookTypes();
                }

                ShelfManager.getInstance().addRecommendBooks(addedIds);
            }
        }

        // Saved after the updated books are handled and before the per-book tip loop, whether or
        // not a cuid was present.
        BookshelfTimeStore.getInstance(AppEnvironment.getContext()).saveRefreshTime();

        for (int i = 0; shelfData.books != null && i < shelfData.books.size(); ++i) {
            long gid = shelfData.books.get(i).gid;
            if (shelfData.books != null) {
                DownloadInfo book = shelfData.books.get(i);

                try {
                    // The tip is kept per book and book type.
                    String bookTypeKey = gid + "_" + book.booktype;
                    // For gid 123 with booktype 2, the key is "123_2". Books with booktype 0 or
                    // below are skipped. An exception affects only its own book, so the loop
                    // continues.
                    if (!NewTipAlertStore.getInstance().isTipShown(bookTypeKey) && book.booktype > 0L) {
                        NovelShelfManager.getInstance().recordDownload(book);
                        book.synced = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Null or empty URLs are ignored, and a failure to start is logged instead of thrown.
     */
    public static void openInTracker(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        } else {
            try {
                ActivityTracker.startWithUrl(AppEnvironment.getContext(), url);
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }

        }
    }

    /**
     * Stored book data is one JSON object whose members are keyed by key. Null is returned when
     * nothing is stored, when the stored text is not valid JSON, when the key is missing, or when
     * Gson cannot map the value. optString returns a nested object's JSON text, so a member may be
     * an object or a string holding JSON.
     */
    public static BookData getBookData(String key) {
        SharedPreferences prefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_DATA").preferences;
        String bookDataJson = "";
        if (prefs != null)
            bookDataJson = prefs.getString("key_book_data", "");

        if (TextUtils.isEmpty(bookDataJson))
            return null;

        try {
            String bookJson = new JSONObject(bookDataJson).optString(key);
            BookData bookData = null;
            if (!TextUtils.isEmpty(bookJson))
                try {
                    bookData = new Gson2().fromJson(bookJson, BookData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            return bookData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Uses only the first item of the config's first bundle. A null config, missing bundles or an
     * empty item list gives null. A null first item still produces an AdConfig6, with null show
     * and click lists, because extractStrings returns null for a null array.
     */
    public static AdConfig6 buildAdEntry(AdConfig2 config, Flags flags) {
        if (config == null) {
            return null;
        }
        List<MaterialBundle> bundles = config.adInfos;
        if (bundles != null && bundles.size() > 0) {
            MaterialBundle bundle = bundles.get(0);
            if (bundle != null) {
                List<AppUpdateInfo> items = bundle.items;
                if (items != null && items.size() > 0) {
                    List<AppUpdateInfo> bundleItems = bundle.items;
                    return new AdConfig6(bundleItems.get(0), bundle.extraValue,
                            extractStrings("show_url", bundleItems.get(0) == null ? null : bundleItems.get(0).monitorUrls),
                            extractStrings("click_url", bundleItems.get(0) != null ? bundleItems.get(0).monitorUrls : null),
                            flags);
                }
            }
        }
        return null;
    }

    /**
     * In night mode, this gives the "_n" variant when one exists and also the filter from
     * applyNightFilter; in day mode, any filter is cleared.
     */
    public static Drawable getTintedDrawable(int id) {
        if (id == 0) {
            return null;
        } else {
            Drawable drawable = getDrawableById(id);
            return applyNightFilter(drawable);
        }
    }

    /**
     * Both drawables are loaded directly from resources, with no night variant lookup. If either
     * id fails to load, the exception is logged before setImageDrawable, so the view keeps its old
     * image. With cross-fade on, the first image fades out while the second fades in over
     * duration.
     */
    public static void crossFadeImage(ImageView imageView, int fromDrawable, int toDrawable, int duration) {
        if (imageView == null) {
            return;
        } else {
            try {
                TransitionDrawable transition = new TransitionDrawable(new Drawable[]{AppEnvironment.getContext().getResources().getDrawable(fromDrawable), AppEnvironment.getContext().getResources().getDrawable(toDrawable)});
                transition.setCrossFadeEnabled(true);
                imageView.setImageDrawable(transition);
                transition.startTransition(duration);
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }

        }
    }

    /**
     * Rewrites both static fields on each call and returns manufacturer. When Build.DISPLAY,
     * upper-cased, contains the fixed marker, displayName keeps the display string. Otherwise,
     * displayName becomes "unknown" and manufacturer is the upper-cased Build.MANUFACTURER.
     */
    public static String resolveManufacturer() {
        String display = Build.DISPLAY;
        displayName = display;
        if (display.toUpperCase().contains("FLYME")) {
            manufacturer = "FLYME";
        } else {
            displayName = "unknown";
            manufacturer = Build.MANUFACTURER.toUpperCase();
        }

        return manufacturer;
    }

    /**
     * Registration happens only when both arguments are non-null; pair it with
     * unregisterThemeListener on the same observer.
     */
    public static void registerThemeListener(Object observer, ThemeListener theme) {
        if (observer != null && theme != null) {
            StatisticsTracker.registerObserver(observer, theme);
        }
    }

    /**
     * Asks only for the _data column and reads the first row. A null cursor, no rows, a missing
     * column or any query exception gives null. The cursor is passed to closeQuietly in finally on
     * every path, even when it is null.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            LogUtil.error(e.toString());
        } finally {
            NovelShelfUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Collects one string per object element of the array and skips elements that are not objects.
     * An object without the key adds "", because optString defaults to empty. For example,
     * [{"show_url":"a"},{"x":1},5] gives ["a",""]. An empty key or a null array gives null.
     */
    public static List<String> extractStrings(String key, JSONArray jsonArray) {
        if (!TextUtils.isEmpty(key) && jsonArray != null) {
            List<String> values = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); ++i) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null)
                    values.add(item.optString(key));
            }

            return values;
        }

        return null;
    }
    /**
     * Opens the URL in the light browser with an adFlag JSON string and lp_org_type "ad". A null
     * or empty URL does nothing. org.json's put with a null value removes the key, so a null name,
     * icon or ext is left out of adFlag.
     */
    public static void openAdPage(String url, String name, String icon, String ext) {
        JSONObject adFlag;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String adFlagText = "";
        Intent intent;
        try {
            adFlag = new JSONObject();
            adFlag.put("name", name);
            adFlag.put("icon", icon);
            adFlag.put("ext", ext);
            adFlag.put("business", "novel");
            adFlagText = adFlag.toString();
        } catch (Exception e) {
            try {
                LogUtil.error(e.toString());
            } catch (Exception logError) {
                LogUtil.error(logError.toString());
                return;
            }
        }

        try {
            intent = new Intent();
            intent.setClass(AppEnvironment.getContext(), NovelLightBrowserActivity.class);
            intent.putExtra("bdsb_light_start_url", url);
            intent.putExtra("adFlag", adFlagText);
            intent.putExtra("lp_org_type", "ad");
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
            // context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NovelUtils3.startIntent(AppEnvironment.getContext(), intent);
        } catch (Exception e) {
            LogUtil.error(e.toString());

        }
    }

    public static void copyStream(InputStream source, OutputStream target) throws IOException {
        // Copies in 2048-byte chunks until read returns -1. A failure reaches the caller. Both
        // buffered wrappers are closed in finally, which also closes source and target.
        byte[] bytes = new byte[2048];
        BufferedInputStream inputStream = new BufferedInputStream(source, 2048);
        BufferedOutputStream outputStream = new BufferedOutputStream(target, 2048);
        try {
            while (true) {
                // read may return fewer than 2048 bytes, so only count bytes are written from the
                // buffer.
                int count = inputStream.read(bytes, 0, 2048);
                if (count == -1)
                    break;

                outputStream.write(bytes, 0, count);
            }

            outputStream.flush();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.getMessage();
            }

            try {
                inputStream.close();
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The base gets a
     * trailing separator, so a file in "/a/temp2" does not match the base "/a/temp", and the
     * folder itself does not count as inside. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            LogUtil.error(e.toString());
            return false;
        }
    }

    /**
     * Maps a fixed set of drawable names to resources through getDrawableById, so night variants
     * apply. An unknown name, a null name or an empty name gives null.
     */
    public static Drawable getDrawableByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        switch (name) {
            case "bdreader_chapter_toast_bgcolor":
                // The resource is cast to GradientDrawable so its fill can be set to the
                // theme-aware GC24 color; the cast fails if the resource loads as another drawable
                // type.
                GradientDrawable toastBackground = (GradientDrawable) getDrawableById(R.drawable.bdreader_chapter_toast_bgcolor);
                toastBackground.setColor(getColorById(R.color.GC24));
                return toastBackground;
            case "novel_voice_play_entrance_guide":
                return getDrawableById(R.drawable.novel_voice_play_entrance_guide);
            case "bdreader_actionbar_danmu_close":
                return getDrawableById(R.drawable.bdreader_actionbar_danmu_close);
            case "novel_tts_tone_background_night_unselect":
                return getDrawableById(R.drawable.novel_tts_tone_background_night_unselect);
            case "novel_chapter_sort_inverse":
                return getDrawableById(R.drawable.novel_chapter_sort_inverse);
            case "bdreader_menu_auto_paging_disable":
                return getDrawableById(R.drawable.bdreader_menu_auto_paging_disable);
            case "bdreader_bookmark_remove_top":
                return getDrawableById(R.drawable.bdreader_bookmark_remove_top);
            case "bdreader_bookmark_add_top":
                return getDrawableById(R.drawable.bdreader_bookmark_add_top);
            case "bdreader_actionbar_comment_icon":
                return getDrawableById(R.drawable.bdreader_actionbar_comment_icon);
            case "bdreader_chapter_list_group_item_indicator_expand":
                return getDrawableById(R.drawable.bdreader_chapter_list_group_item_indicator_expand);
            case "bdreader_switch_button_turn_off":
                return getDrawableById(R.drawable.bdreader_switch_button_turn_off);
            case "bdreader_chapter_list_group_item_indicator_normal":
                return getDrawableById(R.drawable.bdreader_chapter_list_group_item_indicator_normal);
            case "novel_chapter_sort_n":
                return getDrawableById(R.drawable.novel_chapter_sort_n);
            case "bdreader_menu_item_bgcolor_brown":
                return getDrawableById(R.drawable.bdreader_menu_item_bgcolor_brown);
            case "bdreader_menu_item_bgcolor_green":
                return getDrawableById(R.drawable.bdreader_menu_item_bgcolor_green);
            case "novel_chapter_sort_icon":
                return getDrawableById(R.drawable.novel_chapter_sort_icon);
            case "bdreader_seekbar_thumb":
                return getDrawableById(R.drawable.bdreader_seekbar_thumb);
            case "bdreader_menu_item_bgcolor_yellow":
                return getDrawableById(R.drawable.bdreader_menu_item_bgcolor_yellow);
            case "bdreader_menu_background":
                // Same recoloring as the toast background, using GC19.
                GradientDrawable menuBackground = (GradientDrawable)getDrawableById(R.drawable.bdreader_menu_background);
                menuBackground.setColor(getColorById(R.color.GC19));
                return menuBackground;
            case "novel_tts_tone_background":
                return getDrawableById(R.drawable.novel_tts_tone_background);
            case "bdreader_actionbar_detail":
                return getDrawableById(R.drawable.bdreader_actionbar_detail);
            case "novel_download_chapter_all_downloaded_icon":
                return getDrawableById(R.drawable.novel_download_chapter_all_downloaded_icon);
            case "bdreader_bookmark_add":
                return getDrawableById(R.drawable.bdreader_bookmark_add);
            case "bdreader_menu_item_bgcolor_default":
                return getDrawableById(R.drawable.bdreader_menu_item_bgcolor_default);
            case "novel_chapter_sort_inverse_icon":
                return getDrawableById(R.drawable.novel_chapter_sort_inverse_icon);
            case "bdreader_chapter_detail_skip_icon":
                return getDrawableById(R.drawable.bdreader_chapter_detail_skip_icon);
            case "novel_download_chapter_have_select_vip_chapter":
                return getDrawableById(R.drawable.novel_download_chapter_have_select_vip_chapter);
            case "bdreader_switch_button_turn_on":
                return getDrawableById(R.drawable.bdreader_switch_button_turn_on);
            case "bdreader_bookmark_add_null":
                return getDrawableById(R.drawable.bdreader_bookmark_add_null);
            case "bdreader_menu_item_bgcolor_gray":
                return getDrawableById(R.drawable.bdreader_menu_item_bgcolor_gray);
            case "bdreader_menu_item_bgcolor_pink":
                return getDrawableById(R.drawable.bdreader_menu_item_bgcolor_pink);
            case "novel_tts_tone_background_night_select":
                return getDrawableById(R.drawable.novel_tts_tone_background_night_select);
            case "bdreader_bookmark_remove":
                return getDrawableById(R.drawable.bdreader_bookmark_remove);
            case "bdreader_chapter_tab_indicator_bg":
                return getDrawableById(R.drawable.bdreader_chapter_tab_indicator_bg);
            case "bdreader_actionbar_danmu_open":
                return getDrawableById(R.drawable.bdreader_actionbar_danmu_open);
            default:
                return null;
        }
    }

    /**
     * Same launch as openAdPage, without adFlag or lp_org_type. A failure is logged instead of
     * thrown.
     */
    public static void openLightBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setClass(AppEnvironment.getContext(), NovelLightBrowserActivity.class);
            intent.putExtra("bdsb_light_start_url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NovelUtils3.startIntent(AppEnvironment.getContext(), intent);
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Returns a constant true, with no condition.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Runs "getprop <name>" as a process and returns the first line of its output. An IOException
     * is logged and gives null, and readLine gives null when the process prints nothing.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()));
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("Rom", "Unable to read prop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * A null observer is ignored; other values go to StatisticsTracker.unregisterObserver.
     */
    public static void unregisterThemeListener(Object obj) {
        if (obj == null) {
            return;
        }
        StatisticsTracker.unregisterObserver(obj);
    }

    /**
     * True only when the reader manager's turnDirection equals 2.
     */
    public static boolean isSpecialTurnMode() {
        return ReaderManager.getInstance(AppEnvironment.getContext()).turnDirection == 2;
    }

    /**
     * Alpha is animated with ObjectAnimator on the view's "alpha" property. The int arguments are
     * widened to float, so only whole values such as 0 and 1 can be passed.
     */
    public static void fadeView(View view, int fromAlpha, int toAlpha, int duration) {
        if (view != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{(float) fromAlpha, (float) toAlpha});
            animator.setDuration((long)duration);
            animator.start();
        }
    }

    /**
     * ArgbEvaluator interpolates alpha, red, green and blue separately between the two colors.
     * Each value goes to BackgroundColorListener, and the callback is attached as an animator
     * listener through AnimatorCallbackAdapter. Setup failures are logged, and the animation does
     * not start.
     */
    public static void animateBackgroundColor(View view, int fromColor, int toColor, int duration, DownloadBtnCallback callback) {
        if (view != null) {
            try {
                ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{Integer.valueOf(fromColor), Integer.valueOf(toColor)});
                animator.addUpdateListener(new BackgroundColorListener(view));
                animator.addListener(new AnimatorCallbackAdapter(callback));
                animator.setDuration((long)duration);
                animator.start();
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
        }
    }

    /**
     * Same color interpolation as animateBackgroundColor, with values handed to TextColorAnimator
     * and no end callback.
     */
    public static void animateTextColor(TextView textView, int fromColor, int toColor, int duration) {
        if (textView != null) {
            try {
                ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{Integer.valueOf(fromColor), Integer.valueOf(toColor)});
                animator.addUpdateListener(new TextColorAnimator(textView));
                animator.setDuration((long)duration);
                animator.start();
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
        }
    }

    /**
     * Accepts only an intent whose type is exactly "text/plain" and that carries a data URI. It
     * returns the file path for that URI, not the text. With no current activity,
     * getFilePathFromUri returns "".
     */
    public static String getSharedText(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getType()) && "text/plain".equals(intent.getType()) && intent.getData() != null) {
            try {
                return getFilePathFromUri(NovelShelfUtils.getCurrentActivity(), intent.getData());
            } catch (Exception e) {
                LogUtil.error(e.toString());
                return null;
            }
        } else {
            return null;
        }
    }

    /** Opens a scheme with the application context (ShelfToastTask's "added to shelf" toast). */
    public static void openScheme(String scheme) {
        NovelUtility.openScheme(AppEnvironment.getContext(), scheme);
    }
}
