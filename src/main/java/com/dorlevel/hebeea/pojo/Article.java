/*
 * Single-article entity parsed from the response info JSON. As a ResponseBody subclass it also
 * carries base and list, and because it is Serializable it can be written with Java serialization.
 */
package com.dorlevel.hebeea.pojo;

import com.google.gson.annotations.Expose;
import com.dorlevel.hebeea.net.ResponseBody;

import java.io.Serializable;

/**
 * 响应数据的具体实体类对象(文章类)
 */
public class Article extends ResponseBody implements Serializable{
	/**
	 * The serial version UID of this class. Needed for serialization.
	 */
	private static final long serialVersionUID = 360090367893774620L;
	@Expose
	public String content;
	@Expose
	public String createTime;
	@Expose
	public String id;
	@Expose
	public String inputer;
	@Expose
	public String keyWord;
	@Expose
	public String pubTime;
	@Expose
	public String shortTitle;
	@Expose
	public String summary;
	@Expose
	public String title;
}
