/*
 * Builds the reader's menu bar for a book and handles its comment, login and reward actions. An
 * enum singleton holds a static application context that createMenu and the handlers all read, so
 * getInstance must be called before them. createMenu passes this manager to an IconActionHandler
 * and a ReaderMenuCallback, and the static dispatch methods forward to the instance handlers. Each
 * handler first checks the network and, when offline, shows an error toast instead of acting.
 */
package app.novel.bookshelf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelCommentActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelWebCommentActivity;
import com.baidu.searchbox.discovery.novel.NovelInputUserNameActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.reader.view.ReaderMenu;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.DialogBuilder;
import com.lanmelor.IconActionHandler;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelStatsLogger;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils3;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ReaderMenuCallback;
import com.lanmelor.SharedPrefs;
import com.lanmelor.TimedText2;
import com.lanmelor.TitleItem;
import app.ad.model2.BookInfo;
import app.common.ui.helper.ActivityTracker;

/**
 * 阅读菜单管理器
 *
 * @Title app.novel.bookshelf.ReaderMenuManager
 */
public enum ReaderMenuManager {

    /**
     * 实例对象
     */
    sInstance;

    /**
     * 是否开启debug打印日志
     */
    public static final boolean debugEnabled = AppEnvironment.isDebug;

    /**
     * 上下文对象
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Only the first call stores a context, and it keeps the application context rather than the
     * given one, so a passed Activity is not held. Later calls ignore their argument and return
     * the same enum constant.
     */
    @SuppressLint("StaticFieldLeak")
    public static ReaderMenuManager getInstance(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return sInstance;
    }

    /**
     * 创建阅读器菜单
     *
     * @param simpleBookInfo 书籍信息对象
     * @return ReaderMenu
     */
    public ReaderMenu createMenu(BookInfo simpleBookInfo) {
        //创建阅读器菜单栏
        ReaderMenu menu = new ReaderMenu(appContext);
        // A book with status 4 gets a bare menu: no comment item, no icon handler and no callback
        // are attached.
        if (simpleBookInfo.status != 4) {
            //创建本地阅读器点击item
            DialogBuilder item = menu.addMenuItem(
                    4,
                    R.string.novel_comment,
                    R.drawable.bdreader_actionbar_comment_icon_day,
                    R.drawable.bdreader_actionbar_comment_icon_night);

            // addMenuItem returns a DialogBuilder, and the tieba comment title can be set only
            // when it is a TitleItem.
            if (item instanceof TitleItem) {
                //获取贴吧的评论图标
                String tiebaCommentTitle = appContext.getResources().getString(R.string.novel_tieba_comment);
                //文件标题和评论数量
                ((TitleItem)item).setTitle(tiebaCommentTitle);
            }

            // The unread comment text is empty unless a cached count exists for this exact book.
            String unreadCommenttitle;
            //小说书架管理器
            NovelShelfManager novelShelfManager = NovelShelfManager.getInstance();
            if (novelShelfManager != null) {
                String unreadCurrentCommentNum = "";
                //用于未读评论数量的类
                TimedText2 timedText = novelShelfManager.commentInfo;
                //获取小说id
                long novelGid = NovelUtility.parseGid(simpleBookInfo.bookId);
                // The cached count applies only when its timestamp field equals this book's parsed
                // gid. For example, a count cached for gid 123 is ignored while gid 456 is open,
                // leaving the title empty.
                if (timedText != null && timedText.timestamp == novelGid) {
                    //未读评论数量
                    unreadCurrentCommentNum = timedText.text;
                }
                //未读评论标题
                unreadCommenttitle = unreadCurrentCommentNum;
            } else {
                // Without a shelf manager the title falls back to empty, the same as a gid
                // mismatch.
                unreadCommenttitle = "";
            }
            //设置评论标题处理
            menu.setIconActionHandler(new IconActionHandler(this,unreadCommenttitle));
            //添加一个回调
            ReaderMenuCallback callback = new ReaderMenuCallback(this);
            // Both the icon handler and this callback receive the manager itself as their
            // constructor argument.
            menu.setMenuCallback(callback);
        }

        return menu;
    }

    /**
     * 处理评论onclick回调函数
     *
     * @param item   评论点击item
     * @param context 上下文对象
     * @param simpleBookInfo 书籍信息对象
     */
    public final void handleCommentClick(DialogBuilder item, Context context, BookInfo simpleBookInfo) {
        // The click is logged before the network check, so it is counted even when offline.
        NovelStatsLogger.logCommentClick();
        //如果网络没有连接
        if (!NovelShelfUtils.isNetworkConnected(appContext)) {
            String msg = appContext.getResources().getString(R.string.novel_net_error);
            //以吐司形式显示内容
            NovelUtils4.showToast(msg);
            return;
        }

        //如果获取贴吧的评论id是4
        if (item.titleResId == 4
                && item instanceof TitleItem) {
            //类型强转，或者说向下转型
            TitleItem title = (TitleItem)item;
            // Only an item with titleResId 4 that is a TitleItem reaches this branch, and it opens
            // the web comment page at the item's URL. A context that is not an Activity drops the
            // click silently.
            if (context instanceof Activity) {
                Activity activity = (Activity)context;
                Intent intent = new Intent();
                //设置类目标
                intent.setClass(context, DiscoveryNovelWebCommentActivity.class);
                //放入链接到intent
                intent.putExtra("bdsb_light_start_url", title.getUrl());
                // The target URL is logged only in debug builds.
                if (debugEnabled) {
                    String url = title.getUrl();
                    String targeturuString = "menu jump h5 comment url: " + url ;
                    Log.d("ReaderMenuManger",targeturuString );
                }
                //启动活动
                NovelUtils3.startActivitySafely(activity,intent);
            }
        } else if(context instanceof Activity){
            // Any other item, including a titleResId 4 item that is not a TitleItem, takes the
            // native comment flow, and the saved user name decides the destination.
            Activity activity = (Activity)context;
            //偏好设置
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            //获取小说用户名
            String novelUsername = defaultSharedPreferences.getString("key_novel_user_name", null);
            Intent intent = new Intent();
            try {
                //书籍id
                long novelGid = NovelUtility.parseGid(simpleBookInfo.bookId);
                // A missing or empty user name leads to the name entry screen with key_from 1;
                // otherwise the reader goes straight to posting. Both intents carry the book's
                // gid.
                if (TextUtils.isEmpty(novelUsername)) {
                    //到录入用户名的活动
                    intent.setClass(context, NovelInputUserNameActivity.class);
                    intent.putExtra("gid", novelGid);
                    intent.putExtra("key_from", 1);
                } else {
                    //去发表评论的活动
                    intent.setClass(context, DiscoveryNovelCommentActivity.class);
                    intent.putExtra("gid", novelGid);
                }
                //启动活动
                NovelUtils3.startActivitySafely(activity,intent);
            } catch (Exception e) {
                // An exception thrown while parsing the gid or starting the activity is printed
                // and swallowed, so the click then has no visible effect.
                e.printStackTrace();
            }
        }

    }

    /**
     * 处理登录事件
     *
     * @param context        上下文对象
     * @param simpleBookInfo 书籍信息对象
     */
    public final void handleLogin(Context context, BookInfo simpleBookInfo) {
        //如果网络没有连接
        if (!NovelShelfUtils.isNetworkConnected(appContext)) {
            String msg = appContext.getResources().getString(R.string.novel_net_error);
            //以吐司形式显示信息
            NovelUtils4.showToast(msg);
            return;
        }

        // This is reached only when online; the offline path returns after the toast.
        NovelUtility.openLogin(context);
    }

    /**
     * 处理打赏点击
     *
     * @param rewardActionReaderBtn 打赏动作的按钮
     */
    public final void handleRewardAction(String rewardActionReaderBtn) {
        //如果网络没有连接
        if (!NovelShelfUtils.isNetworkConnected(appContext)) {
            String msg = appContext.getResources().getString(R.string.novel_net_error);
            //这个活动作为吐司显示
            NovelUtils4.showToast(msg);
            // Because of this early return, the reward URL is opened and key_reward_enter_action
            // is set to true only when online and the action string is non-empty.
            return;
        }

        //如果打赏的按钮动作不为空
        if (!TextUtils.isEmpty(rewardActionReaderBtn)) {
            //处理打赏动作
            NovelUtils4.openUrl(rewardActionReaderBtn);
            //书币奖励enter事件，存储键值为true的boolean值
            SharedPrefs.getInstance("NOVEL_SP_READER").putBoolean("key_reward_enter_action", true);
        }

    }

    /**
     * 转发到实例方法 handleLogin
     */
    public static void dispatchLogin(ReaderMenuManager manager, Context context, BookInfo simpleBookInfo) {
        // Forwards unchanged with no check of its own, so a null manager throws
        // NullPointerException.
        manager.handleLogin(context, simpleBookInfo);
    }

    /**
     * 转发到实例方法 handleCommentClick
     */
    public static void dispatchCommentClick(ReaderMenuManager manager, DialogBuilder item, Context context,
            BookInfo simpleBookInfo) {
        manager.handleCommentClick(item, context, simpleBookInfo);
    }

    /**
     * 转发到实例方法 handleRewardAction
     */
    public static void dispatchRewardAction(ReaderMenuManager manager, String rewardActionReaderBtn) {
        manager.handleRewardAction(rewardActionReaderBtn);
    }

    /**
     * 启动引导活动
     *
     * @param context 上下文对象
     */
    public static void startGuideActivity(Context context) {
        // Uses the passed context directly rather than appContext, so it does not depend on
        // getInstance having run. The extra guide_type disallow_offline is handed to the guide
        // activity.
        Intent intent = new Intent(context, NovelFloatGuideActivity.class);
        intent.putExtra("guide_type", "disallow_offline");
        //非Activity上下文启动需要新任务
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示离线引导
     *
     * @param count 字符串
     */
    public void showOfflineGuide(String count) {
        // Uses the same network check as the handlers: offline shows the error toast, and online
        // only calls ActivityTracker.getInstance.
        if (!NovelShelfUtils.isNetworkConnected(appContext)) {
            String msg = appContext.getResources().getString(R.string.novel_net_error);
            NovelUtils4.showToast(msg);
        } else {
            ActivityTracker.getInstance();
        }
    }
}
