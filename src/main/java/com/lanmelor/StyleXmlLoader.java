package com.lanmelor;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads one text style file (default/styles_N.xml) into the style manager's slot N; the name is
 * the root element's "name" attribute. A missing or unreadable file leaves the slot's default.
 */
public class StyleXmlLoader {
    public final StyleManager manager;
    public final int index;

    public StyleXmlLoader(StyleManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    public void load(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                    return;
                }
            }
            String name = parser.getAttributeValue(null, "name");
            manager.styles[index].style = new TextStyleInfo(name != null ? name : "", index);
        } catch (Exception e) {
            LogUtil.debug("StyleXmlLoader", e.toString());
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
