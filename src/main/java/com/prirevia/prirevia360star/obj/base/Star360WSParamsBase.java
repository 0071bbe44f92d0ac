/*
 * Base for parameter objects: it lists a subclass's field names by reflection and splits
 * resolution strings into numbers.
 */
package com.prirevia.prirevia360star.obj.base;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Star360WSParamsBase {
	public String[] GetAllParams() {
		List<String> retPs = new ArrayList<String>();
		// getDeclaredFields covers only the runtime class's own fields, not inherited ones.
		Field[] fs = this.getClass().getDeclaredFields();
		for (Field f : fs) {
			String n = f.getName();
			retPs.add(n);
			Log.d("", n);
		}
		return retPs.toArray(new String[0]);
	}

	//将分辨率拆分为宽，高，帧率
	public int[] splitWHFPS(String whfps){
		// "1920x1080@30" gives {1920,1080,30}. Without both separators every slot stays 0, and a
		// bad number stops parsing, so "1920xabc@30" gives {1920,0,0}.
		int wh[]={0,0,0};
		if(whfps != null){
			try {
				if(whfps.contains("x")&&whfps.contains("@")) {
					String[] rightDates = whfps.split("x");
					wh[0] = Integer.parseInt(rightDates[0]);
					String[] righthDates = rightDates[1].split("@");
					wh[1] = Integer.parseInt(righthDates[0]);
					wh[2] = Integer.parseInt(righthDates[1]);
				}
			}catch (Exception ex){

			}
		}
		return wh;
	}
}
