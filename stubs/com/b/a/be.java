// Stand-in for the cloud back end's SDK (not to be had here): a relation, the ids of the objects
// that a user keeps under one key, stored with the user.
package com.b.a;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class be {
	private String targetClass;
	private final Set<String> ids = new LinkedHashSet<>();

	public void a(String className) {
		targetClass = className;
	}

	public String d() {
		return targetClass;
	}

	public void a(ab object) {
		if (targetClass == null) {
			targetClass = object.d();
		}
		ids.add(object.e());
	}

	public void b(ab object) {
		ids.remove(object.e());
	}

	public ax a() {
		ax query = new ax(targetClass);
		query.ids = new HashSet<>(ids);
		return query;
	}

	be copy() {
		be copy = new be();
		copy.targetClass = targetClass;
		copy.ids.addAll(ids);
		return copy;
	}
}
