/*
 * Serializes a JSON-RPC 2.0 exec request: the constructor assigns an id through resetID and sets
 * the version, subclasses set the method and override getParams, and toJsonStr writes the getters
 * with fastjson.
 */
package com.prirevia.prirevia360star.obj.base;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Star360WSExecBase {
	/**
	 * Shared by every subclass of this base and incremented only under the lock below.
	 */
	static long WSSetBaseID = 0;
	static Object WSSetBaseIDLocker = new Object();
	private String jsonrpc;
	private String method;
	private String id;
	private String params;

	public Star360WSExecBase() {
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

	public Object getParams() {
		return params;
	}

	public String toJsonStr() {
		return JSON.toJSONString(this);
	}

	/**
	 * Blocks the caller for 20 to 118 ms, then builds an id such as
	 * "star360wsnetworkexecconfirm140307425" from the lowercase class name, HHmmss 140307, random
	 * value 42 and counter 5. An interrupt leaves id unchanged.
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
				id = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(c) + s1 + WSSetBaseID;
			}
			id = String.format("%s%s", this.getClass().getSimpleName().toLowerCase(), id);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
