// Stand-in for the cloud back end's SDK (not to be had here): the callback of a sign-up.
package com.b.a;

public abstract class dn {
	public abstract void b(h e);
}
