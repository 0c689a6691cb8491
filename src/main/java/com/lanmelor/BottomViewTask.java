/*
 * Runnable that switches an AdCampaignManager's bottom area to a requested bottom type. It records
 * the type as the manager's display mode and stores the source tag. When the type differs from the
 * current index and nothing is animating, it resets both icons' visibility and alpha. It then acts
 * by type: 2 starts the icon animations, 0 schedules a task and then shows the normal text, and 1
 * only shows the normal text.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

public class BottomViewTask implements Runnable {
  /**
   * the manager whose bottom views are updated
   */
  public final AdCampaignManager page;
  /**
   * the requested bottom type
   */
  public final int bottomType;
  /**
   * whether the icons are animated for bottom type 2
   */
  public final boolean animate;
  /**
   * the source tag handed to the manager
   */
  public final String source;

  public BottomViewTask(AdCampaignManager page, int bottomType, String str, boolean animate) {
    this.page = page;
    this.bottomType = bottomType;
    this.source = str;
    this.animate = animate;
  }

  @Override
  public void run() {
    // && binds tighter than ||, so this skips when there is no bottom view, or when type 0 is
    // requested while the display mode is nonzero.
    if (AdCampaignManager.getBottomView(page) == null || AdCampaignManager.getDisplayMode(page) != 0 && this.bottomType == 0) {
      return;
    }

    LogUtil.debug("NovelNewActUtils", SqlBuilder.builder("show, bottomType =  ").append(this.bottomType).toString());
    // Setting the display mode here means a later type 0 request is skipped by the check above
    // whenever this type is nonzero.
    page.displayMode = bottomType;
    AdCampaignManager.setSourceTag(page, source);
    if (AdCampaignManager.getCurrentIndex(page) != bottomType && !AdCampaignManager.isAnimating(page)) {
      if (TextUtils.equals("yunying", page.sourceTag)) {
        AdUtils.sendStatEvent("1022", "show", "readpage", "noad", "novel", "yunying", null);
      }

      if (AdCampaignManager.getFirstIcon(page) != null) {
        // Both icons show only for types other than 0 and 1.
        AdCampaignManager.getFirstIcon(page).setVisibility(this.bottomType != 0 && this.bottomType != 1 ? View.VISIBLE : View.GONE);
        AdCampaignManager.getFirstIcon(page).setAlpha(1.0F);
      }

      if (AdCampaignManager.getSecondIcon(page) != null) {
        AdCampaignManager.getSecondIcon(page).setVisibility(this.bottomType != 0 && this.bottomType != 1 ? View.VISIBLE : View.GONE);
        AdCampaignManager.getSecondIcon(page).setAlpha(0.0F);
        AdCampaignManager.updateState(this.page,this.bottomType);
      }
    }
    // The switch has no default, so types other than 0, 1 and 2 get only the icon reset above.
    switch (bottomType) {
      case 2:
        // Type 2 animates only when no animation is running, all four views exist and animate is
        // set.
        if (AdCampaignManager.isAnimating(page) || AdCampaignManager.getNormalText(page) == null || AdCampaignManager.getContainer(page) == null || AdCampaignManager.getSecondIcon(page) == null || AdCampaignManager.getFirstIcon(page) == null || !this.animate) {
          return;
        }
        AdCampaignManager.getNormalText(page).setVisibility(View.GONE);
        // HideViewTask gets this task and runs 5000 ms later on the container's message queue.
        AdCampaignManager.getContainer(page).postDelayed(new HideViewTask(this), 5000L);
        page.playFadeScaleOut(AdCampaignManager.getFirstIcon(page));
        page.playBounceAnimation(AdCampaignManager.getSecondIcon(page));
        break;
      case 0:
        // Type 0 deliberately has no break, so it also makes the normal text visible.
        page.scheduleTask(AdCampaignManager.getSourceTag(page));
        // fall through
      case 1:
        if (AdCampaignManager.getNormalText(page) == null) {
          return;
        }
        AdCampaignManager.getNormalText(page).setVisibility(View.VISIBLE);
        break;
    }
  }
}
