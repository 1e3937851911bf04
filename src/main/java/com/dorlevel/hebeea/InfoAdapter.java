/*
 * Feeds a ListView with one row per InfoBean, pairing a fixed label with the bean's value in each
 * of five key/value TextView pairs. getView inflates ncre_itemfor_list only when no row is handed
 * in, and caches the looked-up views in a ViewHolder stored as the row's tag so recycled rows skip
 * findViewById. getCount, getItem and getView all read the same mlist field, so swapping it
 * through setMlist changes every later call, though nothing here calls notifyDataSetChanged.
 */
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
	/**
	 * Holds the caller's list reference as given; row count and contents track that object.
	 */
	private List<InfoBean> mlist = null;
	
	public InfoAdapter(Context context, List<InfoBean> list)
	{
		this.mlist = list;
		mInflater = LayoutInflater.from(context);  
	}
	
	
	public List<InfoBean> getMlist() {
		return mlist;
	}


	/**
	 * Only replaces the reference; a ListView already showing this adapter is not told to refresh.
	 */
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
		// The id is just the position, so ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        // A null convertView means no row to reuse, so the row is built and its holder attached as
        // the tag that the else branch later reads back.
        if(convertView == null){
        	holder = new ViewHolder();  
        	convertView = mInflater.inflate(R.layout.ncre_itemfor_list, null);
        	holder.tZkzh = (TextView)convertView.findViewById(R.id.zkzh_key);
        	holder.tZkzhValue = (TextView)convertView.findViewById(R.id.zkzh_value);
        	holder.tKm = (TextView)convertView.findViewById(R.id.km_key);
        	holder.tKmValue = (TextView)convertView.findViewById(R.id.km_value);
        	holder.tCj = (TextView)convertView.findViewById(R.id.cj_key);
        	holder.tCjValue = (TextView)convertView.findViewById(R.id.cj_value);
        	holder.tDd = (TextView)convertView.findViewById(R.id.dd_key);
        	holder.tDdValue = (TextView)convertView.findViewById(R.id.dd_value);
        	holder.tZsbh = (TextView)convertView.findViewById(R.id.zsbh_key);
        	holder.tZsbhValue = (TextView)convertView.findViewById(R.id.zsbh_value);
        	
        	convertView.setTag(holder);
        }else{
        	holder = (ViewHolder)convertView.getTag();
        }
		
		holder.tZkzh.setText(R.string.ncre_info_zkzh);
		holder.tZkzhValue.setText(mlist.get(position).zkzh);
		
		holder.tKm.setText(R.string.ncre_info_km);
		holder.tKmValue.setText(mlist.get(position).jbyy);
		
		holder.tCjValue.setText(mlist.get(position).cj);
		
		holder.tDd.setText(R.string.ncre_info_dd);
		
		try {
			// Parsing as a float lets " 2 " and "2.0" both match 2; a number outside the listed
			// codes shows blank, and text that does not parse falls to the catch.
			float gradeCode = Float.parseFloat(mlist.get(position).dd.trim());
			
			if(gradeCode == 3){
				holder.tDdValue.setText("优秀");
			}else if(gradeCode == 2){
				holder.tDdValue.setText("良好");
			}else if(gradeCode == 1){
				holder.tDdValue.setText("及格");
			}else if(gradeCode == 0){
				holder.tDdValue.setText("不及格");
			}else if(gradeCode == -1){
				holder.tDdValue.setText("缺考");
			}else if(gradeCode == -11){
				holder.tDdValue.setText("违纪");
			}else if(gradeCode == -22){
				holder.tDdValue.setText("作弊");
			}else{
				holder.tDdValue.setText("");
			}
			
		} catch (Exception e) {
			// Non-numeric grade text, for example a grade already written out as a word, is shown
			// as-is after trimming.
			holder.tDdValue.setText(mlist.get(position).dd.trim());
		}
		
		holder.tZsbh.setText(R.string.ncre_info_zsbh);
		// A blank certificate number clears the value view, which a recycled row may still fill.
		if(!"".equals(mlist.get(position).zsbh.trim())){
			holder.tZsbhValue.setText(mlist.get(position).zsbh);
		}else{
			holder.tZsbhValue.setText("");
		}

        // The same view object may be handed back later as convertView for another position, so
        // every value field above is reset on each call.
        return convertView;
	}	
	
	/**
	 * Non-static inner class holding the ten TextViews of one row, kept as the row's tag.
	 */
	class ViewHolder
	{
		public TextView tZkzh;
		public TextView tZkzhValue;
		public TextView tKm;
		public TextView tKmValue;
		
		public TextView tCj;
		public TextView tCjValue;
		public TextView tDd;
		public TextView tDdValue;
		
		public TextView tZsbh;
		public TextView tZsbhValue;
	}

}
