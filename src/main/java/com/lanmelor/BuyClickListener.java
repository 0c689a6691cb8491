/*
 * Click handler for a buy button that acts on the PayState captured at construction. NOT_LOGIN
 * opens ReaderLoginActivity, NOT_PAY opens NovelPayActivity with a wallet URL built from the book,
 * chapter and auto-buy setting, and any other state does nothing. Both branches add
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is called from a Context that
 * is not an Activity.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.NovelPayActivity;
import com.baidu.searchbox.story.ReaderLoginActivity;

import app.ad.model2.BookInfo;
import com.lanmelor.PayState;
import app.core.ad.wallet.WalletUrlBuilder;

/**
 * Opens the login page or the pay page depending on the pay state.
 */
public class BuyClickListener implements View.OnClickListener {

    public final PayState payState;
    public final Context context;
    public final AdSourceConfig purchaseInfo;
    public final BookInfo bookInfo;

    public BuyClickListener(NovelCoreReaderManagerCallbackImpl managerCallback,
                            PayState payState, Context context, AdSourceConfig purchaseInfo,
                            BookInfo bookInfo) {
        this.payState = payState;
        this.context = context;
        this.purchaseInfo = purchaseInfo;
        this.bookInfo = bookInfo;
    }

    @Override
    public void onClick(View v) {
        if (payState == PayState.NOT_LOGIN) {
            Intent intent = new Intent(
                    context,
                    ReaderLoginActivity.class
            );
            // 1002 equals DialogIds.loginRequestCode but is written literally here, so changing
            // one leaves the other unchanged.
            intent.putExtra("LOGIN_REQUEST_CODE", 1002);
            intent.putExtra("LOGIN_SOURCE", "novel_pay");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (payState == PayState.NOT_PAY) {
            String cid = "";
            // cid is tried in order: the cid field parsed from placeName, then extraData.name; it
            // stays empty when purchaseInfo is null.
            if (purchaseInfo != null) {
                cid = NovelUtility.getJsonString(purchaseInfo.placeName, "cid");
                if (TextUtils.isEmpty(cid) && purchaseInfo.extraData != null) {
                    cid = purchaseInfo.extraData.name;
                }
            }
            // bookInfo is dereferenced here, so it must be non-null whenever the state is NOT_PAY.
            long groupId = NovelUtility.getDownloadId(bookInfo.bookId);
            // Auto-buy defaults to "0", the database is consulted only for a positive groupId, and
            // an empty answer is reset to "0".
            String autoBuy = "0";
            if (groupId > 0) {
                autoBuy = BookDatabase2.getInstance()
                        .getAutoBuyText(groupId);
            }
            if (TextUtils.isEmpty(autoBuy)) {
                autoBuy = "0";
            }
            final Intent intent = new Intent(context,
                    NovelPayActivity.class);
            // Only &type=buy is appended, so the base URL must already carry a query string; a
            // base ending in ?x=1 becomes ?x=1&type=buy.
            final String payUrl = String.format("%s&type=buy",
                    NetworkStatus.getPayPageUrl());
            final String data = NovelUtility
                    .buildUrlParams(String.valueOf(bookInfo.bookId),
                            cid, "reader", "",
                            "", autoBuy);
            final WalletUrlBuilder builder = WalletUrlBuilder.getInstance();
            final String startUrl = builder.buildUrl(payUrl, "data", data);
            intent.putExtra("bdsb_light_start_url", startUrl);
            intent.putExtra("bdsb_wallet_appid", "YOUR_WALLET_APP_ID");
            intent.putExtra("bdsb_append_param", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
