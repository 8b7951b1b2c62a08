// Stand-in for the cloud back end's SDK (not to be had here): the callback of a find.
package com.b.a;

import java.util.List;

public abstract class cc {
	public abstract void a(List list, h e);
}
