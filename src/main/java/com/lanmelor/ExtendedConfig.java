/*
 * Concrete ReaderCardBase that forwards all seven constructor arguments unchanged to the
 * superclass and adds no members.
 */
package com.lanmelor;

import java.util.List;

public class ExtendedConfig extends ReaderCardBase {
    public ExtendedConfig(boolean firstFlag, boolean secondFlag, FeedCard feedCard, String text, List<String> firstList, List<String> secondList, Flags flags) {
        super(firstFlag, secondFlag, feedCard, text, firstList, secondList, flags);
    }
}
