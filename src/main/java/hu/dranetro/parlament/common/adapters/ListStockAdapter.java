/*
 * Shows Stock items as four text columns, one per oszlop field, in a googlenewstock_list_item row
 * that is reused through a ViewHolder kept in the row's tag. The count, lookups, adds and removes
 * all act on the very list the constructor receives, which the caller also holds. add and remove
 * change only that list and start no refresh.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.domain.Stock;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ListStockAdapter extends ArrayAdapter<Stock> {
	
	List<Stock> stockList;

	public ListStockAdapter(Context context, List<Stock> objects) {
		super(context, 0, objects);
		this.stockList = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Stock item = getItem(position);
		ViewHolder viewHolder;
		
		// A row is inflated only when none is offered for reuse. Its four text views are looked up
		// once here and then read back from the tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.googlenewstock_list_item,
					parent, false);
			viewHolder= new ViewHolder();
			viewHolder.textView1=(TextView)convertView.findViewById(R.id.textView1);
			viewHolder.textView2=(TextView)convertView.findViewById(R.id.textView2);
			viewHolder.textView3=(TextView)convertView.findViewById(R.id.textView3);
			viewHolder.textView4=(TextView)convertView.findViewById(R.id.textView4);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Every column is written in both branches, so a recycled row drops the previous item's
		// text. A null, empty or whitespace-only value shows as empty, and concatenating with ""
		// leaves a non-blank string unchanged.
		if(StringUtils.isNotBlank(item.getOszlop1())){
			viewHolder.textView1.setText(""+item.getOszlop1());	
		}else{
			viewHolder.textView1.setText("");
		}

		if(StringUtils.isNotBlank(item.getOszlop2())){
			viewHolder.textView2.setText(""+item.getOszlop2());	
		}else{
			viewHolder.textView2.setText("");
		}
		
		if(StringUtils.isNotBlank(item.getOszlop3())){
			viewHolder.textView3.setText(""+item.getOszlop3());
		}else{
			viewHolder.textView3.setText("");
		}
		
		if(StringUtils.isNotBlank(item.getOszlop4())){
			viewHolder.textView4.setText(""+item.getOszlop4());	
		}else{
			viewHolder.textView4.setText("");
		}
		
		return convertView;
	}
		
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	
	static class ViewHolder {

		TextView textView1;
		TextView textView2;
		TextView textView3;
		TextView textView4;
	}
	
	@Override
	public void add(Stock object) {
		stockList.add(object);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position, so it changes for every row after an item that is added or
		// removed.
		return position;
	}
	
	@Override
	public int getPosition(Stock item) {
		// indexOf goes by the item's equals. It gives the first match when there are duplicates
		// and -1 when the item is missing.
		return stockList.indexOf(item);	
	}
	
	@Override
	public void remove(Stock object) {
		stockList.remove(object);
		
	}
	
	@Override
	public int getCount() {
		return stockList.size();
	}
	
	

}
