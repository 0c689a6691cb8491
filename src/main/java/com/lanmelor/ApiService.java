/*
 * Declares the server endpoints as a Retrofit interface. Each method maps to one POST path, takes
 * its request fields as a map body, and returns an RxJava Observable that emits the server's
 * ResultBean. Callers build the parameter map, subscribe, and read the result; the request only
 * goes out on subscription. Methods marked @Override are also declared by WzApi, so code holding a
 * WzApi reaches the same endpoints. uploadImage is the one method that sends a multipart part
 * instead of a map.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation at runtime. Because every method returns an io.reactivex
 * Observable, the Retrofit instance must have an RxJava 2 call adapter, plus a converter that can
 * write a Map body and read ResultBean. Through that adapter, a non-2xx HTTP response reaches the
 * subscriber as onError, not as a ResultBean.
 */
public interface ApiService extends WzApi
{
    /**
     * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops the base URL's own path. With a base path of /v1/, this call goes to
     * /wz/api/wz/search/v2/hotkey-cfg, not /v1/wz/api/... The paths fall under five prefixes,
     * /app, /user, /ad, /ch and /wz, all served from that one host.
     */
    @POST("/wz/api/wz/search/v2/hotkey-cfg")
    Observable<ResultBean> getSearchHotkeyConfig(@Body Map<String, Object> map);

    /**
     * The whole map becomes the request body, so its keys become the body's field names. The
     * interface fixes no key names, so each caller must supply the keys this endpoint expects. The
     * other /ch/api/fdd/sign calls are queryFileUrl, getSignStatusById and createSignWithTemplate.
     */
    @POST("/ch/api/fdd/sign/sendCaptcha")
    Observable<ResultBean> sendSignCaptcha(@Body Map<String, Object> map);

    /**
     * The multiFission endpoints are spread through the file. Its withdraw calls (myWallet,
     * withdraw/apply, withdraw/withdrawDetail) use /app/api/wz/multiFission/withdraw paths, which
     * are separate from the /user/api/wz/user/withdraw ones.
     */
    @POST("/app/api/wz/multiFission/updateInfo")
    Observable<ResultBean> updateMultiFissionInfo(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/ad/api/wz/kankan/check")
    Observable<ResultBean> checkKankan(@Body Map<String, Object> map);

    /**
     * Withdrawal records under /user/api/wz/user/withdraw are split across getRec,
     * getWithdrawDetail, getMultiWithdrawList and getWithdrawList, with applyWithdraw on the same
     * prefix. Each is a separate request with its own body.
     */
    @POST("/user/api/wz/user/withdraw/getRec")
    Observable<ResultBean> getWithdrawRec(@Body Map<String, Object> map);

    @POST("/app/api/wz/app/category/v2/list")
    Observable<ResultBean> getAppCategoryList(@Body Map<String, Object> map);

    /**
     * The task calls use two prefixes: this list sits under /app/api/wz/task, while queryTask,
     * updateTaskProcess, getTaskProcessDetail and the achievement calls sit under
     * /user/api/jw/task.
     */
    @Override // com.lanmelor.WzApi
    @POST("/app/api/wz/task/v2/list")
    Observable<ResultBean> listTaskV2(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/wz/user/status/check")
    Observable<ResultBean> checkUserStatus(@Body Map<String, Object> map);

    @POST("/app/api/wz/fission/prenticeList")
    Observable<ResultBean> getPrenticeList(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/myPromotion")
    Observable<ResultBean> getMyPromotion(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/withdraw/myWallet")
    Observable<ResultBean> getMyWallet(@Body Map<String, Object> map);

    @POST("/app/api/wz/activity/inviteAct/record")
    Observable<ResultBean> getInviteActRecord(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/recommendList")
    Observable<ResultBean> getRecommendList(@Body Map<String, Object> map);

    @POST("/ch/api/fdd/sign/queryFileUrl")
    Observable<ResultBean> queryFileUrl(@Body Map<String, Object> map);

    @POST("/ch/api/fdd/sign/getSignStatusById")
    Observable<ResultBean> getSignStatusById(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/myEquity")
    Observable<ResultBean> getMyEquity(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/income/summary")
    Observable<ResultBean> getIncomeSummary(@Body Map<String, Object> map);

    @POST("/user/api/wz/cs/new/customer/receive-joinReward")
    Observable<ResultBean> receiveJoinReward(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/file/upload/image")
    @Multipart
    Observable<ResultBean> uploadImage(@Part MultipartBody.Part part);

    @POST("/app/api/jw/school/homePage")
    Observable<ResultBean> getSchoolHomePage(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/wz/user/withdraw/apply")
    Observable<ResultBean> applyWithdraw(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/change-mobile")
    Observable<ResultBean> changeMobile(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/isMyTeam")
    Observable<ResultBean> isMyTeam(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/withdraw/withdrawDetail")
    Observable<ResultBean> getWithdrawDetail(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/wz/user/check")
    Observable<ResultBean> checkUser(@Body Map<String, Object> map);

    @POST("/app/api/wz/fission/teamMemberList")
    Observable<ResultBean> getTeamMemberList(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/profit/detail")
    Observable<ResultBean> getProfitDetail(@Body Map<String, Object> map);

    @POST("/app/api/jw/school/list")
    Observable<ResultBean> getSchoolList(@Body Map<String, Object> map);

    /**
     * checkKankan and kankanConfig are the only two endpoints under /ad, and both are also
     * declared by WzApi.
     */
    @Override // com.lanmelor.WzApi
    @POST("/ad/api/wz/kankan/config")
    Observable<ResultBean> kankanConfig(@Body Map<String, Object> map);

    @POST("/user/api/jw/task/achievement/list")
    Observable<ResultBean> getAchievementList(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/app/api/wz/app/sign/moreList")
    Observable<ResultBean> listSignMore(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/info")
    Observable<ResultBean> getMultiFissionInfo(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/infoRule")
    Observable<ResultBean> getMultiFissionInfoRule(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/wz/user/cancel-deregistration")
    Observable<ResultBean> cancelDeregistration(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/logout")
    Observable<ResultBean> logout(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/income/invoice")
    Observable<ResultBean> getIncomeInvoice(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/app/api/wz/app/withdraw/cfg")
    Observable<ResultBean> withdrawConfig(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/otherTeamNew")
    Observable<ResultBean> getOtherTeamNew(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/fans")
    Observable<ResultBean> getFans(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/wz/user/sendcode")
    Observable<ResultBean> sendCode(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/deregistration")
    Observable<ResultBean> deregistration(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/income/dayStat")
    Observable<ResultBean> getIncomeDayStat(@Body Map<String, Object> map);

    @POST("/app/api/wz/activity/inviteAct/parentUserRewardRecord")
    Observable<ResultBean> getParentUserRewardRecord(@Body Map<String, Object> map);

    @POST("/app/api/wz/activity/inviteAct/share/cfg")
    Observable<ResultBean> getInviteShareConfig(@Body Map<String, Object> map);

    /**
     * search and reportSearchClick share the /wz prefix with getSearchHotkeyConfig. The path
     * version differs between them: v2 for hotkeys and search, and none for click-stat.
     */
    @POST("/wz/api/wz/search/v2/search")
    Observable<ResultBean> search(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/fund/list")
    Observable<ResultBean> getFundList(@Body Map<String, Object> map);

    @POST("/app/api/short/video/detailInfoList")
    Observable<ResultBean> getShortVideoDetailList(@Body Map<String, Object> map);

    @POST("/app/api/wz/app/centerDownload")
    Observable<ResultBean> getCenterDownload(@Body Map<String, Object> map);

    @POST("/ch/api/fdd/sign/create-with-template")
    Observable<ResultBean> createSignWithTemplate(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/msg/no-read-count")
    Observable<ResultBean> getNoReadCount(@Body Map<String, Object> map);

    @POST("/user/api/jw/task/receive-achievement")
    Observable<ResultBean> receiveAchievement(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/app/api/wz/activity/newer/get-reward")
    Observable<ResultBean> getNewerReward(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/profit/dayStat")
    Observable<ResultBean> getProfitDayStat(@Body Map<String, Object> map);

    @POST("/app/api/wz/activity/newer/withdraw-apply")
    Observable<ResultBean> withdrawNewerApply(@Body Map<String, Object> map);

    @POST("/user/api/jw/task/updateTaskProcess")
    Observable<ResultBean> updateTaskProcess(@Body Map<String, Object> map);

    @POST("/app/api/wz/app/node-list")
    Observable<ResultBean> getNodeList(@Body Map<String, Object> map);

    @POST("/app/api/short/video/categoryList")
    Observable<ResultBean> getShortVideoCategoryList(@Body Map<String, Object> map);

    /**
     * The path text is sent exactly as written, so it must match the server's route letter for
     * letter, whatever the method is called.
     */
    @POST("/app/api/wz/app/hot-serach-list")
    Observable<ResultBean> getHotSearchList(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/withdraw/multi/list")
    Observable<ResultBean> getMultiWithdrawList(@Body Map<String, Object> map);

    @POST("/app/api/wz/activity/inviteAct/inviteUserTaskRecord")
    Observable<ResultBean> getInviteUserTaskRecord(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/inviteList")
    Observable<ResultBean> getInviteList(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/myTeam")
    Observable<ResultBean> getMyTeam(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/income/billingStat")
    Observable<ResultBean> getBillingStat(@Body Map<String, Object> map);

    /**
     * Report calls such as this one, reportSchoolClick and reportTurnTable still return an
     * Observable. If the caller never subscribes, no request is sent and nothing is recorded.
     */
    @POST("/wz/api/wz/search/click-stat")
    Observable<ResultBean> reportSearchClick(@Body Map<String, Object> map);

    @POST("/app/api/wz/app/detail")
    Observable<ResultBean> getAppDetail(@Body Map<String, Object> map);

    @POST("/app/api/jw/school/click")
    Observable<ResultBean> reportSchoolClick(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/wz/msg/dynamic/v2/discovery-list")
    Observable<ResultBean> listDiscoveryV2(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/withdraw/withdrawDetail")
    Observable<ResultBean> getMultiFissionWithdrawDetail(@Body Map<String, Object> map);

    @POST("/user/api/jw/task/turnTable/report")
    Observable<ResultBean> reportTurnTable(@Body Map<String, Object> map);

    @POST("/app/api/wz/fission/teamRewardList")
    Observable<ResultBean> getTeamRewardList(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/income/getDivideModel")
    Observable<ResultBean> getDivideModel(@Body Map<String, Object> map);

    @POST("/app/api/wz/app/v3/list")
    Observable<ResultBean> listAppV3(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/app/api/wz/v4/sign/get-reward")
    Observable<ResultBean> getSignReward(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/jw/task/taskProcessDetail")
    Observable<ResultBean> getTaskProcessDetail(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/app/api/wz/app/rank/hot_rank-list")
    Observable<ResultBean> listHotRank(@Body Map<String, Object> map);

    @POST("/app/api/wz/activity/newer/cfg")
    Observable<ResultBean> getNewerActConfig(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/fund/send/guide/reward")
    Observable<ResultBean> sendGuideReward(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/withdraw/apply")
    Observable<ResultBean> applyMultiFissionWithdraw(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/user/api/jw/task/query")
    Observable<ResultBean> queryTask(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/contact")
    Observable<ResultBean> getContact(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/profit/summary")
    Observable<ResultBean> getProfitSummary(@Body Map<String, Object> map);

    @POST("/user/api/wz/user/withdraw/list")
    Observable<ResultBean> getWithdrawList(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/income/commitInvoice")
    Observable<ResultBean> commitInvoice(@Body Map<String, Object> map);

    @Override // com.lanmelor.WzApi
    @POST("/app/api/wz/v4/sign/config")
    Observable<ResultBean> getSignConfig(@Body Map<String, Object> map);

    @POST("/app/api/wz/multiFission/income/detail")
    Observable<ResultBean> getIncomeDetail(@Body Map<String, Object> map);

    @POST("/app/api/wz/app/rec-list")
    Observable<ResultBean> getRecList(@Body Map<String, Object> map);
}
