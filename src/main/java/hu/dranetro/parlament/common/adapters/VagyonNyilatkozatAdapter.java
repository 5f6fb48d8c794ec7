/*
 * Shows VagyonnyilatkozatDTO items as tappable rows. On a tap, it fetches that item's PDF record
 * off the main thread and opens the record's URL in PdfActivity, or shows a toast when the record
 * is null, inactive or the call throws ApiException. stockList is created in afterInjects, once
 * the context and client are injected; add notifies the widget, while clear and remove do not.
 * Each row's click listener reads the item id from the row layout's tag. fetchVagyonNyilatkozat
 * then hands its outcome to onVagyonNyilatkozatSuccess or onVagyonNyilatkozatError, which are
 * marked to run on the UI thread.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.client.ApiException;
import hu.dranetro.parlament.common.PdfActivity;
import hu.dranetro.parlament.common.api.ParlamentClient;
import hu.dranetro.parlament.model.VagyonnyilatkozatDTO;
import hu.dranetro.parlament.model.VagyonnyilatkozatPdfDTO;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.apache.commons.lang3.StringUtils;

@EBean
public class VagyonNyilatkozatAdapter extends BaseAdapter {

    @Bean
    ParlamentClient parlamentClient;

    List<VagyonnyilatkozatDTO> stockList;

    @RootContext
    Context context;

    @AfterInject
    void afterInjects() {
        // stockList stays null until this runs, so getCount, getItem and the other list methods
        // need injection to have finished first.
        stockList = new ArrayList<VagyonnyilatkozatDTO>();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final VagyonnyilatkozatDTO item = getItem(position);
        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with false picks up its layout params without attaching the row
            // to it.
            convertView = inflater.inflate(R.layout.googlenewstock_list_item, parent, false);

            holder = new ViewHolder();
            holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
            holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
            holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
            holder.textView4 = (TextView) convertView.findViewById(R.id.textView4);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.listRootView);
            // The returned ripple wrapper replaces convertView, so the tag is set on the wrapper.
            // That wrapper is what the list recycles and passes back, and relativeLayout stays
            // reachable through the holder.
            convertView = MaterialRippleLayout.on(convertView)
                    .rippleColor(Color.parseColor("#80009688"))
                    .rippleAlpha(0.5f)
                    .rippleHover(true).create();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // the item id is read back by the click listener
        holder.relativeLayout.setTag(item.getId());
        // The id is read from the tag when the click happens, so a recycled row always fetches for
        // the item bound to it last.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long clickedId = (Long) v.getTag();

                fetchVagyonNyilatkozat(clickedId);
            }
        });

        if (StringUtils.isNotBlank(item.getCim())) {
            // Whitespace-only titles count as blank here and clear the text, like null ones.
            holder.textView1.setText("" + item.getCim());
        } else {
            holder.textView1.setText("");
        }

        if (StringUtils.isNotBlank(item.getAllapotIdopont())) {
            holder.textView2.setText("Állapot: " + item.getAllapotIdopont());
        } else {
            holder.textView2.setText("");
        }

        // These two views get no data, but they are cleared on each bind so recycled rows show
        // nothing in them.
        holder.textView3.setText("");
        holder.textView4.setText("");

        return convertView;
    }

    static class ViewHolder {

        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        RelativeLayout relativeLayout;
    }

    public void clear() {
        stockList.clear();
    }

    /**
     * A null record and an inactive record both lead to the error toast, as does an ApiException
     * after its stack trace is printed. Other exceptions are not caught here.
     */
    @Background
    void fetchVagyonNyilatkozat(Long id) {
        try {
            VagyonnyilatkozatPdfDTO vagyonnyilatkozatPdfDTO = ParlamentClient.api.getVagyonnyilatkozatPdf(id);
            if (vagyonnyilatkozatPdfDTO != null) {
                if (vagyonnyilatkozatPdfDTO.getAktiv()) {
                    onVagyonNyilatkozatSuccess(vagyonnyilatkozatPdfDTO.getUrl());
                } else {
                    onVagyonNyilatkozatError();
                }
            } else {
                onVagyonNyilatkozatError();
            }
        } catch (ApiException e) {
            e.printStackTrace();
            onVagyonNyilatkozatError();
        }
    }

    @UiThread
    void onVagyonNyilatkozatError() {
        Toast.makeText(context, "A vagyonnyilatkozat megtekintése nem sikerült!", Toast.LENGTH_SHORT).show();
    }

    @UiThread
    void onVagyonNyilatkozatSuccess(String url) {
        // A failure to launch is only printed, and the user sees no toast for it.
        try {
            PdfActivity.launchPdfActivity(context, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public VagyonnyilatkozatDTO getItem(int position) {
        return stockList.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public void add(VagyonnyilatkozatDTO object) {
        stockList.add(object);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are
        // removed.
        return position;
    }


    public int getPosition(VagyonnyilatkozatDTO item) {
        // Matches by equals and returns -1 when the item is absent.
        return stockList.indexOf(item);
    }

    public void remove(VagyonnyilatkozatDTO object) {
        // Does not call notifyDataSetChanged, so the caller must refresh the widget.
        stockList.remove(object);
    }

    @Override
    public int getCount() {
        return stockList.size();
    }


}
