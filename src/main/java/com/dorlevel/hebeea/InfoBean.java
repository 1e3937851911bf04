package com.dorlevel.hebeea;

import java.io.Serializable;

/**
 * 计算机信创结果的JavaBean类
 */
public class InfoBean implements Serializable
{
	/**
	 * Serializable so an ArrayList of these can travel as the "list" Intent extra.
	 */
	public String zkzh;		//准考证号
	public String jbyy; //科别名称
	
	public String cj;	//成绩
	public String dd;	//等第
	
	public String zsbh;	//证书编号
	
	
}
