/*
 * Lazily created singleton holding ten style slots loaded from asset XML files, plus two index
 * settings, textStyle and liteTextStyle. The constructor fills the slots, then seeds textStyle
 * from the reader settings when a reader controller exists. Reads and writes of the active index
 * use liteTextStyle when the render engine's mode is 0 and textStyle otherwise. getCurrentStyle
 * returns the slot at that index.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;

/**
 * 样式管理
 */
public class StyleManager {

    public static StyleManager instance;
    /**
     * The arguments 0, 9 and 2 match the ten slots and the fallback index that textStyle also
     * uses.
     */
    public final BoundedIntSetting liteTextStyle = new BoundedIntSetting("TextStyle", "LiteTextStyle", 0, 9, 2);
    public BoundedIntSetting textStyle;
    public final BooleanSetting alignStyle = new BooleanSetting("Style", "css:textAlignment", true);
    public final BooleanSetting fontSizeStyle = new BooleanSetting("Style", "css:fontSize", true);
    public StyleSlot[] styles = new StyleSlot[10];

    public static StyleManager getInstance() {
        if (instance == null) {
            instance = new StyleManager();
        }
        return instance;
    }

    public StyleManager() {
        for (int i = 0; i < styles.length; i++) {
            styles[i] = new StyleSlot(i);
        }
        // Each loader gets this manager and a zero-based index paired with a one-based file name,
        // for example index 0 with styles_1.xml. The slots are created first so they exist while
        // loading.
        new StyleXmlLoader(this, 0).load(AssetFile.open("default/styles_1.xml"));
        new StyleXmlLoader(this, 1).load(AssetFile.open("default/styles_2.xml"));
        new StyleXmlLoader(this, 2).load(AssetFile.open("default/styles_3.xml"));
        new StyleXmlLoader(this, 3).load(AssetFile.open("default/styles_4.xml"));
        new StyleXmlLoader(this, 4).load(AssetFile.open("default/styles_5.xml"));
        new StyleXmlLoader(this, 5).load(AssetFile.open("default/styles_6.xml"));
        new StyleXmlLoader(this, 6).load(AssetFile.open("default/styles_7.xml"));
        new StyleXmlLoader(this, 7).load(AssetFile.open("default/styles_8.xml"));
        new StyleXmlLoader(this, 8).load(AssetFile.open("default/styles_9.xml"));
        new StyleXmlLoader(this, 9).load(AssetFile.open("default/styles_10.xml"));

        // 读取阅读设置中的样式序号（1-10），否则使用默认样式
        int styleIndex = -1;
        ReaderPresenter readerPresenter = ReaderUtility.getReaderController();
        if (readerPresenter != null) {
            ReaderSettings settings = ServiceLocator.getReaderSettings();
            styleIndex = settings == null ? -1 : settings.getTextStyleIndex();
        }
        if (styleIndex > 0 && styleIndex <= styles.length) {
            textStyle = new BoundedIntSetting("TextStyle", "TextStyle", 0, 9, styleIndex - 1);
        } else {
            textStyle = new BoundedIntSetting("TextStyle", "TextStyle", 0, 9, 2);
        }
    }

    public TextStyleInfo getCurrentStyle() {
        int i = textStyle.getValue();
        if (TextRenderEngine.getInstance().mode == 0)
            i = liteTextStyle.getValue();
        // An index of 10 or more yields a new empty style instead of throwing.
        if (i < styles.length) {
            return styles[i].style;
        }
        return new TextStyleInfo("", 0);
    }

    public void setStyleIndex(int i) {
        if (TextRenderEngine.getInstance().mode == 0)
            liteTextStyle.setValue(i);
        else
            textStyle.setValue(i);
    }

    public int getStyleIndex() {
        int i = textStyle.getValue();
        if (TextRenderEngine.getInstance().mode == 0)
            i = liteTextStyle.getValue();
        return i;
    }
    public static Object fontSizeOption;
}
