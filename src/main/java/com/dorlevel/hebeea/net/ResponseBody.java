/*
 * Common parse target: base holds the status and message, and list holds collection results.
 */
package com.dorlevel.hebeea.net;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ResponseBody {

	public Base base = new Base();
	
	@Expose()
	public List list = new ArrayList(); //用来存储返回数据为集合的初始化使用
}
