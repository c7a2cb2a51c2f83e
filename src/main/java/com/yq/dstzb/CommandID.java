/*
 * Integer command ids exchanged with the game and the purchase item ids, plus the credentials
 * passed to initSdk and used in the login signature.
 */
package com.yq.dstzb;

public class CommandID {
	
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String SECRET_KEY = "YOUR_SECRET_KEY";
	
	/**
	 * These are Message.what values dispatched by the handler's switch, so each must stay
	 * distinct.
	 */
	public static final int PLATFORM = 102;
	public static final int EXITGAME = 99;
	public static final int GAME_MORE = 500;
	public static final int ISMUSICENABLED = 101;
	public static final int BUY = 100;
	public static final int CALL_PHONE = 400;
	public static final int BUY_HELMET = 250;
	public static final int LEVEL_COUNT = 300; 
	
	// 金币
	public static final int BUY_101 = 1041;
	/**
	 * Item ids 1041 to 1051 are the first field of a PayCode and also the reply sent to the game
	 * as "<id>;".
	 */
	public static final int BUY_102 = 1042;
	public static final int BUY_103 = 1043;
	public static final int BUY_104 = 1044;

	// 钻石
	public static final int BUY_105 = 1045;
	public static final int BUY_106 = 1046;
	public static final int BUY_107 = 1047;
	public static final int BUY_108 = 1048;
	public static final int BUY_109 = 1049;
	public static final int BUY_110 = 1050;
	public static final int BUY_111 = 1051;

}
