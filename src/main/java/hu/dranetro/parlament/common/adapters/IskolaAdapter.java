/*
 * Shows IskolaDTO rows in a four-text-view list item and reuses rows through a ViewHolder kept in
 * the view's tag. The count, position lookups, adds and removes all act directly on the list
 * passed to the constructor, so the adapter and its caller share that list. add and remove only
 * change the list and start no refresh.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.model.IskolaDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class IskolaAdapter extends ArrayAdapter<IskolaDTO> {
	
	List<IskolaDTO> stockList;

	public IskolaAdapter(Context context, List<IskolaDTO> objects) {
		super(context, 0, objects);
		this.stockList = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IskolaDTO item = getItem(position);
		ViewHolder viewHolder;
		
		// A new row is inflated only when there is none to recycle. Its four text views are looked
		// up once and stored in the tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.list_item_iskola,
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
		
		// Each field is set in both branches, so a recycled row never keeps the text of the item
		// it showed before. Text that is null, empty or only whitespace shows as empty.
		if(StringUtils.isNotBlank(item.getIntezmeny())){
			viewHolder.textView1.setText(item.getIntezmeny());	
		}else{
			viewHolder.textView1.setText("");
		}

		if(StringUtils.isNotBlank(item.getKar())){
			viewHolder.textView2.setText(""+item.getKar());	
		}else{
			viewHolder.textView2.setText("");
		}
		
		if(StringUtils.isNotBlank(item.getVegzettsegKepzettseg())){
			viewHolder.textView3.setText(""+item.getVegzettsegKepzettseg());
		}else{
			viewHolder.textView3.setText("");
		}
		
		// The year is checked only for null and is turned into text by string concatenation, so a
		// value of 2010 shows as "2010".
		if(item.getEv()!=null){
			viewHolder.textView4.setText(""+item.getEv());	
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
	public void add(IskolaDTO object) {
		stockList.add(object);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position itself, so the ids shift when items are added or removed in front
		// of a row.
		return position;
	}
	
	@Override
	public int getPosition(IskolaDTO item) {
		return stockList.indexOf(item);	
	}
	
	@Override
	public void remove(IskolaDTO object) {
		stockList.remove(object);
		
	}
	
	@Override
	public int getCount() {
		return stockList.size();
	}	

}
