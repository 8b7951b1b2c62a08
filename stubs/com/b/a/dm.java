// Stand-in for the cloud back end's SDK (not to be had here): the callback of a save.
package com.b.a;

public abstract class dm {
	public abstract void b(h e);
}
