/*
 * Sends "datetime_exec" with params ["set_datetime", timestamp].
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Star360WSDateTimeExecSetTime extends Star360WSExecBase {
	public Star360WSDateTimeExecSetTime(){
		super();
		super.setMethod("datetime_exec");

	}
	public String[] getParams() {
		// Formats the current time in the default zone, with its offset appended, each time
		// getParams runs, so the value is taken at serialization and not at construction.
		return new String[]{"set_datetime",(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")).format(new Date())};
	}
}
