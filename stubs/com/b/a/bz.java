// Stand-in for the cloud back end's SDK (not to be had here): the callback of a count.
package com.b.a;

public abstract class bz {
	public abstract void a(int count, h e);
}
