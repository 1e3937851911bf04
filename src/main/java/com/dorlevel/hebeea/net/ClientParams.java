/*
 * Carries one request's target, form fields, raw body and optional upload file, and can write
 * itself as a multipart/form-data body. HttpUrlConnectionLoader joins domain and url into the
 * address. When file has a non-blank path it calls putMultipartData, and otherwise it sends params
 * as the body.
 */
package com.dorlevel.hebeea.net;

import android.util.Log;

import com.dorlevel.hebeea.util.Const;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 客户端类 网络要素业务方法，需要的参数打包
 */
public class ClientParams implements Serializable {
	private static final long serialVersionUID = -1325540944167846125L;
	public String domain = "http://results.example/";
	public String url = "";
	public static final String HTTP_GET = "GET";
	public static final String HTTP_POST = "POST";
	/**
	 * Form fields for the multipart body. It must hold a numeric "type" entry, which is also sent
	 * as an ordinary field.
	 */
	public Map<String, String> map = new HashMap<String, String>();
	/** post方法参数 */
	public String params = "";
	/** get/post */
	public String http_method = HTTP_GET;

	/** 上传文件 */
	public ThreadImage file = new ThreadImage();

	/**
	 * Writes every map entry as a text part in HashMap iteration order, then the file part when
	 * type is above zero, then the closing boundary, and flushes.
	 */
	public void putMultipartData(OutputStream out) throws Exception, Error {
		StringBuilder sb = new StringBuilder();
		Iterator<String> k = this.map.keySet().iterator();
		while (k.hasNext()) {
			String key = k.next();
			String value = map.get(key);

			sb.append("--" + Const.BOUNDARY + "\r\n");
			sb.append("Content-Disposition:form-data;name=\"" + key + "\"\r\n\r\n");
			sb.append(value + "\r\n");

		}
		out.write(sb.toString().getBytes("UTF-8"));

		// 上传 文件
		int type = Integer.valueOf(map.get("type"));
		// Types 1, 2 and 3 add an image, video or audio Content-Type line. Any other positive
		// value sends the file part with no Content-Type, and zero or below sends no file part.
		if (type > 0) {
			out.write(("--" + Const.BOUNDARY + "\r\n").getBytes("UTF-8"));
			out.write(("Content-Disposition:form-data;name=\"file\";filename=\"" + this.file.name + "\"\r\n")
					.getBytes("UTF-8"));
			switch (type) {
			case 1:// 上传图片
				out.write("Content-Type:image/jpeg\r\n".getBytes("UTF-8"));
				break;
			case 2:// 上传视频
				out.write("Content-Type:video/mpeg4\r\n".getBytes("UTF-8"));
				break;
			case 3:// 上传语音
				out.write("Content-Type:audio/mp1\r\n".getBytes("UTF-8"));
				break;
			}
			out.write("\r\n".getBytes("UTF-8"));

			// 用文件流写入数据
			FileInputStream fis = new FileInputStream(file.filePath);
			try {
				int bufferSize = 1024;
				int maxBufferSize = bufferSize;
				int bytesAvailable = fis.available();
				// Chunks are at most 1024 bytes and sized by available(). The loop ends once a
				// read returns zero or less.
				bufferSize = Math.min(bytesAvailable, maxBufferSize);
				byte[] buffer = new byte[bufferSize];
				int bytesRead = fis.read(buffer, 0, bufferSize);
				Log.e("Image length", bytesAvailable + "");
				while (bytesRead > 0) {
					out.write(buffer, 0, bytesRead);
					bytesAvailable = fis.available();
					bufferSize = Math.min(bytesAvailable, maxBufferSize);
					bytesRead = fis.read(buffer, 0, bufferSize);

				}
			} finally {
				fis.close();
			}

			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + Const.BOUNDARY + "--\r\n\r\n").getBytes("UTF-8"));
		out.flush();
	}

	@Override
	public String toString() {
		return "url:" + url + "\n" + "params:" + params;
	}
}
