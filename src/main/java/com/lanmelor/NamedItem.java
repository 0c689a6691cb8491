/*
 * Class whose constructor takes a name but keeps no state.
 */
package com.lanmelor;

public class NamedItem
{
    
    public NamedItem(String name)
    {
    }
}
