/*
 * Shows one row per cabinet drawer: battery voltage, capacity, current, temperature and presence,
 * plus charge-board, unit-board and door-lock labels that are black when normal and red when
 * faulty. onBindViewHolder reads a drawerData entry and turns its numbers into text with units and
 * its flags into label text and colours. The drawer background is yellow when getDoorStatus is
 * false and white otherwise. A tap on a row's open-door button passes the button and the row
 * position to the LockButtonInterface set through lockbuttonSetOnclick. The field is read at tap
 * time, so a listener registered after rows are bound still receives taps.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Data.drawerData;
import cp.example.com.batgroupcontrol.R;

import java.util.List;

public class CabinetBatDrawerAdapter extends RecyclerView.Adapter<CabinetBatDrawerAdapter.ButtonViewHolder> {
    Context mContext;
    private List<drawerData> mDrawerList;
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);
    }
    /**
     * Null until lockbuttonSetOnclick is called; taps that arrive while it is null are dropped.
     */
    private LockButtonInterface lockbuttonInterface;
    private AlarmButtonInterface alarmbuttonInterface;

    class ButtonViewHolder extends RecyclerView.ViewHolder {
        View convertView;
        TextView voltageTextView;
        TextView capacityTextView;
        TextView boardcardTextView;
        TextView currentTextView;
        TextView batinsertTextView;
        TextView chargecastTextView;
        TextView doorTextView;
        TextView tempeartureTextView;
        Button lockButton;
        /**
         * The whole drawer area, whose background colour shows the door state during binding.
         */
        View layout;
        Button alarmButton;

        public ButtonViewHolder(View view) {
            super(view);
            convertView = view;
            layout = convertView.findViewById(R.id.bat_drawer_layout);
            voltageTextView = convertView.findViewById(R.id.drawer_bat_voltage_text);
            capacityTextView =  convertView.findViewById(R.id.drawer_bat_capacity_text);
            boardcardTextView =  convertView.findViewById(R.id.drawer_cabinet_boardcast_text);
            currentTextView =  convertView.findViewById(R.id.drawer_bat_current_text);
            batinsertTextView =  convertView.findViewById(R.id.drawer_bat_inout_text);
            chargecastTextView =  convertView.findViewById(R.id.drawer_cabinet_chargeerror_text);
            doorTextView =  convertView.findViewById(R.id.drawer_cabinet_door_text);
            tempeartureTextView =  convertView.findViewById(R.id.drawer_cabinet_tempearture_text);
            lockButton = convertView.findViewById(R.id.open_door_btn);
        }
    }

    public CabinetBatDrawerAdapter(Context context, List<drawerData> drawerList) {
        mContext = context;
        mDrawerList = drawerList;

    }
    @Override
    public CabinetBatDrawerAdapter.ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bat_drawer, parent, false);
        CabinetBatDrawerAdapter.ButtonViewHolder holder = new CabinetBatDrawerAdapter.ButtonViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CabinetBatDrawerAdapter.ButtonViewHolder holder, final int position) {

        String voltage = mDrawerList.get(position).getVoltage();
        String qr = mDrawerList.get(position).getQr();
        int capacity = mDrawerList.get(position).getCapacity();
        boolean boardcardStatus = mDrawerList.get(position).getBoardcardStatus();
        boolean batStatus = mDrawerList.get(position).getBatStatus();
        boolean doorStatus = mDrawerList.get(position).getDoorStatus();
        boolean orderFlag = mDrawerList.get(position).getOrderFlag();
        boolean lockStatus = mDrawerList.get(position).isLockStatus();
        boolean chargecardStatus = mDrawerList.get(position).isChargecardStatus();
        double current = mDrawerList.get(position).getCurrent();
        int tempearture = mDrawerList.get(position).getTempearture();
        boolean insert = mDrawerList.get(position).isBatinsert();
        boolean canRent = mDrawerList.get(position).isCanRent();
        boolean canRevert = mDrawerList.get(position).isCanRevert();

        holder.voltageTextView.setText(voltage );
        // capacity is an int percentage, for example 80 gives "容量80%".
        holder.capacityTextView.setText("容量"+capacity+"%");
        // current is a double, so 1.5 gives "1.5A" and 0 gives "0.0A".
        holder.currentTextView.setText(current +"A");
        holder.tempeartureTextView.setText(tempearture + "℃");

        // The text comes from isBatinsert, while the colour below comes from getBatStatus, so the
        // two flags are set separately. qr must not be null when insert is true, because length()
        // is called on it.
        if (insert){
            // show only the last four characters of the battery QR code
            if (qr.length()>4){
                holder.batinsertTextView.setText("电池:" + qr.substring(qr.length()-4));
            }else {
                holder.batinsertTextView.setText("电池:有");
            }
        }else {
            holder.batinsertTextView.setText("电池:无");
        }
        // A true batStatus marks the battery label red whatever its text says.
        if (!batStatus){
            holder.batinsertTextView.setTextColor(Color.BLACK);

        }else {
            holder.batinsertTextView.setTextColor(Color.RED);
        }

        if (chargecardStatus){
            holder.chargecastTextView.setTextColor(Color.BLACK);
            holder.chargecastTextView.setText("充电板正常");
        }else {
            holder.chargecastTextView.setTextColor(Color.RED);
            holder.chargecastTextView.setText("充电板故障");
        }

        if (boardcardStatus){
            holder.boardcardTextView.setTextColor(Color.BLACK);
            holder.boardcardTextView.setText("单元板正常");
        }else {
            holder.boardcardTextView.setTextColor(Color.RED);
            holder.boardcardTextView.setText("单元板故障");
        }

        // The lock label follows isLockStatus: true shows the normal label in black, false
        // shows the fault label in red.
        if (lockStatus){
            holder.doorTextView.setTextColor(Color.BLACK);
            holder.doorTextView.setText("门锁正常");
        }else {
            holder.doorTextView.setTextColor(Color.RED);
            holder.doorTextView.setText("门锁故障");
        }

        // Every bind sets the background either way. A recycled row therefore never keeps the
        // colour from its previous drawer.
        if (!doorStatus){
            holder.layout.setBackgroundColor(Color.YELLOW);
        }else {
            holder.layout.setBackgroundColor(Color.WHITE);
        }

        // A new listener replaces the one left from the row's previous drawer on each bind. The
        // position it reports is the one captured at this bind.
        holder.lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockbuttonInterface != null){
                    lockbuttonInterface.onclick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDrawerList.size();
    }

    /**
     * Stores the listener in the public field declared just below. This method only assigns it.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Receives the tapped open-door button and the adapter position of its drawer row.
     */
    public interface LockButtonInterface {
        void onclick(View view, int position);
    }
    public void lockbuttonSetOnclick(LockButtonInterface lockbuttonInterface) {
        this.lockbuttonInterface = lockbuttonInterface;
    }

    public interface AlarmButtonInterface {
        void onclick(View view, int position);
    }
    public void alarmbuttonSetOnclick(AlarmButtonInterface buttonInterface) {
        this.alarmbuttonInterface = buttonInterface;
    }
}
