/*
 * Shows records of batteries taken out as rows with battery ID, reason, name and time, one per
 * OutbatData entry. onCreateViewHolder inflates a row and the holder finds its four text views
 * once; onBindViewHolder fills them with the entry's strings at that position. Rows are
 * display-only. The list is the caller's own, read directly by binding and by getItemCount.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Data.OutbatData;
import cp.example.com.batgroupcontrol.R;

import java.util.List;

public class OutBatRecordAdapter extends RecyclerView.Adapter<OutBatRecordAdapter.ButtonViewHolder> {
    Context mContext;
    /**
     * Shared with the caller; after changing it, the caller must notify the adapter so the
     * RecyclerView rebinds.
     */
    private List<OutbatData> mOutbatList;

    /**
     * Caches the four text views so rebinding a recycled row only sets text.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {
        View convertView;
        TextView idTextView;
        TextView nameTextView;
        TextView reasonTextView;
        TextView timeTextView;

        public ButtonViewHolder(View view) {
            super(view);
            convertView = view;
            idTextView = convertView.findViewById(R.id.outbat_record_id);
            reasonTextView = convertView.findViewById(R.id.outbat_record_reason);
            nameTextView = convertView.findViewById(R.id.outbat_record_name);
            timeTextView = convertView.findViewById(R.id.outbat_record_time);
        }
    }

    public OutBatRecordAdapter(Context context, List<OutbatData> outbatList) {
        mContext = context;
        mOutbatList = outbatList;
    }

    @Override
    public OutBatRecordAdapter.ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent gives layout params only; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_outbat_record, parent, false);
        OutBatRecordAdapter.ButtonViewHolder holder = new OutBatRecordAdapter.ButtonViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OutBatRecordAdapter.ButtonViewHolder holder, final int position) {

        // position must be within the list size last reported to the RecyclerView for get() to
        // succeed.
        String id = mOutbatList.get(position).getBatID();
        String reason = mOutbatList.get(position).getReason();
        String name = mOutbatList.get(position).getName();
        String time = mOutbatList.get(position).getTime();
        holder.idTextView.setText(id);
        holder.reasonTextView.setText(reason);
        holder.nameTextView.setText(name);
        holder.timeTextView.setText(time);
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return mOutbatList.size();
    }

}
