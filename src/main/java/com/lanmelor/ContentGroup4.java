/*
 * Pairs a BitMatrix with a list of PixelPoint arrays; both fields are final and public, and the
 * getters return the same references.
 */
package com.lanmelor;

import java.util.List;

public final class ContentGroup4
{
    public final BitMatrix font;
    public final List<PixelPoint[]> points;

    public ContentGroup4(BitMatrix paramBitMatrix, List<PixelPoint[]> paramList)
    {
        this.font = paramBitMatrix;
        this.points = paramList;
    }

    public BitMatrix getFont()
    {
        return this.font;
    }

    public List<PixelPoint[]> getPoints()
    {
        return this.points;
    }
}
