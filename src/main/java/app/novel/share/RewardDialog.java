/*
 * Shows a reward summary inside a host Activity, built from a JSON string. The constructor
 * inflates the layout, finds the views, attaches click and scroll listeners, stores the context
 * and JSON, and then calls bindRewards. bindRewards fills the title, subtitle and button texts and
 * turns the "rewards" array into RewardItem rows. It then sizes the list, sets the adapter,
 * applies fixed colors and sends a show event. Either button reports a click and finishes the host
 * activity. The static getters give the scroll listener access to the list, the adapter and the
 * gradient views.
 */
package app.novel.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.RewardItem;
import com.lanmelor.RewardListAdapter;
import com.lanmelor.RewardScrollListener;
import com.lanmelor.StatsReporter2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class RewardDialog extends FrameLayout implements View.OnClickListener {
    /**
     * Holds the Activity given to the constructor; bindRewards and onClick cast it to Activity to
     * finish it.
     */
    public Context context;
    public TextView titleView;
    public TextView subtitleView;
    public ListView rewardList;
    public TextView moreButton;
    public TextView knownButton;
    public View rootView;
    public View listGradientTop;
    public View listGradientBottom;
    public RewardListAdapter adapter;
    /**
     * Filled from the JSON "moreUrl" key. onClick passes it through ReaderHelper2.appendParams,
     * stores the result back here, and then opens it.
     */
    public String moreUrl;
    public View divLine;
    public View divLineVertical;
    /**
     * Raw JSON read by bindRewards; null or empty closes the host activity without binding
     * anything.
     */
    public String rewardJson;

    public RewardDialog(Activity context, String rewardJson) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(
                R.layout.novel_new_act_adopt_dlg_layout, this, true);
        rootView = contentView.findViewById(R.id.new_act_dlg_root);
        titleView = (TextView) contentView.findViewById(R.id.new_act_title);
        subtitleView = (TextView) contentView
                .findViewById(R.id.new_act_subtitle);
        rewardList = (ListView) contentView
                .findViewById(R.id.new_act_reward_list);
        listGradientTop = contentView
                .findViewById(R.id.new_act_list_gradient_top);
        listGradientBottom = contentView
                .findViewById(R.id.new_act_list_gradient_bottom);
        rewardList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        moreButton = (TextView) contentView.findViewById(R.id.new_act_reward_more);
        moreButton.setOnClickListener(this);

        knownButton = (TextView) contentView
                .findViewById(R.id.new_act_reward_known);
        knownButton.setOnClickListener(this);
        divLine = contentView.findViewById(R.id.new_act_div_line);
        divLineVertical = contentView
                .findViewById(R.id.new_act_div_line_ver);

        // The scroll listener receives this dialog and can reach the list, adapter and gradient
        // views through the static getters below.
        rewardList.setOnScrollListener(new RewardScrollListener(this));
        // The context and JSON are stored only after every view is found and just before
        // bindRewards, which needs both; calling bindRewards earlier would find them null.
        this.context = context;
        this.rewardJson = rewardJson;
        bindRewards();
    }

    public static View getListGradientTop(RewardDialog dialog) {
        return dialog.listGradientTop;
    }

    public static RewardListAdapter getAdapter(RewardDialog dialog) {
        return dialog.adapter;
    }

    public static ListView getRewardList(RewardDialog dialog) {
        return dialog.rewardList;
    }

    public static View getListGradientBottom(RewardDialog dialog) {
        return dialog.listGradientBottom;
    }

    public void bindRewards() {
        // With no JSON, the host activity is finished and the method returns at once, so no
        // adapter is set and no show event is sent.
        if (TextUtils.isEmpty(this.rewardJson)) {
            ((Activity) this.context).finish();
            return;
        }
        List<RewardItem> rewards = new ArrayList<>();

        try {
            JSONObject rootNode = new JSONObject(this.rewardJson);
            // optString returns an empty string for a missing key, so absent texts show blank
            // instead of throwing.
            titleView.setText(rootNode.optString("title"));
            subtitleView.setText(rootNode.optString("totalRewardsText"));
            moreButton.setText(rootNode.optString("leftBtnText"));
            knownButton.setText(rootNode.optString("rightBtnText"));
            moreUrl = rootNode.optString("moreUrl");

            // optJSONArray returns null when "rewards" is missing or is not an array; the list is
            // then bound with zero rows.
            JSONArray rewardNodes = rootNode.optJSONArray("rewards");
            if (rewardNodes != null) {
                for (int i = 0; i < rewardNodes.length(); i++) {
                    // getJSONObject throws if an element is not an object. The catch below then
                    // finishes the activity, but rows parsed before that element are still shown.
                    JSONObject rewardNode = rewardNodes.getJSONObject(i);
                    RewardItem reward = new RewardItem();
                    reward.title = rewardNode.optString("text");
                    reward.subtitle = rewardNode.optString("subtext");
                    rewards.add(reward);
                }
            }
        } catch (Exception e) {
            ((Activity) context).finish();
            e.printStackTrace();
        }

        adapter = new RewardListAdapter(this);
        // Only a list of more than three rewards gets a fixed height. For example, five rows set
        // the height to the novel_dimens_175dp dimension so the list scrolls, while three rows
        // keep the layout's own height.
        if (rewards.size() > 3) {
            int height = (int) getResources().getDimension(R.dimen.novel_dimens_175dp);
            // This cast relies on the list's parent in the layout being a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rewardList.getLayoutParams();
            lp.height = height;
            rewardList.setLayoutParams(lp);
        }
        // Items are placed on the adapter before it is attached, so the first layout pass already
        // sees the full list.
        adapter.items = rewards;
        rewardList.setAdapter(adapter);

        applyTheme();

        StatsReporter2.sendSimpleEvent("835", "show", "view_rewards", "");
    }

    /**
     * Applies fixed day-theme colors and backgrounds. Each view is null-checked, so a layout
     * without one of these ids is skipped instead of failing.
     */
    public void applyTheme() {
        if (rootView != null) {
            rootView.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.novel_private_reward_dlg_bg));
        }
        if (titleView != null) {
            titleView.setTextColor(NovelUtils4.getColorById(R.color.novel_color_000000));
        }
        if (moreButton != null) {
            moreButton.setTextColor(NovelUtils4.getColorById(R.color.novel_color_000000));
        }
        if (knownButton != null) {
            knownButton.setTextColor(NovelUtils4.getColorById(R.color.novel_color_000000));
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(NovelUtils4
                    .getColorById(R.color.novel_color_ee6420_day));
        }
        if (listGradientBottom != null) {
            listGradientBottom.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.novel_private_reward_list_gradient_bottom));
        }
        if (listGradientTop != null) {
            listGradientTop.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.novel_private_reward_list_gradient_top));
        }
        if (divLine != null) {
            divLine.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_e6e6e6));
        }
        if (divLineVertical != null) {
            divLineVertical
                    .setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_e6e6e6));
        }
    }

    @Override
    public void onClick(View v) {
        String action;
        // The "more" button opens moreUrl, with parameters appended, in the light browser and
        // reports "view_details"; the "known" button reports "close". A click from any other view
        // sends no event but still reaches the finish step below.
        if (v.getId() == R.id.new_act_reward_more) {
            moreUrl = ReaderHelper2.appendParams(moreUrl);
            NovelUtility.openLightBrowser(context, moreUrl);
            action = "view_details";
            StatsReporter2.sendSimpleEvent("835", "click", "view_rewards", action);
        } else if (v.getId() == R.id.new_act_reward_known) {
            action = "close";
            StatsReporter2.sendSimpleEvent("835", "click", "view_rewards", action);
        }

        // The instanceof test is already false for null. The activity finishes after either
        // button, so opening the details link also closes this dialog.
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
