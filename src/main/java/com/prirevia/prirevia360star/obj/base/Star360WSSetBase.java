/*
 * Builds JSON-RPC 2.0 set-and-save requests; subclasses add a typed params getter that fastjson
 * writes as "params".
 */
package com.prirevia.prirevia360star.obj.base;

import com.alibaba.fastjson.JSON;
import com.prirevia.anywhere.tool.NonReentrantLock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Star360WSSetBase {
	/**
	 * Counter for set requests only, guarded by the lock below.
	 */
	static long WSSetBaseID = 0;
	static NonReentrantLock WSSetBaseIDLocker = new NonReentrantLock();
	private String jsonrpc;
	private String method;
	private String id;

	public Star360WSSetBase() {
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

	public String toJsonStr() {
		return JSON.toJSONString(this);
	}

	/**
	 * Sleeps 20 to 118 ms before taking the lock.
	 */
	public void resetID() {
		try {
			Thread.sleep(20);
			Random ran = new Random(System.currentTimeMillis());
			int rv = ran.nextInt(99);

			Thread.sleep(rv);

			// Locked before the try, so the finally unlocks only a lock this thread holds.
			WSSetBaseIDLocker.lock();
			try {
				String s1 = "" + rv;
				WSSetBaseID = WSSetBaseID + 1;
				Date c = new Date();
				// Uses millisecond time plus an underscore, e.g. "143007.512_427" for random value
				// 42 and counter 7; the class name is prefixed afterwards.
				id = new SimpleDateFormat("HHmmss.SSS", Locale.getDefault()).format(c) + "_" + s1 + WSSetBaseID;// 获得系统时间.
			} catch (Exception err) {

			} finally {
				WSSetBaseIDLocker.unlock();
			}
			id = String.format("%s%s", this.getClass().getSimpleName().toLowerCase(), id);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
