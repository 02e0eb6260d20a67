/*
 * Lists users as rows showing name, phone, ID and a day count, each with an action button.
 * onCreateViewHolder inflates a row and the holder finds its text views and button once.
 * onBindViewHolder fills them from the UserData at that position and attaches a click listener.
 * That listener passes the button and position to the ButtonInterface registered through
 * buttonSetOnclick, and does nothing while none is registered.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Data.UserData;
import cp.example.com.batgroupcontrol.R;

import java.util.List;

public class NewUserAdapter extends RecyclerView.Adapter<NewUserAdapter.ButtonViewHolder> {
    Context mContext;
    private List<UserData> mUserList;

    /**
     * Receives the tapped user-action button and the adapter position, which the host uses to find
     * the UserData entry.
     */
    public interface ButtonInterface {
        void onclick(View view, int position);
    }
    /**
     * Read when a tap happens, not when the row is bound, so setting it late still takes effect
     * for rows already on screen.
     */
    private ButtonInterface buttonInterface;
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Caches each row's views so a rebind only sets text and a listener.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {
        View convertView;
        TextView nameTextView;
        TextView phoneTextView;
        TextView idTextView;
        View layout;
        TextView dayTextView;
        Button userActionButton;
        public ButtonViewHolder(View view) {
            super(view);
            convertView = view;
            nameTextView = convertView.findViewById(R.id.list_newuser_name);
            phoneTextView = convertView.findViewById(R.id.list_newuser_phone);
            idTextView = convertView.findViewById(R.id.list_newuser_id);
            dayTextView = convertView.findViewById(R.id.list_newuser_day);
            userActionButton = convertView.findViewById(R.id.user_action);
        }
    }

    public NewUserAdapter(Context context, List<UserData> userList) {
        mContext = context;
        mUserList = userList;

    }
    @Override
    public NewUserAdapter.ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the RecyclerView adds the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_newuser, parent, false);
        NewUserAdapter.ButtonViewHolder holder = new NewUserAdapter.ButtonViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NewUserAdapter.ButtonViewHolder holder, final int position) {
        String name = mUserList.get(position).getName();
        String phone= mUserList.get(position).getPhone();
        String id =mUserList.get(position).getId();
        // getDueData returns an int count of days, shown with "天" appended, for example 30 gives
        // "30天".
        int day =mUserList.get(position).getDueData();

        holder.nameTextView.setText(name);
        holder.phoneTextView.setText(phone);
        holder.idTextView.setText(id);
        holder.dayTextView.setText(day+"天");

        // Re-set on every bind so the captured position matches the row's current entry after
        // recycling.
        holder.userActionButton.setOnClickListener(new View.OnClickListener() {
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
        // Taken from the shared list; the caller must notify the adapter after changing that list.
        return mUserList.size();
    }

}
