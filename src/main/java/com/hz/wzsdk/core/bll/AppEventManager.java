/*
 * Serialises ad pop-ups so that only one is active at a time. The current AppStatus is the last
 * entry of an ordered status list: setNewStatus pushes a status, or for IDLE pops back to the
 * previous one, then tells every registered StatusObserver. The manager is itself an observer, so
 * each return to IDLE schedules a check five seconds later. That check takes the highest-priority
 * queued AppEvent and acts on it. Separately, string messages from the event bus start, pause and
 * reset a five-second interval counter that adds up how long the user has stayed on a page.
 */
package com.hz.wzsdk.core.bll;

import com.hz.lib.xutil.common.StringUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.lanmelor.EventBusHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.InnerAdManager;
import com.lanmelor.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告弹窗互斥
 */
public enum AppEventManager implements StatusObserver {
    INSTANCE;

    // 当前状态
    private AppStatus appStatus = AppStatus.IDLE;
    // 事件队列
    private LinkedList<AppEvent> appEvents = new LinkedList<>();
    // 切换到空闲状态后，下一个事件的延迟时间
    private final long NEXT_EVENT_TIME = 5 * 1000;
    // 页面停留时间
    private long stayTime = 0;

    /**
     * Status observers in registration order; nulls are skipped but duplicates are kept, so an
     * observer added twice is notified twice.
     */
    private List<StatusObserver> observers = new ArrayList<>();
    /**
     * Active non-IDLE statuses, oldest first; setNewStatus keeps the last entry equal to appStatus
     * whenever appStatus is not IDLE.
     */
    private List<AppStatus> statusList = new ArrayList<>();

    private RxTimerUtils mStayTimer;
    private static final String TAG = "puppy";


    /**
     * Registering with the bus makes onEventCallback receive posted objects; registering itself as
     * an observer is what makes changeToIdle run on every switch to IDLE.
     */
    AppEventManager() {
        // 注册eventBus
        EventBusHelper.getInstance().register(this);
        // 注册观察者
        registerStatusObserver(this);
        // 停留时间计时器
        mStayTimer = RxTimerUtils.get();
    }

    // 广告事件
    public enum AppEvent {
        /**
         * Declaration order is the priority: getLastEvent sorts by natural enum order, so
         * VIDEO_TIME_REWARD is taken before anything else and TIMER_SCENE_PACKET last.
         */
        VIDEO_TIME_REWARD,      // 短视频时长奖励弹窗
        VIDEO_COUNT_REWARD,     // 短视频次数奖励弹窗
        TIMER_AD,               // 定时广告弹窗
        PAGE_AD,                // 页面切换广告
        TOP_NOTICE,             // 顶部通知
        TIMER_SCENE_PACKET,     // 定时场景红包
    }

    // 当前状态
    public enum AppStatus {
        IDLE("空闲"),                              //空闲状态
        TIMER_AD("定时广告"),                       // 定时广告弹窗状态
        PAGE_AD("页面切换广告"),                     // 页面切换广告
        REWARD_VIDEO("激励视频广告"),                // 激励视频广告
        FULL_VIDEO("全屏广告"),                     // 全屏广告
        INTERSTITIAL_VIDEO("插屏广告"),             // 插屏广告
        TIMER_SCENE_PACKET("定时场景红包"),          // 定时场景红包
        ACTIVITY_GAME("小游戏活动"),                 // 小游戏活动
        VOICE_AD("语音红包"),                       //语音红包
        VIDEO_TIME_REWARD("短视频时长奖励弹窗"),      // 短视频时长奖励弹窗
        VIDEO_COUNT_REWARD("短视频次数奖励弹窗"),     // 短视频次数奖励弹窗
        REWARD_NOTICE("奖励告知弹窗"),                // 奖励告知弹窗
        SCENE_PACKET_RANDOM_AD("定时场景红包后广告"),  // 定时场景红包后广告
        DOWNLOADING("下载过渡页"),                   // 下载过渡页
        WANJIA_DIALOG("加入用户交流群弹框"),           // 加入用户交流群弹框
        TOP_NOTICE("顶部通知"),                      // 顶部通知
        COLLECT_LUCK("集福中");                      // 集福中

        AppStatus(String name) {
        }
    }

    // 获取下个事件
    public AppEvent getLastEvent() {
        // Sorting rearranges the queue in place, then poll removes and returns its head; e.g.
        // [PAGE_AD, VIDEO_COUNT_REWARD, TIMER_AD] becomes [VIDEO_COUNT_REWARD, TIMER_AD, PAGE_AD]
        // and VIDEO_COUNT_REWARD is returned. An empty queue yields null.
        if (hasEvent()) {
            HzLogger.error2(TAG, "广告弹窗互斥===>事件队列排序前---" + appEvents);
            // 优先级排序
            Collections.sort(appEvents);
            HzLogger.error2(TAG, "广告弹窗互斥===>事件队列排序后---" + appEvents);
            // 获取下个事件
            return appEvents.poll();
        }
        return null;
    }

    public boolean hasEvent(AppEvent appEvent) {
        if (appEvents != null && !appEvents.isEmpty()) {
            for (AppEvent event : appEvents) {
                if (appEvent.name().equals(event.name())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    final public void onEventCallback(Object object) {
        // Receives every object posted on the bus, on the main thread; only the three string
        // messages below act, and everything else is ignored.
        if (object instanceof String) {
            String text = (String) object;
            // 屏幕触摸
            if (StringUtils.equals(text, "activity_touch_window")) {
                HzLogger.error2(TAG, "屏幕触摸");
                // 触摸屏幕，重置计时器
                resetStayTimer();
            } // onresume
            else if (StringUtils.equals(text, "activity_resume")) {
                // 恢复计时器
                resumeStayTimer();
            } // onpause
            else if (StringUtils.equals(text, "activity_pause")) {
                // 暂停计时器
                pauseStayTimer();
            }
        }
    }

    // 暂停页面停留时间
    public void pauseStayTimer() {
        HzLogger.error2(TAG, "暂停页面停留时间");
        // Cancelling leaves stayTime as it is, so a later resume keeps adding onto the same total.
        if (mStayTimer != null) {
            mStayTimer.cancel();
        }
    }

    // 移除事件
    public void removeEvent(AppEvent appEvent) {
        if (appEvents != null && !appEvents.isEmpty()) {
            HzLogger.error2(TAG, "广告弹窗互斥===>删除事件---" + appEvent);
            // Removes every matching entry, not only the first, because addEvent allows
            // duplicates; removing through the iterator avoids a ConcurrentModificationException
            // while walking the list.
            ListIterator<AppEvent> listIterator = appEvents.listIterator(0);
            while (listIterator.hasNext()) {
                AppEvent event = listIterator.next();
                if (appEvent.name().equals(event.name())) {
                    listIterator.remove();
                }
            }
            HzLogger.error2(TAG, "广告弹窗互斥===>删除事件后列表---" + appEvents);
        }
    }

    // 重置页面停留时间
    public void resetStayTimer() {
        HzLogger.error2(TAG, "重置页面停留时间");
        // stayTime counts only whole 5 s ticks: after 12 s without a touch it reads 10000, and a
        // touch clears it back to 0 before a fresh interval starts.
        stayTime = 0;
        if (mStayTimer != null) {
            mStayTimer.cancel();
        }
        if (mStayTimer == null) {
            mStayTimer = RxTimerUtils.get();
        }
        // 启动计时任务
        mStayTimer.interval(5000, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                stayTime += 5000;    // 加几秒
                HzLogger.error2(TAG, "页面停留时间" + stayTime / 1000);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // 恢复页面停留时间
    public void resumeStayTimer() {
        HzLogger.error2(TAG, "恢复页面停留时间");
        // 启动计时任务
        if (mStayTimer != null) {
            // Starts a new interval without zeroing stayTime, continuing the count from where
            // pause left it.
            mStayTimer.interval(5000, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long number) {
                    stayTime += 5000;    // 加几秒
                    HzLogger.error2(TAG, "页面停留时间" + stayTime / 1000);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }


    // 设置当前状态
    public void setNewStatus(AppStatus newStatus) {
        HzLogger.error2(TAG, "广告弹窗互斥===>预期切换到新状态---" + newStatus);
        // Setting the status already in force does nothing and notifies no one; in particular,
        // IDLE while already IDLE pops nothing from the list.
        if (newStatus != appStatus) {
            if (newStatus != AppStatus.IDLE) {
                // 移除相同的状态
                // A status already in the list is moved to the top. With [A, B],
                // setting A then IDLE removes A and leaves B.
                statusList.remove(newStatus);
                statusList.add(newStatus);
                HzLogger.error2(TAG, "广告弹窗互斥===>状态列表---" + statusList);
                appStatus = newStatus;
            } else {
                // 移除最近状态
                int size = statusList.size();
                HzLogger.error2(TAG, "广告弹窗互斥===>状态列表---" + statusList);
                // Popping returns to the previous status: with [TIMER_AD, PAGE_AD] and status
                // PAGE_AD, IDLE removes PAGE_AD and the status becomes TIMER_AD, so observers get
                // changeToStatus(TIMER_AD), not changeToIdle.
                if (size > 1) {
                    statusList.remove(size - 1);
                    appStatus = statusList.get(statusList.size() - 1);
                } else if (size == 1) {
                    statusList.remove(0);
                    appStatus = AppStatus.IDLE;
                } else {
                    appStatus = AppStatus.IDLE;
                }
            }
            HzLogger.error2(TAG, "广告弹窗互斥===>实际切换到新状态---" + appStatus);
            // 更新状态
            if (!observers.isEmpty()) {
                // Observers hear once per real change, in registration order; this manager comes
                // first because its constructor registered it before any outside caller could.
                boolean isIdle = appStatus == AppStatus.IDLE;
                for (StatusObserver observer : observers) {
                    if (isIdle) {
                        observer.changeToIdle();
                    } else {
                        observer.changeToStatus(appStatus);
                    }
                }
            }
        }
    }

    // 广告切换到空闲状态后，一段时间后检查是否有新事件弹出
    @Override
    public void changeToIdle() {
        HzLogger.error2(TAG, "广告弹窗互斥===>切换到空闲状态");
        // Each switch to IDLE schedules its own one-shot timer from a fresh RxTimerUtils, so
        // several switches within 5 s lead to several checks, each taking at most one event.
        RxTimerUtils.get().timer(NEXT_EVENT_TIME, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                // Checked again when the timer fires, because events may have been drained or a
                // new status set during the 5 s wait.
                if (hasEvent() && isIdleStatus()) {
                    AppEvent appEvent = getLastEvent();    // 拿出一个事件
                    if (appEvent != null) {
                        switch (appEvent) {
                            case TIMER_AD:
                                HzLogger.error2(TAG, "广告弹窗互斥===>即将弹出定时广告");
                                // Status is already IDLE here, as checked above, so this call
                                // changes nothing and notifies no one; the timer ad is handed to
                                // InnerAdManager to restart.
                                AppEventManager.INSTANCE.setNewStatus(AppStatus.IDLE);  // 把状态暂设为空闲状态
                                InnerAdManager.getInstance().restartTimerAd();
                                break;
                            case PAGE_AD:
                                HzLogger.error2(TAG, "广告弹窗互斥===>即将弹出页面切换广告");
                                // Pushes PAGE_AD onto the status list and notifies observers with
                                // changeToStatus, so later idle checks skip dispatch until IDLE is
                                // set again.
                                AppEventManager.INSTANCE.setNewStatus(AppStatus.PAGE_AD);  // 把状态设为页面切换广告状态
                                break;
                            // For this and the remaining cases, getLastEvent has already taken the
                            // event off the queue, and only a log line is written.
                            case TIMER_SCENE_PACKET:
                                // 定时场景红包
                                HzLogger.error2(TAG, "广告弹窗互斥===>即将弹出定时场景红包");
                                break;
                            case TOP_NOTICE:
                                // 顶部通知
                                HzLogger.error2(TAG, "广告弹窗互斥===>即将弹出顶部通知栏");
                                break;
                            case VIDEO_TIME_REWARD:
                                // 短视频时长奖励弹窗
                                HzLogger.error2(TAG, "广告弹窗互斥===>即将弹出短视频时长奖励弹窗");
                                break;
                            case VIDEO_COUNT_REWARD:
                                // 短视频次数奖励弹窗
                                HzLogger.error2(TAG, "广告弹窗互斥===>即将弹出短视频次数奖励弹窗");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void changeToStatus(AppStatus status) {
    }

    // 添加事件
    public void addEvent(AppEvent appEvent) {
        // Duplicates are accepted; each copy is dispatched separately unless removeEvent clears
        // them.
        appEvents.add(appEvent);
    }

    // 是否有事件
    public boolean hasEvent() {
        return !appEvents.isEmpty();
    }

    // 获取当前状态
    public AppStatus getAppStatus() {
        return appStatus;
    }
    // 获取停留时间
    public long getStayTime() {
        return stayTime;
    }
    // 查询当前是否无广告弹窗
    public boolean isIdle() {
        // Stricter than isIdleStatus: it also needs an empty queue, so it is false while any event
        // is waiting.
        return appStatus == AppStatus.IDLE && appEvents.isEmpty();
    }
    // 是否为空闲状态
    public boolean isIdleStatus() {
        return appStatus == AppStatus.IDLE;
    }


    // 注册广告状态观察者
    public void registerStatusObserver(StatusObserver observer){
        if (observer != null) {
            observers.add(observer);
        }
    }

    // 删除广告状态观察者
    public void unRegisterObserver(StatusObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }
}
