/*
 * Lists KepviseloSzavazatDTO entries. Each row shows the member's name followed by the group name
 * in brackets, with the group in its own colour. Rows are inflated once, wrapped in a ripple
 * layout and reused through a ViewHolder in the tag. Tapping the row's relative layout opens the
 * member's detail screen through Navigator, using the id stored as that layout's tag. Any
 * exception while filling a row is printed and logged to Crashlytics, so a bad item leaves its row
 * partly filled instead of stopping the list. The count, positions, adds and removes work directly
 * on the list given to the constructor.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.crashlytics.android.Crashlytics;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.common.widget.BabushkaText;
import hu.dranetro.parlament.model.KepviseloSzavazatDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class KepviseloNevSzerintSzavazatAdapter extends ArrayAdapter<KepviseloSzavazatDTO> {
	
	List<KepviseloSzavazatDTO> stockList;
	Context context;

	public KepviseloNevSzerintSzavazatAdapter(Context context, List<KepviseloSzavazatDTO> objects) {
		super(context, 0, objects);
		this.stockList = objects;
		this.context=context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KepviseloSzavazatDTO item = getItem(position);
		ViewHolder viewHolder=null;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.list_item_kepviselo_nev_szerint,
					parent, false);
			viewHolder= new ViewHolder();
			viewHolder.textView1=(BabushkaText)convertView.findViewById(R.id.textView1);
			viewHolder.textView2=(TextView)convertView.findViewById(R.id.textView2);
			viewHolder.textView3=(TextView)convertView.findViewById(R.id.textView3);
			viewHolder.textView4=(TextView)convertView.findViewById(R.id.textView4);
			viewHolder.relativeLayout=(RelativeLayout) convertView.findViewById(R.id.nevSzerintRelativeLayout);

	        // The ripple wrapper becomes the returned row, so the holder tag is set on the wrapper
	        // and not on the inflated layout. Recycled views therefore arrive here already
	        // wrapped.
	        convertView = MaterialRippleLayout.on(convertView)
	                .rippleColor(Color.parseColor("#80009688"))
	                .rippleAlpha(0.50f)
	                .rippleHover(true)
	                .create();
	        
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		try{
			// The id travels on the layout's tag, and the listener reads it back from the clicked
			// view, so the cast to Long on click depends on this tag. A recycled row gets its tag
			// and listener replaced every time.
			viewHolder.relativeLayout.setTag(item.getKepviseloListDTO().getId());
			viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Long id=(Long)v.getTag();
					Navigator.getInstance().navigateToKepviseloDetail(id);					
				}
			});
			
			
			String nev = item.getKepviseloListDTO().getNev();
			String part = item.getKepviseloListDTO().getKepviseloCsoportTagsags();
			// The independents' colour is the default, so a group that matches none of the names
			// below keeps it. A null group name throws on equals and is caught below.
			int partColor=context.getResources().getColor(R.color.fuggetlen);
			
			if(part.equals(ParlamentConfig.Party.FIDESZ)){
				partColor=context.getResources().getColor(R.color.fidesz);
			}else if(part.equals(ParlamentConfig.Party.FUGGETLEN)){
				partColor=context.getResources().getColor(R.color.fuggetlen);
			}else if(part.equals(ParlamentConfig.Party.MSZP)){
				partColor=context.getResources().getColor(R.color.mszp);
			}else if(part.equals(ParlamentConfig.Party.LMP)){
				partColor=context.getResources().getColor(R.color.lmp);
			}else if(part.equals(ParlamentConfig.Party.JOBBIK)){
				partColor=context.getResources().getColor(R.color.jobbik);
			}else if(part.equals(ParlamentConfig.Party.KDNP)){
				partColor=context.getResources().getColor(R.color.kdnp);
			}
				
			// The three pieces make up "name (Group)". capitalize upper-cases only the first
			// letter, so "független" shows as "Független". A recycled row's pieces are dropped first.
			viewHolder.textView1.reset();
			BabushkaText.Piece nevPiece = new BabushkaText.Piece.Builder(nev+" (")
                .textColor(Color.parseColor("#414141"))
                .build();
			viewHolder.textView1.addPiece(nevPiece);
			BabushkaText.Piece partPiece = new BabushkaText.Piece.Builder(StringUtils.capitalize(part))
				.textColor(partColor)
				.build();
			viewHolder.textView1.addPiece(partPiece);
			BabushkaText.Piece zarojelPiece = new BabushkaText.Piece.Builder(")")
            .textColor(Color.parseColor("#414141"))
            .build();
			viewHolder.textView1.addPiece(zarojelPiece);
			// display renders the pieces added since reset, which gives, for example, "name
			// (Független)" in three colours.
			viewHolder.textView1.display();			
			
		}catch(Exception e){
			e.printStackTrace();
			Crashlytics.logException(e);
		}
		
		
		// These three fields are emptied every time, even when filling the name failed, so no
		// recycled text stays in them.
		viewHolder.textView2.setText("");
		viewHolder.textView3.setText("");
		viewHolder.textView4.setText("");
		
		
		return convertView;
	}
		
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	
	static class ViewHolder {
		RelativeLayout relativeLayout;
		BabushkaText textView1;
		TextView textView2;
		TextView textView3;
		TextView textView4;
	}
	
	@Override
	public void add(KepviseloSzavazatDTO object) {
		stockList.add(object);
	}
	
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so the ids are not stable when the list changes.
		return position;
	}
	
	@Override
	public int getPosition(KepviseloSzavazatDTO item) {
		// indexOf goes by the item's equals. It returns the first match when there are duplicates
		// and -1 when the item is absent.
		return stockList.indexOf(item);	
	}
	
	@Override
	public void remove(KepviseloSzavazatDTO object) {
		stockList.remove(object);
		
	}
	
	@Override
	public int getCount() {
		return stockList.size();
	}
	
	
	
}
