package com.lanmelor;

import android.text.TextUtils;

import com.hz.ad.sdk.stat.base.BaseAnalysisManager;
import com.hz.sdk.core.json.JSet;

import java.io.File;
import java.util.List;

/**
 * Ad Global statistics manager.
 */
public class AdGlobalStatManager extends BaseAnalysisManager {
    public static AdGlobalStatManager instance;

    public static AdGlobalStatManager getInstance() {
        synchronized (AdGlobalStatManager.class) {
            if (instance == null) {
                synchronized (AdGlobalStatManager.class) {
                    instance = new AdGlobalStatManager();
                }
            }
            return instance;
        }
    }

    /**
     * Records are dropped without error when null, when either key (the place and the node that
     * AdStatUtils.reportPlaceStat sets) is empty, or when the manager is disabled. Each accepted
     * record is appended to the log before any upload is considered.
     */
    public synchronized void addBizInfo(AdBizInfo adInfo) {
        if (null == adInfo || TextUtils.isEmpty(adInfo.placeId) || TextUtils.isEmpty(adInfo.actionType) || !this.enabled) {
            return;
        }
        final String json = JsonParser2.toJson(adInfo).toString();
        if (!TextUtils.isEmpty(json)) {
            appendLog(json);
            // Avoids scheduling another upload while one is running. Every exit path of the
            // background work clears the flag.
            if (!cleaning) {
                cleanUp();
            }
        }
    }

    @Override
    public int getCleanThreshold() {
        return 1;
    }

    @Override
    public File getLogFile() {
        return new File(StoragePaths.adBizDir(), "adGFStat.bat");
    }

    @Override
    public void cleanUp() {
        execute(new BackgroundWork() {
            @Override
            public void work(Object... args) {
                cleaning = true;
                if (!needsCleanUp()) {
                    cleaning = false;
                    return;
                }
                // An empty list ends the run without sending a request.
                List<String> dataList = readLogLines();
                if (dataList.isEmpty()) {
                    cleaning = false;
                    return;
                }
                int maxFillNum = dataList.size();
                // Stores the number of records loaded so the success callback can trim that many
                // lines from the log.
                lineCount = maxFillNum;
                JSet<AdBizInfo> sendSet = new JSet<>();
                for (String data : dataList) {
                    sendSet.add(JsonParser2.fromJson(data, AdBizInfo.class));
                }

                try {
                    AdFillStatRequest request = new AdFillStatRequest(sendSet);

                    request.request("YOUR_APP_KEY", new SuccessCallback() {
                        @Override
                        public void onSuccess(String content) {
                            HzLogger.debugDefault("[stat] ad global fill response, success: " + content);
                            // Only a successful response updates lastCleanTime and trims the sent
                            // lines. An exception while sending only logs the error and clears the
                            // flag.
                            lastCleanTime = System.currentTimeMillis();
                            trimLog(lineCount);
                            cleaning = false;
                        }
                    });
                } catch (Throwable e) {
                    HzLogger.errorThrowableDefault("[stat] ad global fill request node fail", e);
                    cleaning = false;
                }

            }
        });
    }

    @Override
    public File getTempLogFile() {
        return new File(StoragePaths.adBizDir(), "adGFStatStatTmp.bat");
    }
}
