package com.hz.lib.xui.widget.popupwindow.easypopup;

public class EasyPopup {
}
