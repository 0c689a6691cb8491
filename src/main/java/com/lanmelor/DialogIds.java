/*
 * Integer ids and request or status codes, held as public static fields of an abstract class so
 * they are read as DialogIds.name without an instance. The fields are not final, so any code can
 * reassign them and later readers see the new value. Because they are not compile-time constants,
 * they cannot serve as switch case labels. Every value shown is distinct.
 */
package com.lanmelor;

public abstract class DialogIds {
    /**
     * This has the same value as the literal login request code that BuyClickListener puts in its
     * login Intent.
     */
    public static int loginRequestCode = 1002;

    public static int titleId = 1003;

    public static int messageId = 1004;

    public static int messageContentId = 1005;

    public static int positiveButtonId = 1007;

    public static int negativeButtonId = 1008;

    public static int neutralButtonId = 1010;

    public static int divider2Id = 1011;

    public static int divider3Id = 1101;

    public static int divider4Id = 1102;

    public static int cancelableId = 1103;

    public static int onCancelListenerId = 1105;

    public static int onDismissListenerId = 1106;

    public static int onShowListenerId = 1205;

    public static int customContentId = 1206;

    public static int onKeyListenerId = 1207;

    public static int dialogRootId = 1301;

    public static int buttonPanelId = 1302;

    public static int gravityId = 1303;

    public static int animationStyleId = 1304;

    public static int dialogHostId = 1306;

    public static int dialogFlagId = 1307;

    public static int dialogStyleId = 1308;

    public static int dialogTypeId = 1309;

    /**
     * BuyRequest passes this to its NetworkTask superclass as the id of the buy request.
     */
    public static int buyRequestId = 1401;

    public static int payRequestId = 1402;

    public static int networkErrorStatusCode = 1505;

    public static int failedStatusCode = 1504;

    public static int invalidStatusCode = 1503;

    public static int contentRequestCode = 1506;

    public static int retryStatusCode = 1507;

    public static int timeoutStatusCode = 1508;

    public static int readTimeSyncApi = 1509;

    public static int limitStatusCode = 1510;

    public static int apiConfig = 1511;

    public static int deniedStatusCode = 1512;

    public static int noticeStatusCode = 1513;

    public static int cancelStatusCode = 1514;

    public static int errorStatusCode = 1515;

    public static int requestConfig = 1516;

    public static int successStatusCode = 1517;

    public static int waitStatusCode = 1518;

    public static int offlineStatusCode = 1519;

    public static int shelfSyncId = 1520;

    public static int unknownStatusCode = 1521;

    public static int evaRequestId = 1522;

    public static int commentsListRequestId = 1523;

    public static int deviceReportRequestId = 1524;

    public static int pirateRequestCode = 1525;
}
