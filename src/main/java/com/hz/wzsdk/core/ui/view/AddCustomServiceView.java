/*
 * Renders a contact-entry banner whose layout, color, text and background come from XML
 * attributes, and keeps it hidden until ContactServiceManager returns contact data for the
 * entrance type mapped from acs_contact_type. The constructor reads the attributes, maps the type,
 * then calls initViews, which inflates the layout, wires the clicks and starts the fetch. The
 * fetch callback fills in the text and reveals the view. A click on the banner or its button runs
 * joinGroup, which uses the manager's cached data and sends a throttled stat. The dismissed flag,
 * set by hide, stops a late callback from showing the view again.
 */
package com.hz.wzsdk.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.config.ContactServiceBean;
import com.hz.wzsdk.core.ui.dialog.JoinWxGroupDialog;
import com.lanmelor.ContactServiceManager;

public class AddCustomServiceView extends RelativeLayout {

  public String contactType;
  public String function;
  public String text;
  /**
   * Selects layout 1 to 9 and defaults to 1 when the attribute is absent.
   */
  public int uiType;
  /**
   * Entrance code sent to ContactServiceManager; it stays 0 when acs_contact_type is empty or
   * matches none of the five known names.
   */
  public int entranceType;
  public int textColor;
  public int backgroundResId;
  public View rootView;
  public TextView descView;
  public TextView addServiceButton;
  /**
   * Set only by hide and never cleared, so once hidden the view stays hidden even if data arrives
   * later.
   */
  public boolean dismissed = false;

  public AddCustomServiceView(Context context) {
    this(context, null);
  }

  public AddCustomServiceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddCustomServiceView);
    uiType = typedArray.getInt(R.styleable.AddCustomServiceView_uiType, 1);
    textColor =
        typedArray.getColor(R.styleable.AddCustomServiceView_acs_textColor, context.getResources().getColor(R.color.hzwz_color_242424));
    text = typedArray.getString(R.styleable.AddCustomServiceView_acs_text);
    backgroundResId = typedArray.getResourceId(R.styleable.AddCustomServiceView_acs_background, 0);
    contactType = typedArray.getString(R.styleable.AddCustomServiceView_acs_contact_type);
    function = typedArray.getString(R.styleable.AddCustomServiceView_acs_function);
    typedArray.recycle();

    if (!TextUtils.isEmpty(contactType)) {
      switch (contactType) {
        case "Group_EnterComprehensive":
          entranceType = 1;
          break;
        case "Group_EnterAdvertising":
          entranceType = 2;
          break;
        case "Group_EnterCore":
          entranceType = 3;
          break;
        case "Group_EnterSpecial":
          entranceType = 11;
          break;
        case "Group_EnterCustomerService":
          entranceType = 6;
          break;
      }
    }

    initViews();
  }

  public final void initViews() {
    View main = null;
    // A uiType outside 1 to 9 inflates nothing, which leaves main and all child view fields null;
    // the view still gets its click listener and still fetches data.
    switch (uiType) {
      case 1:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_1, this);
        break;
      case 2:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_2, this);
        break;
      case 3:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_3, this);
        break;
      case 4:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_4, this);
        break;
      case 5:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_5, this);
        break;
      case 6:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_6, this);
        break;
      case 7:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_7, this);
        break;
      case 8:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_8, this);
        break;
      case 9:
        main = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_custom_service_9, this);
        break;
    }
    if (null != main) {
      // 根布局
      rootView = main.findViewById(R.id.root_view);
      if (null != rootView) {
        // When a non-zero id is given, the same background resource goes to both the root and the
        // description view.
        if (0 < backgroundResId) {
          rootView.setBackground(ResUtils.getDrawable(backgroundResId));
        }
      }

      // 描述文案
      descView = main.findViewById(R.id.tv_desc);
      if (null != descView) {
        descView.setTextColor(textColor);

        if (0 < backgroundResId) {
          descView.setBackground(ResUtils.getDrawable(backgroundResId));
        }

        // Attribute text is only the initial value; a non-empty description in the fetched data
        // replaces it.
        if (!TextUtils.isEmpty(text)) {
          descView.setText(text);
        }
      }

      // 按钮
      addServiceButton = main.findViewById(R.id.tv_add_service);
      if (null != addServiceButton) {
        addServiceButton.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
            if (ClickUtils.isFastDoubleClick(v)) {
              return;
            }

            joinGroup();
          }
        });
      }
    }

    // The whole view is clickable too, so layouts without a tv_add_service button can still join;
    // taps on the button are handled by the button alone.
    setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
          return;
        }

        joinGroup();
      }
    });

    // Starts hidden so nothing shows before contact data arrives; on error it stays hidden.
    setVisibility(GONE);

    loadServiceInfo(entranceType);
  }

  /**
   * 获取联系方式，获取成功后显示本控件
   *
   * @param entranceType 入口类型
   */
  public final void loadServiceInfo(int entranceType) {
    ContactServiceManager.getInstance().fetchContactService(entranceType, new ContactServiceManager.ContactServiceCallback() {
      @Override
      public void onSuccess(ContactServiceBean bean) {
        setVisibility(View.VISIBLE);

        if (dismissed) {
          // 已被主动调用消失，则直接设置不可见
          setVisibility(GONE);
        }

        if (null != descView && !TextUtils.isEmpty(bean.getDesce())) {
          descView.setText(bean.getDesce());
        }

        // The fetched button label is used only when it is non-empty; otherwise the layout's own
        // text stays.
        if (null != addServiceButton && !TextUtils.isEmpty(bean.getBtnName())) {
          addServiceButton.setText(bean.getBtnName());
        }
      }

      @Override
      public void onError(String msg) {

      }
    });
  }

  /**
   * 二维码类型弹出二维码弹窗，否则打开链接地址，并上报统计
   */
  public final void joinGroup() {
    // Reads the cached result of the earlier fetch; if nothing is cached, the click does nothing
    // and no stat is sent.
    ContactServiceBean bean = ContactServiceManager.getInstance().getCachedService(entranceType);
    if (null == bean) {
      return;
    }
    String triggerType;
    // The branch follows the bean's own entrance type, where 1 means QR code, while the URL opener
    // is chosen by this view's entranceType, where 6 is the customer-service entry.
    if (bean.getEntranceType() == 1) {
      // 二维码
      triggerType = "二维码";
      showJoinGroupDialog(bean);
    } else {
      triggerType = "链接地址";
      // 链接地址
      if (entranceType == 6) {
        ContactServiceManager.getInstance().openWeChatUrl(bean.getUrl());
      } else {
        QuickManager.INSTANCE.startWithAndroid(getContext(), "JOIN_QQ_GROUP", bean.getUrl());
      }
    }

    // Example label: function "Home" on the QR branch gives "Home(进入 [二维码])"; a null function
    // prints as "null".
    DelayPutStatHelper.getInstance().putStatThrottled(contactType, function + "(进入 [" + triggerType + "])");
  }

  public final void showJoinGroupDialog(ContactServiceBean bean) {
    // The view must sit in an Activity context, or this cast throws ClassCastException.
    JoinWxGroupDialog dialog = new JoinWxGroupDialog((Activity)getContext());
    dialog.setImageUrl(bean.getQrCode());
    dialog.show();
  }

  /**
   * Affects only the stats sent by later clicks.
   */
  public void setAcsFunction(String function) {
    this.function = function;
  }

  public void hide() {
    dismissed = true;
    setVisibility(View.GONE);
  }
}
