package com.dorlevel.hebeea.pojo;

import com.google.gson.annotations.Expose;
import com.dorlevel.hebeea.net.ResponseBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 响应数据的具体实体类对象(目录类)
 */
public class Catalog extends ResponseBody implements Serializable{
	/**
	 * The serial version UID of this class. Needed for serialization.
	 */
	private static final long serialVersionUID = -2172678256930203553L;

	@Expose()
	public String id;
	@Expose()
	public String name;
	
	/**
	 * Starts empty, so a missing articles key leaves an empty list rather than null.
	 */
	@Expose()
	public List<Article> articles = new ArrayList<Article>();
}
