/*
 * States of MainActivity's answer list, switched on by setState.
 */
package com.cyvofen.vote.common;

public enum ListState {
	NONE(0), REFRESHING(1), EMPTY(2), NOT_EMPTY(3), SELECT(4);

	int code;

	private ListState(int c) {
		code = c;
	}
}
