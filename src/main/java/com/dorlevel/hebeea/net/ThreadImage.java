package com.dorlevel.hebeea.net;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * ----包含图片-----传递的对象参数封装类
 */
public class ThreadImage implements Serializable {
	/**
	 * The serial version UID of this class. Needed for serialization.
	 */
	private static final long serialVersionUID = 939621573621510240L;
	/**
	 * A non-blank filePath switches the request to a multipart upload.
	 */
	@Expose
	public String filePath = ""; //文件的本地路径
	@Expose
	public String name = "";
}
