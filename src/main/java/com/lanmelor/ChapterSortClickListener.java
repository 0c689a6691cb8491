/*
 * Click handler for a DiscoveryNovelDetailActivity. It passes the negation of the FMKyȩFMKyɻȩ flag
 * to the object from VQVPȤVQVPࠧȤ and to AdSEnȌAdSEnђȌ, then refreshes that object and a text view
 * and an image view to follow the flag.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class ChapterSortClickListener implements View.OnClickListener {
    public final DiscoveryNovelDetailActivity activity;

    public ChapterSortClickListener(DiscoveryNovelDetailActivity discoveryNovelDetailActivity) {
        this.activity = discoveryNovelDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // When VQVPȤVQVPࠧȤ returns null the click does nothing, so the text and icon stay as they
        // are.
        if (DiscoveryNovelDetailActivity.VQVPȤVQVPࠧȤ(this.activity) != null) {
            DiscoveryNovelDetailActivity.VQVPȤVQVPࠧȤ(this.activity).ho8mkĉho8mk͜ĉ(!DiscoveryNovelDetailActivity.FMKyȩFMKyɻȩ(this.activity));
            DiscoveryNovelDetailActivity.VQVPȤVQVPࠧȤ(this.activity).notifyDataSetChanged();
            DiscoveryNovelDetailActivity.AdSEnȌAdSEnђȌ(this.activity, !DiscoveryNovelDetailActivity.FMKyȩFMKyɻȩ(this.activity));
            // The flag is read again here, after the AdSEnȌAdSEnђȌ call, so the label
            // (uPrl8ȬuPrl8ඳȬ when true, CpSttȭCpStt்ȭ when false) and the icon below reflect the
            // state after that call.
            DiscoveryNovelDetailActivity.M79jȮM79jวȮ(this.activity).setText(DiscoveryNovelDetailActivity.FMKyȩFMKyɻȩ(this.activity) ? DiscoveryNovelDetailActivity.uPrl8ȬuPrl8ඳȬ(this.activity) : DiscoveryNovelDetailActivity.CpSttȭCpStt்ȭ(this.activity));
            DiscoveryNovelDetailActivity.FOsvȯFOsvંȯ(this.activity).setImageDrawable(this.activity.getResources().getDrawable(DiscoveryNovelDetailActivity.FMKyȩFMKyɻȩ(this.activity) ? com.example.novelaarmerge.R.drawable.novel_chapter_sort_n : com.example.novelaarmerge.R.drawable.novel_chapter_sort_inverse));
        }
    }
}
