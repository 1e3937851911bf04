package com.dorlevel.hebeea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 计算机信创结果的Adapter类
 */
public class InfoAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<InfoBean> mlist = null;
	
	/**
	 * Keeps the caller's list by reference, so later changes to it show on the next refresh.
	 * getCount and getView read it directly, so it must not be null.
	 */
	public InfoAdapter(Context context, List<InfoBean> list)
	{
		this.mlist = list;
		mInflater = LayoutInflater.from(context);  
	}
	
	
	public List<InfoBean> getMlist() {
		return mlist;
	}


	public void setMlist(List<InfoBean> mlist) {
		this.mlist = mlist;
	}


	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        // A null convertView means a new row: its views are looked up once and cached in the tag,
        // so recycled rows skip findViewById.
        if(convertView == null){
        	holder = new ViewHolder();  
        	convertView = mInflater.inflate(R.layout.ncre_itemfor_list, null);
        	holder.tZkzh = (TextView)convertView.findViewById(R.id.zkzh_key);
        	holder.tZkzhName = (TextView)convertView.findViewById(R.id.zkzh_value);
        	holder.tKm = (TextView)convertView.findViewById(R.id.km_key);
        	holder.tKmName = (TextView)convertView.findViewById(R.id.km_value);
        	holder.tCj = (TextView)convertView.findViewById(R.id.cj_key);
        	holder.tCjName = (TextView)convertView.findViewById(R.id.cj_value);
        	holder.tDd = (TextView)convertView.findViewById(R.id.dd_key);
        	holder.tDdName = (TextView)convertView.findViewById(R.id.dd_value);
        	holder.tZsbh = (TextView)convertView.findViewById(R.id.zsbh_key);
        	holder.tZsbhName = (TextView)convertView.findViewById(R.id.zsbh_value);
        	
        	convertView.setTag(holder);
        }else{
        	holder = (ViewHolder)convertView.getTag();
        }
		
		holder.tZkzh.setText(R.string.ncre_info_zkzh);
		holder.tZkzhName.setText(mlist.get(position).zkzh);
		
		holder.tKm.setText(R.string.ncre_info_km);
		holder.tKmName.setText(mlist.get(position).jbyy);
		
		holder.tCjName.setText(mlist.get(position).cj);
		
		holder.tDd.setText(R.string.ncre_info_dd);
		
		// The grade code is parsed as a number, so "3" and "3.0" both give the same label. Text
		// that is not a number goes to the catch block and is shown as-is after trimming.
		try {
			float ffd = Float.parseFloat(mlist.get(position).dd.trim());
			
			// Exact float comparison works here because these small whole-number codes are stored
			// exactly in a float.
			if(ffd == 3){
				holder.tDdName.setText("优秀");
			}else if(ffd == 2){
				holder.tDdName.setText("良好");
			}else if(ffd == 1){
				holder.tDdName.setText("及格");
			}else if(ffd == 0){
				holder.tDdName.setText("不及格");
			}else if(ffd == -1){
				holder.tDdName.setText("缺考");
			}else if(ffd == -11){
				holder.tDdName.setText("违纪");
			}else if(ffd == -22){
				holder.tDdName.setText("作弊");
			}else{
				holder.tDdName.setText("");
			}
			
		} catch (Exception e) {
			holder.tDdName.setText(mlist.get(position).dd.trim());
		}
		
		holder.tZsbh.setText(R.string.ncre_info_zsbh);
		// A blank certificate number clears the value view, which a recycled row may still fill.
		if(!"".equals(mlist.get(position).zsbh.trim())){
			holder.tZsbhName.setText(mlist.get(position).zsbh);
		}else{
			holder.tZsbhName.setText("");
		}

        return convertView;
	}	
	
	class ViewHolder
	{
		public TextView tZkzh;
		public TextView tZkzhName;
		public TextView tKm;
		public TextView tKmName;
		
		public TextView tCj;
		public TextView tCjName;
		public TextView tDd;
		public TextView tDdName;
		
		public TextView tZsbh;
		public TextView tZsbhName;
	}

}
