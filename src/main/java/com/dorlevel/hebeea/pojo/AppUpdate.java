/*
 * Update-check result parsed from the response info, holding a version, a description and a url.
 */
package com.dorlevel.hebeea.pojo;

import com.google.gson.annotations.Expose;
import com.dorlevel.hebeea.net.ResponseBody;

public class AppUpdate extends ResponseBody{

	@Expose
	public String version = "";
	@Expose
	public String describe = "";
	@Expose
	public String url = "";
}
