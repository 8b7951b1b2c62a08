// Stand-in for the cloud back end's SDK (not to be had here): a stored object of a named class.
// The server is an in-memory store kept for the life of the process. Every object handed out is
// a copy, so what a screen changes is stored only when it saves; callbacks are posted to the main
// Looper after the call returns, as a network SDK delivers them.
package com.b.a;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ab {
	/** class name -> id -> stored object, in the order of creation; guarded by itself */
	static final Map<String, Map<String, ab>> store = new HashMap<>();
	private static int lastId;

	final String className;
	String id;
	private long createdAt;
	Map<String, Object> fields = new HashMap<>();
	/** what h() added since the last save; a save adds it to the stored value */
	private final Map<String, Integer> increments = new HashMap<>();
	final Map<String, be> relations = new HashMap<>();
	private boolean fetchWhenSave;

	public ab(String className) {
		this.className = className;
	}

	/** Empties the store and logs the user out (for tests). */
	public static void clearStore() {
		synchronized (store) {
			store.clear();
			bm.current = null;
		}
	}

	static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}

	public void a(String key, Object value) {
		fields.put(key, value);
		increments.remove(key);
	}

	public String f(String key) {
		Object value = fields.get(key);
		return value == null ? null : value.toString();
	}

	public int c(String key) {
		Object value = fields.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean g(String key) {
		return fields.containsKey(key);
	}

	public void h(String key) {
		fields.put(key, c(key) + 1);
		increments.merge(key, 1, Integer::sum);
	}

	public void a(boolean fetchWhenSave) {
		this.fetchWhenSave = fetchWhenSave;
	}

	public void a(final dm callback) {
		final h error = save();
		post(() -> callback.b(error));
	}

	public void r() {
		save();
	}

	public void c() {
		synchronized (store) {
			Map<String, ab> objects = store.get(className);
			if (objects != null && id != null) {
				objects.remove(id);
			}
		}
	}

	public String d() {
		return className;
	}

	public String e() {
		return id;
	}

	public String b() {
		return new Date(createdAt).toString();
	}

	public JSONObject a() {
		return new JSONObject(fields);
	}

	@Override
	public String toString() {
		return className + " " + id + " " + fields;
	}

	h save() {
		synchronized (store) {
			Map<String, ab> objects = store.computeIfAbsent(className, k -> new LinkedHashMap<>());
			ab stored = id == null ? null : objects.get(id);
			if (id == null) {
				id = Integer.toString(++lastId);
				createdAt = System.currentTimeMillis();
			} else if (stored == null) {
				return new h("This object was deleted.");
			}
			ab record = copy();
			if (stored != null) {
				record.fields = new HashMap<>(stored.fields);
				record.fields.putAll(fields);
				for (Map.Entry<String, Integer> added : increments.entrySet()) {
					record.fields.put(added.getKey(), stored.c(added.getKey()) + added.getValue());
				}
			}
			objects.put(id, record);
			increments.clear();
			if (fetchWhenSave) {
				fields = new HashMap<>(record.fields);
			}
			return null;
		}
	}

	ab copy() {
		ab copy = bm.CLASS.equals(className) ? new bm() : new ab(className);
		copy.id = id;
		copy.createdAt = createdAt;
		copy.fields.putAll(fields);
		relations.forEach((key, relation) -> copy.relations.put(key, relation.copy()));
		return copy;
	}
}
