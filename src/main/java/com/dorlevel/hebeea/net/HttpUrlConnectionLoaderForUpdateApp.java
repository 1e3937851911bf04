/*
 * Sends one request to a fixed host plus params.url using params.http_method, writing either a
 * multipart body or the params string as UTF-8. A 200 reply is read as text, parsed into Base and
 * handed to listener.onEntityLoadComplete. Any other status, or any exception, goes to
 * listener.onError with a Base. In the exception case that Base's errorMsg holds a fixed message
 * chosen by exception type. convertStreamToString reads the reply, and the finally block closes
 * both streams and disconnects.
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

/**
 * 独立类(更新App)
 */
public class HttpUrlConnectionLoaderForUpdateApp {
	private String url;
	/**
	 * Kept as a field so the catch block can log the raw text that Gson failed to parse.
	 */
	private String content;
	/**
	 * Milliseconds, used for both connect and read, so each phase may wait up to 6 seconds.
	 */
	private static final int TIMEOUT = 6000;
	
	public void postDataFromSelf(ClientParams params, OnEntityLoadCompleteListener<Base> listener) {
		Base obj = null;
		HttpURLConnection conn = null;
		OutputStream ots = null;
		InputStream ins = null;
		try {
			obj  = new Base();
			url = "http://www.exam-authority.example/" + params.url;
			CommonUtil.log("http send content", url);
			conn = (HttpURLConnection) new URL(url).openConnection();
	        conn.setDoInput(true);
	        conn.setDoOutput(true);
	        conn.setUseCaches(false);
	        // The method and headers must be set before connect(), because HttpURLConnection
	        // throws once connected; the multipart type is only set when a file path is present.
	        conn.setRequestMethod(params.http_method);
	        if(params.file != null && !CommonUtil.isBlank(params.file.filePath)){
	        	conn.setRequestProperty("Content-type", "multipart/form-data;boundary=" + Const.BOUNDARY);
	        }
			
	        conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.connect();
			
			ots = conn.getOutputStream();//获取输出流
			if(params.file != null && !CommonUtil.isBlank(params.file.filePath)){
				params.putMultipartData(ots);
			}else{
				ots.write(params.params.getBytes("UTF-8"));
			}
			
			ots.flush();
			CommonUtil.log("HttpUrlConnectionLoader","responseCode: " + conn.getResponseCode());
			// getResponseCode waits for the status after the body is flushed; only 200 is parsed,
			// and any other code reports the fresh Base with no errorMsg set.
			switch (conn.getResponseCode()) {
			case HttpURLConnection.HTTP_OK:
				ins = conn.getInputStream();
				content = convertStreamToString(ins);
				obj = CommonUtil.gson.fromJson(content, Base.class);
				// Set after parsing because Gson returns a new Base, which replaces the one
				// created earlier.
				obj.responseCode = conn.getResponseCode();
				CommonUtil.log("http return", obj.toString());
				listener.onEntityLoadComplete(obj);
				break;
			default:
				if(listener != null)
					listener.onError(obj);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(listener != null){
				if(obj == null)
					obj = new Base();
				// Each exception type maps to one fixed message, and the last branch covers
				// everything else, so errorMsg is always filled before onError.
				if(e instanceof JsonSyntaxException){
					CommonUtil.log("HttpUrlConnectionLoader", content);
					obj.errorMsg = "json数据格式错误";
				}else if(e instanceof MalformedURLException){
					obj.errorMsg = "URL格式错误";
				}else if(e instanceof UnknownHostException){
					obj.errorMsg = "不能解析服务器地址";
				}else if(e instanceof SocketTimeoutException){
					obj.errorMsg = "网络不给力";
				}else if(e instanceof ConnectException){
					obj.errorMsg = "连接失败";
				}else{
					obj.errorMsg = "未知错误";
				}
				listener.onError(obj);
			}
		} finally {
			try {
				if(ots != null)
					ots.close();
			} catch (IOException e) {
				e.printStackTrace();
				if(listener != null)
					listener.onError(obj);
			}
			try {
				if(ins != null)
					ins.close();
			} catch (IOException e) {
				e.printStackTrace();
				if(listener != null)
					listener.onError(obj);
			}
			if(conn!=null)conn.disconnect();
		}
	}

	/**
	 * To convert the InputStream to String we use the BufferedReader.readLine()
	 * method. We iterate until the BufferedReader return null which means
	 * there's no more data to read. Each line will appended to a StringBuilder
	 * and returned as String.
	 * 
	 * @param is ---InputStream
	 * @return
	 */
	private String convertStreamToString(InputStream is) {
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			// InputStreamReader without a charset decodes with the platform default.
			reader = new BufferedReader(new InputStreamReader(is));
			// readLine strips line endings, so a body of "{" newline "}" becomes "{}"; JSON still
			// parses because whitespace between tokens is optional.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			// On a read failure, the text read so far is still returned.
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
