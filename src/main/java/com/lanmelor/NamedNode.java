/*
 * A node that reports a name and can be linked using two lists of nodes.
 */
package com.lanmelor;

import java.util.List;

public interface NamedNode {

   void link(List<NamedNode> namedNodeList1, List<NamedNode> namedNodeList2);

   String getName();
}
