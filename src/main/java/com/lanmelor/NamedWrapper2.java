/*
 * Gives a name taken from the wrapped object's identifier. The owner argument is accepted but not
 * stored.
 */
package com.lanmelor;

public class NamedWrapper2 extends NamedBase {
	
	public final AbstractIdentifiable source;
	
	public NamedWrapper2(Owner owner, AbstractIdentifiable source) {
		super();
		this.source = source;
	}

	@Override
	public String getName() {
		return source.getIdentifier();
	}

}
