/*
 * Runs one request off the UI thread and delivers the resulting ResponseBody to a Handler Message.
 * doInBackground hands the listener to HttpUrlConnectionLoader and returns whatever body its
 * callbacks left. onPostExecute stores that result in msg.obj and sends it.
 */
package com.dorlevel.hebeea.net;

import android.os.AsyncTask;
import android.os.Message;

import com.dorlevel.hebeea.util.CommonUtil;

import java.lang.reflect.Type;

/**
 * 独立类
 */
public class NetTask extends AsyncTask<Void,Void,ResponseBody>{
	private Message msg;
	private ClientParams params;
	private Class<? extends ResponseBody> clazz; //返回数据的具体实体类(解析目标类)
	/**
	 * Only the collection constructor sets this; when it is non-null, the listener parses into
	 * body.list instead of clazz.
	 */
	private Type typeToken; //返回数据为集合的类型(解析目标类型)
	private ResponseBody body;
	
	/**
	 * 请求后返回数据是单个实体对象的构造
	 * @param msg
	 * @param params ---请求参数
	 * @param clazz ---请求返回后数据，解析对应的目标类
	 */
	public NetTask(Message msg,ClientParams params,Class<? extends ResponseBody> clazz){
		this(params,clazz);
		this.msg = msg;
	}
	
	/**
	 * 请求后返回数据是集合的构造
	 * @param msg
	 * @param params 请求参数
	 * @param typeToken ---请求返回数据集合的类型
	 */
	public NetTask(Message msg,ClientParams params, Type typeToken){
		this.params = params;
		this.msg = msg;
		this.typeToken = typeToken;
	}
	
	private NetTask(ClientParams params,Class<? extends ResponseBody> clazz){
		this.params = params;
		this.clazz = clazz;
	}
	
	@Override
	protected void onPostExecute(ResponseBody result) {
		super.onPostExecute(result);
		if(msg != null){
			msg.obj = result;
			msg.sendToTarget();
		}
	}
	
	/**
	 * These callbacks only fill body; if none of them is called, doInBackground returns null.
	 */
	private OnEntityLoadCompleteListener<Base> listener =  new OnEntityLoadCompleteListener<Base>() {
	    
	    public void onEntityLoadComplete(Base obj) {
	    	try {
	    		if(typeToken != null){//返回的是集合数据
					body= new ResponseBody();
					body.list = CommonUtil.gson.fromJson(obj.info, typeToken);
				}else{
					// If parsing fails here, body stays null, and the next check replaces it with
					// an empty ResponseBody so that base still carries the status.
					body = CommonUtil.gson.fromJson(obj.info, clazz);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(body==null) body = new ResponseBody();
			body.base = obj; 				
	    }
	    
	    public void onError(Base obj) {
	    	if(body == null){
				body = new ResponseBody();
			}
			body.base = obj;
		}
	    
	    @Override
	    public void onError() {
	    	Base obj = new Base();
	    	if(body == null){
				body = new ResponseBody();
			}
			body.base = obj;
		}
    };

	@Override
	protected ResponseBody doInBackground(Void... arg0) {
		HttpUrlConnectionLoader con = new HttpUrlConnectionLoader();
		con.postDataFromSelf(params, listener);
		return body;
	}
	
}
