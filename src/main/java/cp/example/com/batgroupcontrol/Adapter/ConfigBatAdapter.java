/*
 * Lists battery configuration entries, each row showing a date, battery ID and reason next to an
 * action button. The host registers a ButtonInterface through buttonSetOnclick, and
 * onBindViewHolder gives each row's button a click listener that forwards the button view and the
 * row position to that callback. Row views are inflated in onCreateViewHolder, and the holder
 * finds their children once. The adapter reads the caller's list directly for both binding and the
 * item count.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Data.ConfigbatData;
import cp.example.com.batgroupcontrol.R;

import java.util.List;

public class ConfigBatAdapter extends RecyclerView.Adapter<ConfigBatAdapter.ButtonViewHolder> {
    Context mContext;
    private List<ConfigbatData> mConfigbatList;

    /**
     * Callback for the action button. position identifies which ConfigbatData entry the tapped row
     * was bound to.
     */
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    /**
     * Null until buttonSetOnclick is called; taps before then are ignored.
     */
    private ButtonInterface buttonInterface;

    /**
     * It can be called before or after binding, because each click listener reads this field when
     * the tap happens.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    class ButtonViewHolder extends RecyclerView.ViewHolder {
        View convertView;
        TextView reasonTextView;
        TextView dateTextView;
        TextView idTextView;
        Button actionButton;

        public ButtonViewHolder(View view) {
            super(view);
            convertView = view;
            dateTextView = convertView.findViewById(R.id.cabout_bat_config_date);
            idTextView = convertView.findViewById(R.id.cabout_bat_config_id);
            reasonTextView = convertView.findViewById(R.id.cabout_bat_config_reason);
            actionButton = convertView.findViewById(R.id.cabout_bat_config_btn);
        }
    }

    public ConfigBatAdapter(Context context, List<ConfigbatData> configbatList) {
        mContext = context;
        mConfigbatList = configbatList;

    }

    @Override
    public ConfigBatAdapter.ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout params; attachToRoot false leaves attaching the row
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_cabout_bat_config, parent, false);
        ConfigBatAdapter.ButtonViewHolder holder = new ConfigBatAdapter.ButtonViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ConfigBatAdapter.ButtonViewHolder holder, final int position) {
        // position must index the list as it was when the RecyclerView was last notified.
        String id = mConfigbatList.get(position).getBatID();
        String reason = mConfigbatList.get(position).getReason();
        String date = mConfigbatList.get(position).getDate();
        holder.dateTextView.setText(date);
        holder.idTextView.setText(id);
        holder.reasonTextView.setText(reason);
        // Each bind replaces the button's listener, so a recycled row reports its new position
        // instead of the one it showed before.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so an empty list shows no rows and no button callbacks can fire.
        return mConfigbatList.size();
    }

}
