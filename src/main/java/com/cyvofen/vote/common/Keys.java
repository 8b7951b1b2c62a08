/*
 * Shared constants: intent extra names, preference keys, relation names and question field names,
 * plus the banner delay and the share file name.
 */
package com.cyvofen.vote.common;

public class Keys {
	/**
	 * common
	 */
	public static String logTag = "VOTE_LogTag";
	public static String extraKey = "extra";
	public static String usernameKey = "username";
	public static String passcodeKey = "passcode";
	public static String emailKey = "email";
	public static String classnameKey = "classname";
	public static String dataKey = "data";
	/**
	 * Milliseconds a posted runnable waits after an error or limit banner is shown.
	 */
	public static int toastDelayMs = 1500;
	public static String shareImageName = "VOTE.png";

	/**
	 * relations
	 */
	public static String followRelation = "follow";
	public static String askingsRelation = "askings";
	public static String askingsGroupRelation = "askings_group";

	/**
	 * single question
	 */
	public static String questionKey = "question";
	/**
	 * Selection and count keys pair by their final digit: the votes for selectionNN live under
	 * countNN, and MainActivity builds the count name from that digit.
	 */
	public static String selection01Key = "selection01";
	public static String selection02Key = "selection02";
	public static String selection03Key = "selection03";
	public static String selection04Key = "selection04";
	public static String selection05Key = "selection05";
	public static String selection06Key = "selection06";
	public static String selection07Key = "selection07";
	public static String selection08Key = "selection08";
	public static String selection09Key = "selection09";
	public static String count01Key = "count01";
	public static String count02Key = "count02";
	public static String count03Key = "count03";
	public static String count04Key = "count04";
	public static String count05Key = "count05";
	public static String count06Key = "count06";
	public static String count07Key = "count07";
	public static String count08Key = "count08";
	public static String count09Key = "count09";
}
