/*
 * Records one SAX start-element event: the namespace, names and locator go to ConfigParam, the
 * element's attributes are copied so they stay readable after the parser's callback returns, and
 * the given KeyPath3 is kept alongside. toString renders the event with its attributes and source
 * position for logging.
 */
package com.lanmelor;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.AttributesImpl;

/**
 * StartEvent 类表示 SAX 解析器接收到的开始事件。
 *
 */
public class StartEvent extends ConfigParam {

    public final Attributes attributes;
    public final KeyPath3 keyPath;

    /**
     * 创建一个元素开始事件。
     *
     * @param keyPath       关联的路径
     * @param namespaceURI  命名空间 URI
     * @param localName     这个元素的本地名称
     * @param qName         这个元素的限定名称
     * @param atts          这个元素的属性集合
     */
    public StartEvent(final KeyPath3 keyPath, final String namespaceURI, final String localName, String qName, final Attributes atts, Locator locator) {
        super(namespaceURI, localName, qName, locator);
        // 拷贝属性集合
        this.attributes = new AttributesImpl(atts);
        this.keyPath = keyPath;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        // Builds StartEvent(, the qualified name, then each attribute as localName="value" with
        // single spaces between attributes, a closing parenthesis, and the locator's line and
        // column in brackets after two spaces.
        StringBuilder sb = new StringBuilder("StartEvent(");
        sb.append(this.getQName());
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(attributes.getLocalName(i));
                sb.append("=\"");
                sb.append(attributes.getValue(i));
                sb.append("\"");
            }
        }
        sb.append(')');
        // Reads the inherited locator without a null check, so toString needs a non-null locator.
        sb.append("  [").append(locator.getLineNumber()).append(",").append(locator.getColumnNumber()).append("]");
        return sb.toString();
    }
}
