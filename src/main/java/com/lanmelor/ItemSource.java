/*
 * Supplies a list of NamedTemplate items on request.
 */
package com.lanmelor;

import java.util.List;

public interface ItemSource {

    List<NamedTemplate> getItems();

}
