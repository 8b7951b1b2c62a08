// Stand-in for the cloud back end's SDK (not to be had here): a query over the stored objects of
// one class, run against the in-memory store of ab.
package com.b.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ax {
	private final String className;
	private final Map<String, Object> equal = new HashMap<>();
	/** with a relation's query, the ids in the relation */
	Set<String> ids;
	private int skip;
	private int limit = Integer.MAX_VALUE;

	public ax(String className) {
		this.className = className;
	}

	public static ax d() {
		return new ax(bm.CLASS);
	}

	public void a(String key, Object value) {
		equal.put(key, value);
	}

	public void b(int skip) {
		this.skip = skip;
	}

	public void a(int limit) {
		this.limit = limit;
	}

	public void a(final bz callback) {
		final int count;
		synchronized (ab.store) {
			count = matches().size();
		}
		ab.post(() -> callback.a(count, null));
	}

	public void a(final cc callback) {
		final List<ab> found = find();
		ab.post(() -> callback.a(found, null));
	}

	public ab b(String id) throws h {
		synchronized (ab.store) {
			Map<String, ab> objects = ab.store.get(className);
			ab found = objects == null ? null : objects.get(id);
			if (found == null) {
				throw new h("No " + className + " has the id " + id + ".");
			}
			return found.copy();
		}
	}

	List<ab> find() {
		synchronized (ab.store) {
			List<ab> all = matches();
			int from = Math.min(skip, all.size());
			List<ab> found = new ArrayList<>();
			for (ab object : all.subList(from, from + Math.min(limit, all.size() - from))) {
				found.add(object.copy());
			}
			return found;
		}
	}

	private List<ab> matches() {
		List<ab> matches = new ArrayList<>();
		Map<String, ab> objects = ab.store.get(className);
		if (objects != null) {
			for (ab object : objects.values()) {
				if ((ids == null || ids.contains(object.id))
						&& object.fields.entrySet().containsAll(equal.entrySet())) {
					matches.add(object);
				}
			}
		}
		return matches;
	}
}
