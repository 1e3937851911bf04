/*
 * Sends one request built from a ClientParams and reports the outcome to a listener as a Base.
 * postDataFromSelf opens the connection and writes either a multipart body or the raw params. On
 * HTTP 200 it reads the reply through convertStreamToString and parses it with Gson. Any other
 * status or any exception goes to onError with a Base whose errorMsg says what went wrong, and the
 * url and content fields are rewritten on each call.
 */
package com.dorlevel.hebeea.net;

import com.google.gson.JsonSyntaxException;
import com.dorlevel.hebeea.util.CommonUtil;
import com.dorlevel.hebeea.util.Const;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public class HttpUrlConnectionLoader {
	/** 超时时间 */
	private static final int TIMEOUT = 6000;
	private String url;
	private String content;

	/**
	 * 上传服务器 String参数
	 * 
	 * @param cp
	 * @param listener
	 */
	public void postDataFromSelf(ClientParams cp, OnEntityLoadCompleteListener<Base> listener) {
		HttpURLConnection connection = null;
		OutputStream os = null;
		InputStream is = null;
		Base base = new Base();
		try {
			url = cp.domain + cp.url;
			CommonUtil.log("http send content", url);
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod(cp.http_method);
			if (cp.file != null && !CommonUtil.isBlank(cp.file.filePath)) {
				connection.setRequestProperty("Content-type", "multipart/form-data;boundary=" + Const.BOUNDARY);
			}
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);

			connection.connect();
			os = connection.getOutputStream();
			if (cp.file != null && !CommonUtil.isBlank(cp.file.filePath)) {
				cp.putMultipartData(os);
			} else {
				os.write(cp.params.getBytes("UTF-8"));
			}
			os.flush();

			CommonUtil.log("HttpUrlConnectionLoader", "responseCode: " + connection.getResponseCode());
			// Only status 200 is parsed. Any other status hands onError the default Base, whose
			// errorMsg is the generic busy text.
			switch (connection.getResponseCode()) {
			case HttpURLConnection.HTTP_OK:
				is = connection.getInputStream();
				content = convertStreamToString(is);
				base = CommonUtil.gson.fromJson(content, Base.class);
				// The parsed body may carry its own responseCode, but it is replaced with the HTTP
				// status, so successful replies always report 200.
				base.responseCode = connection.getResponseCode();
				CommonUtil.log("http return", base.toString());
				listener.onEntityLoadComplete(base);
				break;
			default:
				if (listener != null)
					listener.onError(base);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				// An empty reply parses to null, which the line after the parse throws on.
				if (base == null)
					base = new Base();
				// The exception type picks the message. For example, a read that runs past the
				// 6000 ms timeout raises SocketTimeoutException and gets its own message, while a
				// reply that is not valid JSON is first logged from content.
				if (e instanceof JsonSyntaxException) {
					CommonUtil.log("HttpUrlConnectionLoader", content);
					base.errorMsg = "json数据格式错误";
				} else if (e instanceof MalformedURLException) {
					base.errorMsg = "URL格式错误";
				} else if (e instanceof UnknownHostException) {
					base.errorMsg = "不能解析服务器地址";
				} else if (e instanceof SocketTimeoutException) {
					base.errorMsg = "网络不给力";
				} else if (e instanceof ConnectException) {
					base.errorMsg = "连接失败";
				} else {
					base.errorMsg = "未知错误";
				}
				listener.onError(base);
			}
		} finally {

			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
					// A failure while closing also calls onError, so the listener can receive it
					// after a callback already made above.
					if (listener != null)
						listener.onError(base);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
					if (listener != null)
						listener.onError(base);
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}

	}



	/**
	 * Lines are joined with their line breaks removed, so a body sent as "{\"a\":" then "1}"
	 * becomes {"a":1}. The reader uses the platform default charset, and an IOException returns
	 * whatever was read before it. The stream is closed here, before the caller's finally block
	 * closes it again.
	 */
	private String convertStreamToString(InputStream is) {
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is));
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

}
