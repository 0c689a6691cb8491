/*
 * View callback that delivers an invite record price list together with an append flag.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.invite.InviteRecordPriceListBean;

public interface InvitePriceListListener extends BaseView {
    void onPriceListResult(InviteRecordPriceListBean recordListBean, boolean isAppend);

}
