/*
 * Singly linked node carrying an int type tag; TYPE_BRANCH and TYPE_NODE share the value 1, so the
 * two cannot be told apart, while 0 is TYPE_LEAF.
 */
package com.lanmelor;

public class TypedNode
{
	  public static final int TYPE_BRANCH = 1;
	  public static final int TYPE_LEAF = 0;
	  public static final int TYPE_NODE = 1;
	  public TypedNode next;
	  public int type = 0;

	  public TypedNode(int paramInt)
	  {
	    this.type = paramInt;
	  }

	  public TypedNode getNext()
	  {
	    return this.next;
	  }

	  public int getType()
	  {
	    return this.type;
	  }

	  public void setNext(TypedNode paramTypedNode)
	  {
	    this.next = paramTypedNode;
	  }

	  public void setType(int paramInt)
	  {
	    this.type = paramInt;
	  }
}
