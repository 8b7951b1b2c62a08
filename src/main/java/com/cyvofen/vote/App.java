/*
 * Keeps the running Application in a static field so code without a Context can reach it.
 */
package com.cyvofen.vote;

import android.app.Application;

public class App extends Application {

	/**
	 * Set in onCreate; the screens read their preferences through it.
	 */
	public static App instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
