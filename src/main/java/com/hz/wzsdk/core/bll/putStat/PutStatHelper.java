/*
 * Tracks ad download records and sends usage statistics for apps and games to a remote stats
 * service. Callers register a PutStatInfo when a download starts. Download-fail and
 * download-success reports look that record up by ad id, and an install success removes it by
 * package name. The record's type decides which path is used: type 0 goes through
 * reportStat/reportAppStat, type 1 through reportGameStat, and type 2 through postGameStat. Each
 * path wraps one stat in a GsonStatsBean, turns it into a Map via a JSON round trip, and posts it
 * on an AppExecutors thread. The singleton also keeps the last entry locations, and the getters
 * fill in a default when a location is still 0.
 */
package com.hz.wzsdk.core.bll.putStat;

import android.text.TextUtils;
import android.util.Log;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.stat.AppPutStat;
import com.hz.wzsdk.core.entity.stat.GamePutStatOpt;
import com.hz.wzsdk.core.entity.stat.GameStats;
import com.hz.wzsdk.core.entity.stat.GsonStatsBean;
import com.hz.wzsdk.core.entity.stat.PutStatOpt;
import com.lanmelor.WzApi;
import com.lanmelor.AppExecutors;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.HzLogger;
import com.lanmelor.Task2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 上报统计信息及相关逻辑Helper类
 */
public class PutStatHelper {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a reference
     * to a half-constructed helper.
     */
    public static volatile PutStatHelper instance;

    /**
     * A value of 0 means "not set"; getSourceLocation replaces it with a default.
     */
    public int sourceLocation;

    public int lastLocation;

    public int packageLocation;

    /**
     * Holds download records that have started and not yet been installed, keyed in practice by
     * adId; addStat and recordDownloadStart both refuse a second record for the same adId.
     */
    public List<PutStatInfo> pendingStats = new ArrayList<>();

    /**
     * The first null check avoids taking the lock once the instance exists, and the second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static PutStatHelper getInstance() {
        if (instance == null) {
            synchronized (PutStatHelper.class) {
                if (instance == null) {
                    instance = new PutStatHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Null records and records whose adId is already pending are silently dropped, so the first
     * record for an ad wins.
     */
    public void addStat(PutStatInfo putStatInfo) {
        if (putStatInfo != null && !hasInfo(putStatInfo.adId)) {
            pendingStats.add(putStatInfo);
        }
    }

    /**
     * Unlike addStat, this also sends a download-start stat before storing the record. A duplicate
     * adId returns before reporting, so a repeated start is neither counted nor stored twice. A
     * type outside 0-2 sends nothing but is still stored.
     */
    public void recordDownloadStart(PutStatInfo info) {
        //首先检查是否已经存在创建有效的下载记录集
        if (hasInfo(info.adId)) {
            return;
        }
        if (info.type == 0) {
            reportStat(info.adId, PutStatOpt.START_DOWNLOAD.index, info.location);
        } else if (info.type == 1) {
            reportGameStat(info.adId, GamePutStatOpt.DOWNLOAD_START.ordinal(), info.location);
        } else if (info.type == 2) {
            postGameStat(info.adId, GamePutStatOpt.DOWNLOAD_START.ordinal(), info.location);
        }

        pendingStats.add(info);
    }

    /**
     * Linear scan that returns the first record with this adId, or null; the lookup used by the
     * download fail and success reports.
     */
    public final PutStatInfo findInfo(int appId) {
        PutStatInfo info;
        for (int i = 0; i < pendingStats.size(); i++) {
            info = pendingStats.get(i);
            if (info.adId == appId) {
                return info;
            }
        }

        return null;
    }

    /**
     * Removes every pending record with a matching package name but sends INSTALL_SUCCESS only
     * once, for the first match. That report always goes through reportStat, whatever the record's
     * type. TextUtils.equals treats two nulls as equal, so a null packageName matches records that
     * have no package name.
     */
    public void recordInstallSuccess(String packageName) {
        PutStatInfo info;
        Iterator<PutStatInfo> iterator = pendingStats.iterator();
        boolean isFirst = true;
        while (iterator.hasNext()) {
            info = iterator.next();
            if (TextUtils.equals(info.packageName, packageName)) {
                if (isFirst) {
                    reportStat(info.adId, PutStatOpt.INSTALL_SUCCESS.index, info.location);
                    isFirst = false;
                }
                // Removal goes through the iterator so the list can shrink during the loop without
                // a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * Same scan as findInfo, reduced to a yes/no.
     */
    public final boolean hasInfo(int appId) {
        PutStatInfo info;
        for (int i = 0; i < pendingStats.size(); i++) {
            info = pendingStats.get(i);
            if (info.adId == appId) {
                return true;
            }
        }

        return false;
    }

    /**
     * 上报进入详情
     */
    public void reportEnter(int type, int adId, int loc) {
        // App entries use the PutStatOpt index as the opt code, while games use the GamePutStatOpt
        // ordinal. Any type other than 0, 1 or 2 reports nothing.
        if (type == 0) {
            reportStat(adId, PutStatOpt.ENTER_DETAIL.index, loc);
        } else if (type == 1) {
            reportGameStat(adId, GamePutStatOpt.ENTER.ordinal(), loc);
        } else if (type == 2) {
            postGameStat(adId, GamePutStatOpt.ENTER.ordinal(), loc);
        }
    }

    //记录来源位置并上报应用进入详情
    public void reportAppEnterWithSource(int adId, int loc) {
        // Stored before reporting so a later getSourceLocation returns this entry point instead of
        // the default.
        sourceLocation = loc;
        reportEnter(0, adId, loc);
    }

    public final void reportAppEnter(int adId, int loc) {
        reportEnter(0, adId, loc);
    }

    public void reportEnterFromString(String adId, int loc) {
        try {
            // Set before parsing, so lastLocation is updated even when adId is not a number and
            // the report is skipped.
            lastLocation = loc;
            // Integer.parseInt throws on null or non-numeric text; the catch below logs the raw
            // adId instead of crashing the caller.
            reportEnter(1, Integer.parseInt(adId), loc);
        } catch (Exception e) {
            Log.e("JChan", "数据异常，adid:" + adId);
            e.printStackTrace();
        }
    }

    /**
     * Type-2 game path. The stats map is built on the caller's thread and only the HTTP call runs
     * on the executor. It carries no error message and posts to reportGameStats, unlike
     * reportGameStatWithError, which uses reportXadPut.
     */
    public void postGameStat(int adId, int optId, int loc) {
        GameStats gameStats = new GameStats();
        gameStats.setOpt(String.valueOf(optId));
        gameStats.setAdId(String.valueOf(adId));
        gameStats.setLoc(String.valueOf(loc));

        List<GameStats> gameStatsList = new ArrayList<>();
        gameStatsList.add(gameStats);
        GsonStatsBean<GameStats> statsBean = new GsonStatsBean<>();
        statsBean.setStats(gameStatsList);
        // Serializing to JSON and back gives a plain Map that RequestBodyFactory.buildHaesParams
        // can take. The result has one stats list holding a single entry with opt, adId and loc as
        // strings.
        final Map<String, Object> stats = GsonUtils.fromJson(GsonUtils.toJson(statsBean), Map.class);
        HzLogger.error2("JChan", "stats " + GsonUtils.toJson(stats));


        AppExecutors.getInstance().executeTask(new Task2() {
            @Override
            public void work(Object... args) {
                // The empty CommonObserver subclass means the response and any failure are
                // ignored.
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).reportGameStats(
                        RequestBodyFactory.buildHaesParams(stats)), new CommonObserver() {
                });
            }
        });
    }


    public int getSourceLocation() {
        // 0 is treated as missing. The default, LOC_HOME_SELECTED_CHOICEREC.index (110101), is
        // written back into the field, so the error is logged only on the first call.
        if (sourceLocation == 0) {
            Log.e("JChan", "数据异常，没有传入从哪里界面跳转进来的。");
            sourceLocation = PutStatLocationEnumNew.LOC_HOME_SELECTED_CHOICEREC.index;
        }

        return sourceLocation;
    }

    public int getPackageLocation() {
        // Same fallback pattern, but the default is 1 rather than an enum index.
        if (packageLocation == 0) {
            Log.e("JChan", "数据异常，没有传入从哪里界面跳转进来的。");
            packageLocation = 1;
        }

        return packageLocation;
    }

    public int getLocation() {
        if (lastLocation == 0) {
            Log.e("JChan", "数据异常，没有传入从哪里界面跳转进来的。");
            lastLocation = 1;
        }

        return lastLocation;
    }

    /**
     * adId is used only in the error log; the assignment itself cannot throw.
     */
    public void setPackageLocation(String adId, int location) {
        try {
            packageLocation = location;
        } catch (Exception e) {
            Log.e("JChan", "数据异常，adid:" + adId);
            e.printStackTrace();
        }
    }

    //设置来源位置
    public void setSourceLocation(int site) {
        this.sourceLocation = site;
    }

    /**
     * Convenience form of reportAppStat with an empty error message.
     */
    public void reportStat(int adId, int optId, int loc) {
        String errorMsg = "";
        reportAppStat(adId, optId, loc, errorMsg);
    }

    /**
     * 应用埋点接口，上报应用信息
     */
    public void reportAppStat(final int adId, final int optId, final int loc, final String errorMsg) {

        //开启线程执行上报逻辑
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                List<AppPutStat> appPutStatList = new ArrayList<>();
                AppPutStat appStat = new AppPutStat();
                // Each call reports exactly one occurrence; repeated events become separate
                // requests, not a larger count.
                appStat.setCount(1);
                appStat.setLoc(String.valueOf(loc));
                appStat.setTargetAppId(String.valueOf(adId));
                appStat.setOpt(String.valueOf(optId));
                appStat.setErrorMsg(errorMsg);

                appPutStatList.add(appStat);

                GsonStatsBean<AppPutStat> statsBean = new GsonStatsBean<>();
                statsBean.setStats(appPutStatList);
                Map<String, Object> stats = GsonUtils.fromJson(GsonUtils.toJson(statsBean), Map.class);
                HzLogger.error2("wzPutStat", "stats " + GsonUtils.toJson(stats));
                // The success, failure and subscribe callbacks are all empty, so a failed report
                // is neither retried nor surfaced.
                executeRequest(getService(WzApi.class).reportPut(RequestBodyFactory.buildHaesParams(stats)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean result) {
                    }

                    @Override
                    public void onFail(String errorMsg) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
            }
        });
    }

    /**
     * Convenience form of reportGameStatWithError with an empty error message.
     */
    public void reportGameStat(int adId, int optId, int loc) {
        String errorMsg = "";
        reportGameStatWithError(adId, optId, loc, errorMsg);
    }

    /**
     * 游戏埋点，附带错误信息上报
     */
    public void reportGameStatWithError(final int adId, final int optId, final int loc, final String errorMsg) {
        // The game stat is built and sent entirely on the single IO executor.
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... args) {
                GameStats gameStats = new GameStats();
                gameStats.setOpt(String.valueOf(optId));
                gameStats.setAdId(String.valueOf(adId));
                gameStats.setLoc(String.valueOf(loc));
                gameStats.setErrorMsg(errorMsg);
                List<GameStats> gameStatsList = new ArrayList<>();
                gameStatsList.add(gameStats);
                GsonStatsBean<GameStats> statsBean = new GsonStatsBean<>();
                statsBean.setStats(gameStatsList);
                Map<String, Object> stats = GsonUtils.fromJson(GsonUtils.toJson(statsBean), Map.class);
                HzLogger.error2("JChan", "stats " + GsonUtils.toJson(stats));
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).reportXadPut(
                        RequestBodyFactory.buildHaesParams(stats)), new CommonObserver() {
                });
            }
        });
    }

    /**
     * Type-0 and type-1 records pass the error text along; type 2 drops it because postGameStat
     * has no error field. The record stays pending afterward, since only recordInstallSuccess
     * removes records.
     */
    public void reportDownloadFail(final int adId, String errorMsg) {
        PutStatInfo info = findInfo(adId);
        if (info == null) {
            return;
        }
        if (info.type == 0) {
            reportAppStat(info.adId, PutStatOpt.DOWNLOAD_FAIL.index, info.location, errorMsg);
        } else if (info.type == 1) {
            reportGameStatWithError(adId, GamePutStatOpt.DOWNLOAD_FAILED.ordinal(), info.location, errorMsg);
        } else if (info.type == 2) {
            postGameStat(adId, GamePutStatOpt.DOWNLOAD_FAILED.ordinal(), info.location);
        }

    }

    /**
     * Looks up the record so the stat uses the type and location stored at download start, not the
     * caller's context. An unknown adId reports nothing.
     */
    public void reportDownloadSuccess(int adId) {
        PutStatInfo info = findInfo(adId);
        if (info == null) {
            return;
        }
        if (info.type == 0) {
            reportStat(info.adId, PutStatOpt.DOWNLOAD_SUCCESS.index, info.location);
        } else if (info.type == 1) {
            reportGameStat(info.adId, GamePutStatOpt.DOWNLOADED.ordinal(), info.location);
        } else if (info.type == 2) {
            postGameStat(info.adId, GamePutStatOpt.DOWNLOADED.ordinal(), info.location);
        }

    }

    //用于调用Observable进行网络请求，在线程池中执行
    public <T> void executeRequest(final Observable<T> observable, final Observer observer) {
        // Defers subscription to the single IO executor, so the observer's callbacks follow
        // whatever threading HttpClient.execute applies.
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... args) {
                HttpClient.INSTANCE.execute(observable, observer);
            }
        });
    }

    /**
     * Thin pass-through to HttpClient so reportAppStat can obtain the API proxy.
     */
    public <T> T getService(Class<T> clazz) {
        return HttpClient.INSTANCE.getService(clazz);
    }

    /**
     * 枚举类
     */
    public enum PutStatTaskMenu {

        /**
         * index starts at 1, so each constant's index is its ordinal plus one; WZTASK_PLAYLIST has
         * ordinal 0 and index 1.
         */
        WZTASK_PLAYLIST(1, "任务-推荐试玩"),
        WZTASK_SEARCH(2, "任务-搜索"),
        WZTASK_CHANGETASK_VERIFICATION(3, "任务-校验换个任务"),
        WZTASK_MINE(4, "任务-我的接单"),
        WZTASK_CHANGETASK_GIVEUP(5, "任务-放弃换个任务"),
        WZTASK_COLLECTIONLIST(6, "手游-收藏列表"),
        WZTASK_TASKHALL(7, "任务-任务大厅"),
        WZTASK_ONE_MONTY(8, "任务-一元提现");

        /**
         * Numeric code for the task entry; loc is the human-readable label paired with it.
         */
        public int index;

        public String loc;

        PutStatTaskMenu(int index, String loc) {
            this.index = index;
            this.loc = loc;
        }
    }

    /**
     * 枚举类
     */
    public enum PutStatGameMenu {

        /**
         * Like PutStatTaskMenu, index here equals ordinal plus one.
         */
        WZGAME_SEARCH(1, "手游-搜索"),
        WZGAME_PLAYLIST(2, "手游-在玩列表"),
        WZGAME_GAMEHALL(3, "手游-手游大厅"),
        WZGAME_CHANGEGAME(4, "手游-校验换个游戏"),
        WZGAME_COLLECTIONLIST(5, "手游-收藏列表"),
        WZGAME_RANKINGLIST(6, "手游-排行榜"),
        WZGAME_ONEMONEY(7, "手游-一元提现");

        public int index;

        public String loc;

        PutStatGameMenu(int index, String loc) {
            this.index = index;
            this.loc = loc;
        }
    }

    /**
     * Entry-point codes used as the loc value of stats. The getters must read index, not
     * ordinal(): declaration order does not follow index order, e.g. LOC_EARN_DAILY_TASK_ONE_MONEY
     * (150105) is declared before LOC_EARN_ACHIEVED_TASK (150104).
     */
    public enum PutStatLocationEnumNew {
        LOC_HOME_SELECTED_CHOICEREC(110101, "首页-精选-精选推荐"),
        LOC_HOME_SELECTED_RECAPP(110102, "首页-精选-推荐应用"),
        LOC_HOME_SELECTED_RECGAME(110103, "首页-精选-推荐游戏"),
        LOC_HOME_SELECTED_SPECIALGO(110104, "首页-精选-专题进入"),
        LOC_HOME_SELECTED_PREVALENT(110105, "首页-精选-流行软件"),
        LOC_HOME_SELECTED_HOTGAME(110106, "首页-精选-火热好游"),
        LOC_HOME_SELECTED_GUESSYOULICK(110107, "首页-精选-猜你喜欢"),
        LOC_HOME_SELECTED_REVENUELIST(110108, "首页-精选-收益榜"),
        LOC_HOME_SELECTED_IPLAY(110109, "首页-精选-我在玩"),

        LOC_HOME_IPLAY_ALL(110201, "首页-我在玩-全部"),
        LOC_HOME_IPLAY_GAME(110202, "首页-我在玩-游戏"),
        LOC_HOME_IPLAY_APP(110203, "首页-我在玩-应用"),

        LOC_HOME_FIND_USERDYNAMIC(110301, "首页-发现-用户动态"),

        LOC_HOME_EARM_UP(110401, "首页-必赚-上"),
        LOC_HOME_EARM_DOWN(110402, "首页-必赚-下"),
        LOC_HOME_EARM_STRATEGY(110403, "首页-赚钱攻略"),

        LOC_PRODUCTLIB_APP_PROFIT(120101, "玩赚大厅-应用-收益"),
        LOC_PRODUCTLIB_APP_HOT(120102, "玩赚大厅-应用-热度"),
        LOC_PRODUCTLIB_APP_NEW(120103, "玩赚大厅-应用-新品"),

        LOC_PRODUCTLIB_GAME_PROFIT(120201, "玩赚大厅-游戏-收益"),
        LOC_PRODUCTLIB_GAME_HOT(120202, "玩赚大厅-游戏-热度"),
        LOC_PRODUCTLIB_GAME_NEW(120203, "玩赚大厅-游戏-新品"),

        LOC_CLOCKIN_GUESSYOULICK(180101, "打卡-猜你喜欢"),

        LOC_RANKINGLIST_REVENUELIST_ALL(130101, "排行榜-收益榜-全部"),
        LOC_RANKINGLIST_REVENUELIST_APP(130102, "排行榜-收益榜-应用"),
        LOC_RANKINGLIST_REVENUELIST_GAME(130103, "排行榜-收益榜-游戏"),

        LOC_RANKINGLIST_HOTLIST_ALL(130201, "排行榜-热度榜-全部"),
        LOC_RANKINGLIST_HOTLIST_APP(130202, "排行榜-热度榜-应用"),
        LOC_RANKINGLIST_HOTLIST_GAME(130203, "排行榜-热度榜-游戏"),

        LOC_RANKINGLIST_NEWLIST_ALL(130301, "排行榜-新品榜-全部"),
        LOC_RANKINGLIST_NEWLIST_APP(130302, "排行榜-新品榜-应用"),
        LOC_RANKINGLIST_NEWLIST_GAME(130303, "排行榜-新品榜-游戏"),

        LOC_EARN_OTHER_SIGN(150101, "去赚钱-其他签到"),
        LOC_EARN_SIGN_TASK(150102, "去赚钱-签到任务"),
        LOC_EARN_DAILY_TASK(150103, "去赚钱-每日任务"),
        LOC_EARN_DAILY_TASK_ONE_MONEY(150105, "去赚钱-每日任务-一元提现"),
        LOC_EARN_ACHIEVED_TASK(150104, "去赚钱-成就任务"),

        LOC_MINE_MYCOLLECT(140101, "我的-我的收藏"),

        LOC_SEARCH_SEARCHRESULT(160101, "搜索-搜索结果"),
        LOC_SEARCH_SEARCHHOT(160102, "搜索-搜索热词"),

        LOC_DETAILS_SIMILARPRODUCT(170101, "产品详情页-相似产品"),
        LOC_NEW_REDENVELOPES(190101, "新人活动"),
        LOC_LAUNCHER_ICON(200101, "桌面ICON长按进入产品详情页"),
        LOC_MAX_VIDEO_NUM_BTN(200102, "观看视频达到日限-试试新产品"),
        LOC_TOP_NOTICE_WINDOW(200103, "进入详情位置（顶部通知栏）"),
        ;

        public int index;

        public String loc;

        PutStatLocationEnumNew(int index, String loc) {
            this.index = index;
            this.loc = loc;
        }
    }

    /**
     * 待上报的下载记录
     */
    public static class PutStatInfo {

        //类型：0 应用，1、2 游戏
        public int type;

        //要上报的广告id
        public int adId;

        //用于匹配安装成功的包名
        public String packageName;

        //上报时对应的入口位置
        public int location;

        /**
         * The type value chooses the reporting path in recordDownloadStart, reportDownloadFail and
         * reportDownloadSuccess; the code only handles 0, 1 and 2.
         */
        public PutStatInfo(int type, int adId, String packageName, int location) {
            this.type = type;
            this.adId = adId;
            this.packageName = packageName;
            this.location = location;
        }
    }
}
