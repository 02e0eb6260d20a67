/*
 * Shows battery in/out records as rows of a RecyclerView, one row per BatOutInData entry, each
 * with battery ID, reason, direction and time. onCreateViewHolder inflates a row and the holder
 * finds its four text views once; onBindViewHolder then fills them from the entry at the given
 * position. getItemCount and onBindViewHolder both read the same list, and the adapter keeps the
 * caller's list rather than a copy, so edits the caller makes to it appear only after the
 * RecyclerView is notified and rebinds.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Data.BatOutInData;
import cp.example.com.batgroupcontrol.R;

import java.util.List;

public class BatOutInRecordAdapter extends RecyclerView.Adapter<BatOutInRecordAdapter.ButtonViewHolder> {
    Context mContext;
    /**
     * Shared with the caller by reference. Its size must match what the RecyclerView was last
     * told, because getItemCount reports it and binding indexes into it.
     */
    private List<BatOutInData> mBatOutInList;

    /**
     * Holds the text views so a recycled row can be rebound by setting text alone, without
     * searching the view tree again.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {
        View convertView;
        TextView idTextView;
        TextView reasonTextView;
        TextView dirTextView;
        TextView timeTextView;

        public ButtonViewHolder(View view) {
            super(view);
            convertView = view;
            idTextView = convertView.findViewById(R.id.batoutin_record_id);
            reasonTextView = convertView.findViewById(R.id.batoutin_record_reason);
            dirTextView = convertView.findViewById(R.id.batoutin_record_dir);
            timeTextView = convertView.findViewById(R.id.batoutin_record_time);
        }
    }

    public BatOutInRecordAdapter(Context context, List<BatOutInData> batOutInList) {
        mContext = context;
        mBatOutInList = batOutInList;
    }

    @Override
    public BatOutInRecordAdapter.ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params for the row, and the
        // RecyclerView attaches the view itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_batoutin_record, parent, false);
        BatOutInRecordAdapter.ButtonViewHolder holder = new BatOutInRecordAdapter.ButtonViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BatOutInRecordAdapter.ButtonViewHolder holder, final int position) {
        // position is in 0..getItemCount()-1, so get() stays in range as long as the list has not
        // shrunk since the last notify.
        String id = mBatOutInList.get(position).getBatID();
        String reason = mBatOutInList.get(position).getReason();
        String dir = mBatOutInList.get(position).getDir();
        String time = mBatOutInList.get(position).getTime();
        holder.idTextView.setText(id);
        holder.reasonTextView.setText(reason);
        holder.dirTextView.setText(dir);
        holder.timeTextView.setText(time);
    }


    @Override
    public int getItemCount() {
        // An empty list gives 0, and then no rows are created or bound.
        return mBatOutInList.size();
    }

}
