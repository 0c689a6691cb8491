package com.lanmelor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 容纳 {@link JsonElement} 元素的列表
 */
public final class ElementList extends JsonElement implements Iterable<JsonElement>
{
    public final List<JsonElement> elements = new ArrayList<>();


    /**
     * 比较与指定对象的相等性
     * @param o 要比较的对象
     */
    @Override
    public boolean equals(Object o)
    {
        // Equality compares elements in order, matching hashCode below; keep both in step.
        return (o == this)
                || ((o instanceof ElementList)
                && ((ElementList) o).elements.equals(this.elements));
    }


    /**
     * 计算哈希码
     */
    @Override
    public int hashCode()
    {
        return elements.hashCode();
    }


    /**
     * @param element the element that would be added; null is stored as {@link NullElement#INSTANCE}
     */
    public void add(JsonElement element)
    {
        // Null becomes NullElement.INSTANCE, so the list never holds a Java null.
        if (element == null)
            element =  NullElement.INSTANCE;

        elements.add(element);
    }

    @Override
    public Iterator<JsonElement> iterator()
    {
        // The backing list's iterator, so remove() changes this list directly.
        return elements.iterator();
    }

}
