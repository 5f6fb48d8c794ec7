/*
 * Backs the member list. It holds KepviseloListDTO items in the list given to its constructor and
 * draws each one as a row with the name, the group name tinted by group, and a profile picture
 * loaded by Picasso. KepviseloEndlessAdapter appends pages through addAll. clear, addItem and
 * addAll all edit the shared list directly and start no refresh. Rows are reused through a
 * ViewHolder stored in the view's tag.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.model.KepviseloListDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MoPAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, so every change made here is seen by the caller, and every
     * change the caller makes is seen here.
     */
    List<KepviseloListDTO> moPList;
    Context context;

    public MoPAdapter(List<KepviseloListDTO> moPList, Context context){
        this.moPList = moPList;
        this.context = context;
    }

    public void clear (){
    	this.moPList.clear();
    }
    
    public void addItem(final KepviseloListDTO kepviselo) {
        moPList.add(kepviselo);
    }
    
    public void addAll(List<KepviseloListDTO> mops){
    	moPList.addAll(mops);
    }

    @Override
    public int getCount() {
        return moPList.size();
    }

    @Override
    public KepviseloListDTO getItem(int position) {
        return moPList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the member's own id and not the position, so it stays with the item when
        // the list changes.
        return moPList.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final KepviseloListDTO current = getItem(position);
        ViewHolder viewHolder;

        if (view == null) {
        	// The row is inflated with no parent, so the inflater does not apply the root's layout
        	// params. The three views are looked up once and kept in the holder.
        	view = LayoutInflater.from(context).inflate(R.layout.mop_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.kepvCsopTextView = (TextView) view.findViewById(R.id.mopKepCsopTextView);
            viewHolder.kepvNevTextView = (TextView) view.findViewById(R.id.mopNameTextView);
            viewHolder.kepvProfileImageView = (ImageView) view.findViewById(R.id.mopListImageView);
            view.setTag(viewHolder);    
        } else {
        	viewHolder = (ViewHolder) view.getTag();
        }

        // A null name empties the text the recycled row already had.
        if (current.getNev() != null){
        	viewHolder.kepvNevTextView.setText(current.getNev());
        }else{
        	viewHolder.kepvNevTextView.setText("");
        }

        // Sets the colour by group name. A name outside the listed ones gets the independents'
        // colour, and a null group throws here.
        if(current.getKepviseloCsoportTagsags().equals(ParlamentConfig.Party.FIDESZ)){
        	viewHolder.kepvCsopTextView.setTextColor(context.getResources().getColor(R.color.fidesz));
        }else if(current.getKepviseloCsoportTagsags().equals(ParlamentConfig.Party.FUGGETLEN)){
        	viewHolder.kepvCsopTextView.setTextColor(context.getResources().getColor(R.color.fuggetlen));
        }else if(current.getKepviseloCsoportTagsags().equals(ParlamentConfig.Party.MSZP)){
        	viewHolder.kepvCsopTextView.setTextColor(context.getResources().getColor(R.color.mszp));
        }else if(current.getKepviseloCsoportTagsags().equals(ParlamentConfig.Party.LMP)){
        	viewHolder.kepvCsopTextView.setTextColor(context.getResources().getColor(R.color.lmp));
        }else if(current.getKepviseloCsoportTagsags().equals(ParlamentConfig.Party.JOBBIK)){
        	viewHolder.kepvCsopTextView.setTextColor(context.getResources().getColor(R.color.jobbik));
        }else if(current.getKepviseloCsoportTagsags().equals(ParlamentConfig.Party.KDNP)){
        	viewHolder.kepvCsopTextView.setTextColor(context.getResources().getColor(R.color.kdnp));
        }else{
        	viewHolder.kepvCsopTextView.setTextColor(context.getResources().getColor(R.color.fuggetlen));
        }
        
        // A final copy is needed for the anonymous callback. The callback runs later, when the row
        // may already have been reused for another item.
        final ViewHolder holder=viewHolder;
        
        // Picasso loads the picture asynchronously. When the load fails, the no_image drawable is
        // shown, and on success nothing more is done.
        Picasso.with(context)
        	.load(current.getKepUrl())
        	.into(viewHolder.kepvProfileImageView,
        			new Callback() {
				        @Override public void onSuccess() {}
				        @Override public void onError() {
				        	holder.kepvProfileImageView.setImageResource(R.drawable.no_image);
				        }
        			});       
        
        // capitalize raises only the first letter, so "mszp" would show as "Mszp". The colour and
        // the text are both set every time, so a recycled row matches its new item.
        viewHolder.kepvCsopTextView.setText(StringUtils.capitalize(current.getKepviseloCsoportTagsags()));        
        
        return view;
    }

    static class ViewHolder {
    	TextView kepvNevTextView;
    	TextView kepvCsopTextView;
    	ImageView kepvProfileImageView;
    }


}
