/*
 * Wraps the four android.util.Log levels in try/catch, so any exception raised by a logging call
 * is discarded and never reaches the caller.
 */
package com.velnovel.singular.mobile.sdk.common.utils;

import android.util.Log;

public class Loglog {

	public static void d(String tag, String msg)
	{
		try {
			Log.d(tag, msg);
		}catch (Exception e){

		}
    }

    public static void i(String tag, String msg)
	{
		try {
			Log.i(tag, msg);
		}catch (Exception e){

		}
    }

    public static void w(String tag, String msg)
	{
		try {
			Log.w(tag, msg);
		}catch (Exception e){

		}
    }

    public static void e(String tag, String msg)
	{
		try {
			Log.e(tag, msg);
		}catch (Exception e){

		}
    }
}
