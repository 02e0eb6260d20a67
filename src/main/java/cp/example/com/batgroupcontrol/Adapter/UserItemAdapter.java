/*
 * Adapter for a ListView of name and value rows. getCount and getItem read the list given to the
 * constructor, and getView fills each row's two text views from the item at that position. It
 * reuses a recycled row when the list passes one in.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Data.UserItemData;
import cp.example.com.batgroupcontrol.R;

import java.util.List;

/**
 * 人员详情列表：每行显示项目名与值
 */
public class UserItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserItemData> mItemList;

    public UserItemAdapter(Context context, List<UserItemData> itemList) {
        mContext = context;
        mItemList = itemList;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the list attaches the row itself. Recycled
            // rows skip this step.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_user_info, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.user_info_name)).setText(mItemList.get(position).getName());
        ((TextView) convertView.findViewById(R.id.user_info_value)).setText(mItemList.get(position).getValue());
        return convertView;
    }
}
