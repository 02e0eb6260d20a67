/*
 * Shows door-opening records as rows with battery ID, reason, name, time and drawer number, one
 * row per OpenDoorRecordData entry. onCreateViewHolder inflates the row layout and the holder
 * finds its five text views once; onBindViewHolder copies the entry's strings into them. Rows have
 * no click handling. The adapter reads the caller's list directly, so list changes show only after
 * the RecyclerView is notified.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Data.OpenDoorRecordData;
import cp.example.com.batgroupcontrol.R;

import java.util.List;

public class OpenDoorRecordAdapter extends RecyclerView.Adapter<OpenDoorRecordAdapter.ButtonViewHolder> {
    Context mContext;
    /**
     * Held by reference and shared with the caller; binding and the item count both read it.
     */
    private List<OpenDoorRecordData> mRecordList;

    /**
     * Finds the five text views once per inflated row, so a recycled row only needs new text.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {
        View convertView;
        TextView idTextView;
        TextView nameTextView;
        TextView reasonTextView;
        TextView timeTextView;
        TextView drawerTextView;

        public ButtonViewHolder(View view) {
            super(view);
            convertView = view;
            idTextView = convertView.findViewById(R.id.opendoor_record_id);
            reasonTextView = convertView.findViewById(R.id.opendoor_record_reason);
            nameTextView = convertView.findViewById(R.id.opendoor_record_name);
            timeTextView = convertView.findViewById(R.id.opendoor_record_time);
            drawerTextView = convertView.findViewById(R.id.opendoor_record_drawer);
        }
    }

    public OpenDoorRecordAdapter(Context context, List<OpenDoorRecordData> recordList) {
        mContext = context;
        mRecordList = recordList;
    }

    @Override
    public OpenDoorRecordAdapter.ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the parent supplies layout params, and the RecyclerView attaches the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_opendoor_record, parent, false);
        OpenDoorRecordAdapter.ButtonViewHolder holder = new OpenDoorRecordAdapter.ButtonViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OpenDoorRecordAdapter.ButtonViewHolder holder, final int position) {

        // Each getter reads the entry at position, which must be below the list size the
        // RecyclerView was last told.
        String id = mRecordList.get(position).getBatID();
        String reason = mRecordList.get(position).getReason();
        String name = mRecordList.get(position).getName();
        String time = mRecordList.get(position).getTime();
        // The drawer number is already a String, so it is shown as given with no formatting.
        String drawer = mRecordList.get(position).getDrawerNO();

        holder.idTextView.setText(id);
        holder.reasonTextView.setText(reason);
        holder.nameTextView.setText(name);
        holder.timeTextView.setText(time);
        holder.drawerTextView.setText(drawer);
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return mRecordList.size();
    }

}
