/*
 * Builds JSON-RPC 2.0 get and query requests with their own id counter, and turns a response's
 * "result" object into a typed value through toResult.
 */
package com.prirevia.prirevia360star.obj.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Base for the "_get" and "_query" requests. The private params array is never set, so the JSON
 * "params" key comes from each subclass's getParams().
 */
public class Star360WSQueryBase {
	/**
	 * Counter for this base only; the exec and set bases each keep their own.
	 */
	static long WSSetBaseID = 0;
	static Object WSSetBaseIDLocker = new Object();
	private String jsonrpc;
	private String method;
	private String id;
	private String[] params;

	public Star360WSQueryBase() {
		resetID();
		this.jsonrpc = "2.0";
	}

	public void setMethod(String Method) {
		this.method = Method;
	}

	public String getMethod() {
		return method;
	}

	public String getJsonrpc() {
		return jsonrpc;
	}

	public void setJsonrpc(String jsonrpc) {
		this.jsonrpc = jsonrpc;
	}

	public String getId() {
		return id;
	}

	private void setId(String id) {
		this.id = id;
	}

	public String[] getParams() {
		return params;
	}

	public String toJsonStr() {
		return JSON.toJSONString(this);
	}

	/**
	 * Same scheme as the exec base: after a 20 to 118 ms sleep, the id is HHmmss + random 0..98 +
	 * counter, prefixed with the lowercase class name.
	 */
	public void resetID() {
		try {
			Thread.sleep(20);
			Random ran = new Random(System.currentTimeMillis());
			int rv = ran.nextInt(99);

			Thread.sleep(rv);
			synchronized (WSSetBaseIDLocker) {
				String s1 = "" + rv;
				WSSetBaseID = WSSetBaseID + 1;
				Date c = new Date();
				id = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(c) + s1 + WSSetBaseID;// 获得系统时间.

			}

			id = String.format("%s%s", this.getClass().getSimpleName().toLowerCase(), id);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Starts from a fresh instance, so tClass needs an accessible no-arg constructor; it is
	 * replaced only when "result" maps cleanly. A null json or a missing result returns the empty
	 * instance, and if instantiation fails and there is no result, the method returns null.
	 */
	public <T> T toResult(JSONObject json,Class<T> tClass){
		T r=null;
		try {r=tClass.newInstance();}catch (Exception ex){}
		if(json!=null) {
			try {
				JSONObject result=json.getJSONObject("result");
				if(result!=null) {
					r=result.toJavaObject(tClass);
				}
			}catch (Exception ex){}
		}
		return r;
	}
}
