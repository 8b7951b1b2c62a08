// Stand-in for the cloud back end's SDK (not to be had here): the callback of a passcode reset request.
package com.b.a;

public abstract class dh {
	public abstract void b(h e);
}
