/*
 * Maps a fixed set of drawable resource names to a remote image URL and a local drawable id, and
 * when the name is known hands the URL to ImageLoaderProvider.load with a DrawableLoadCallback
 * built from this loader, the target view and the resources. Both methods follow the same pattern:
 * pick a case by name, check that both values were set, then start the load. Each method handles
 * its own list of names; a name it does not list, including one the other method handles, does
 * nothing.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.example.novelaarmerge.R;

import novel.novel.ui.theme.ShelfIconStyle;

/**
 * 书籍相关界面图片资源的URL加载类
 */
public class DrawableUrlLoader {

 /**
  * 按资源名称加载书架、弹窗及通知相关图片(URL方式)
  */
 public void loadShelfImage(Context context, Resources resources, 
                           View view, String resName) {
  // Sentinels: null here and -1 below mean no case matched, and the check before loading relies on
  // both.
  String url = null;
  int resId = -1;
  
  // 根据资源名称确定URL
  switch (resName) {
   // A switch on a String calls resName.hashCode(), so a null name throws NullPointerException
   // before any case is tried.
   case "novel_add_to_shelf_night": {
    // 使用 WANGMENG 样式的书架图标
    ShelfIconStyle style = ShelfIconStyle.WANGMENG;
    resId = R.drawable.novel_add_to_shelf_wangmeng_night;
    url = "https://cdn.assets.example/night_shelf.png";
    break;
   }
   case "novel_add_to_shelf_light": {
    // 使用 WANGMENG 样式的书架图标
    ShelfIconStyle style = ShelfIconStyle.WANGMENG;
    resId = R.drawable.novel_add_to_shelf_wangmeng_light;
    url = "https://cdn.assets.example/shefl_day.png";
    break;
   }
   case "novel_shelf_position_guide_pic":
    resId = R.drawable.novel_shelf_position_guide_pic;
    url = "https://cdn.assets.example/7def32c63b34.png";
    break;
   case "novel_shelf_group_guide_pic":
    resId = R.drawable.novel_shelf_group_guide_pic;
    url = "https://cdn.assets.example/496da91ea335.png";
    break;
   case "novel_bg_reader_top_notice_view_vip_day":
    resId = R.drawable.novel_bg_reader_top_notice_view_vip_day;
    url = "https://cdn.assets.example/064abf01f693.png";
    break;
   case "novel_bg_reader_top_notice_view_gift_reward_day":
    resId = R.drawable.novel_bg_reader_top_notice_view_gift_reward_day;
    url = "https://cdn.assets.example/98eb17aea785.png";
    break;
   case "novel_buy_free_ad_auth_dialog_logo":
    resId = R.drawable.novel_buy_free_ad_auth_dialog_logo;
    url = "https://cdn.assets.example/eff3af377963.png";
    break;
   case "novel_31_day_read_privilege_dialog_bg":
    resId = R.drawable.novel_31_day_read_privilege_dialog_bg;
    url = "https://cdn.assets.example/ad454f0055e1.png";
    break;
   case "novel_31_day_read_privilege_dialog_bg_night":
    resId = R.drawable.novel_31_day_read_privilege_dialog_bg_night;
    url = "https://cdn.assets.example/9befd0d859a1.png";
    break;
   case "novel_download_chapters_vip_bg":
    resId = R.drawable.novel_download_chapters_vip_bg;
    url = "https://cdn.assets.example/novel_download_chapters_vip_bg.png";
    break;
   case "novel_voice_open_vip_bg":
    resId = R.drawable.novel_voice_open_vip_bg;
    url = "https://cdn.assets.example/novel_voice_open_vip_bg.9.png";
    break;
   case "novel_voice_open_vip_bg_night":
    resId = R.drawable.novel_voice_open_vip_bg;
    url = "https://cdn.assets.example/novel_voice_open_vip_bg_night.9.png";
    break;
  }
  
  // 资源名称有效时加载图片
  if (resId != -1 && url != null) {
   // resId only serves as a match flag; the callback gets the view and resources, not the id, so
   // what is fetched depends on the URL alone.
   ImageLoaderProvider.load(
    context, 
    url, 
    new DrawableLoadCallback(this, view, resources)
   );
  }
 }

 /**
  * 按资源名称加载会员及顶部通知相关图片(URL方式)
  */
 public void loadTopNoticeImage(Context context, Resources resources,
                               View view, String resName) {
  // Same sentinel pattern as loadShelfImage: null and -1 until a case below assigns both.
  String url = null;
  int resId = -1;
  
  // Names from loadShelfImage are absent here, so passing one leaves the sentinels in place and
  // nothing is loaded.
  switch (resName) {
   case "novel_bg_reader_top_notice_view_800_day":
    resId = R.drawable.novel_bg_reader_top_notice_view_800_day;
    url = "https://cdn.assets.example/novel_bg_reader_top_notice_view_800_day.png";
    break;
   case "novel_bg_reader_top_notice_view_baoyue_day":
    resId = R.drawable.novel_bg_reader_top_notice_view_baoyue_day;
    url = "https://cdn.assets.example/novel_bg_reader_top_notice_view_baoyue_day.png";
    break;
   case "bg_charge_vip":
    resId = R.drawable.bg_charge_vip;
    url = "https://cdn.assets.example/bg_charge_vip.png";
    break;
   case "novel_vip_remind_time_bg":
    resId = R.drawable.novel_vip_remind_time_bg;
    url = "https://cdn.assets.example/novel_vip_remind_time_bg.png";
    break;
   case "novel_vip_remind_time_bg_night":
    resId = R.drawable.novel_vip_remind_time_bg_night;
    url = "https://cdn.assets.example/novel_vip_remind_time_bg_night.png";
    break;
   case "bg_round_buttong":
    resId = R.drawable.bg_round_buttong;
    url = "https://cdn.assets.example/bg_round_buttong.png";
    break;
  }
  
  // Every case assigns both values together, so the two checks only differ if a case ever sets
  // just one of them.
  if (resId != -1 && url != null) {
   // A new DrawableLoadCallback is made per request, holding this loader, the view and the
   // resources for the image loader to call back with.
   ImageLoaderProvider.load(
    context, 
    url, 
    new DrawableLoadCallback(this, view, resources)
   );
  }
 }
}
