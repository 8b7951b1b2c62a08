// Stand-in for the cloud back end's SDK (not to be had here): the callback of a log-in.
package com.b.a;

public abstract class cj {
	public abstract void a(bm user, h e);
}
