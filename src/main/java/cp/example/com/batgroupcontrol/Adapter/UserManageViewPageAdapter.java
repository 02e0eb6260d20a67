/*
 * Supplies a scrollable grid panel in which row 0 is a header from controlInfoList, column 0 shows
 * the names in controlQrList, and every other cell (row, column) shows
 * controlContentList[row-1][column-1]. The panel sizes the grid from getRowCount and
 * getColumnCount and classifies each cell with getItemViewType. It then inflates the control
 * layouts in onCreateViewHolder and fills cells in onBindViewHolder through three private
 * set...View helpers. The setters install the three lists, which must line up: one content row per
 * name, and at least one content entry per header entry. Only content columns 3 and 10 get warning
 * colours, and a click on a name cell reaches the registered listener with its panel row.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kelin.scrollablepanel.library.PanelAdapter;

import cp.example.com.batgroupcontrol.Data.GroupAccountData;
import cp.example.com.batgroupcontrol.Data.UserContentData;
import cp.example.com.batgroupcontrol.Data.UserInfoData;
import cp.example.com.batgroupcontrol.R;

import java.util.ArrayList;
import java.util.List;

public class UserManageViewPageAdapter extends PanelAdapter {

    /**
     * All three lists start empty, so until the setters run the grid is 1x1 and holds only the
     * title cell.
     */
    private List<GroupAccountData> controlQrList = new ArrayList<>();
    private List<UserInfoData> controlInfoList = new ArrayList<>();
    private List<List<UserContentData>> controlContentList = new ArrayList<>();

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they
     * only need to be distinct.
     */
    private static final int CONTROL_QR_TYPE = 0;
    private static final int CONTROL_INFO_TYPE = 1;
    private static final int CONTROL_CONTENT_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    public interface ControlQrViewItemClick {
        /**
         * position is the panel row, counted from 1 because of the header, so the clicked account
         * is controlQrList.get(position - 1).
         */
        void onControlQrViewItemClick(View view, int position);
    }

    /**
     * The field is read when a click happens, not when the row is bound, so the latest listener
     * set is the one called.
     */
    private UserManageViewPageAdapter.ControlQrViewItemClick mOnControlQrViewItemClick;
    public void setOnControlQrViewItemClick(UserManageViewPageAdapter.ControlQrViewItemClick onControlQrViewItemClick) {
        mOnControlQrViewItemClick = onControlQrViewItemClick;
    }

    @Override
    public int getRowCount() {
        // One extra row for the header; for example, 4 accounts give 5 rows.
        return controlQrList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // One extra column for the name column; for example, 10 header entries give 11 columns,
        // which makes content column 10 reachable.
        return controlInfoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int rowPosition, int columnPosition) {
        // The type is recomputed from the position, so each cast matches the holder that
        // onCreateViewHolder created for that cell.
        final int type = getItemViewType(rowPosition, columnPosition);
        switch (type) {
            case CONTROL_QR_TYPE:
                setControlQrView(rowPosition, (UserManageViewPageAdapter.ControlQrViewHolder) viewHolder);
                break;
            case CONTROL_INFO_TYPE:
                setControlInfoView(columnPosition,(UserManageViewPageAdapter.ControlInfoViewHolder) viewHolder);
                break;
            case CONTROL_CONTENT_TYPE:
                setContentView(rowPosition,columnPosition, (UserManageViewPageAdapter.ControlContentViewHolder) viewHolder);
                break;
            // The top-left title cell gets no data and keeps its inflated layout.
            case TITLE_TYPE:
                break;
            default:
                setContentView(rowPosition,columnPosition, (UserManageViewPageAdapter.ControlContentViewHolder) viewHolder);
                break;
        }
    }

    @Override
    public int getItemViewType(int rowPosition, int columnPosition) {
        // Worked cases: (0,0) is the title, (2,0) is a name, (0,5) is a header and (2,5) is
        // content.
        if (columnPosition == 0) {
            if (rowPosition == 0) {
                return TITLE_TYPE;
            } else {
                return CONTROL_QR_TYPE;
            }
        }
        return rowPosition == 0 ? CONTROL_INFO_TYPE : CONTROL_CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Layouts are inflated with attachToRoot false so that the panel does the attaching;
        // unknown types fall back to a content cell.
        switch (type) {
            case TITLE_TYPE:
                return new UserManageViewPageAdapter.ControlTitleViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_control_title, viewGroup, false));
            case CONTROL_QR_TYPE:
                return new UserManageViewPageAdapter.ControlQrViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_control_qr, viewGroup, false));
            case CONTROL_INFO_TYPE:
                return new UserManageViewPageAdapter.ControlInfoViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_control_info, viewGroup, false));
            case CONTROL_CONTENT_TYPE:
                return new UserManageViewPageAdapter.ControlContentViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_control_content, viewGroup, false));
            default:
                return new UserManageViewPageAdapter.ControlContentViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_control_content, viewGroup, false));
        }
    }

    //顶部表头内容部分设置
    private void setControlInfoView(int position, UserManageViewPageAdapter.ControlInfoViewHolder viewHolder){//位置，内容
        //取ArrayList内的数据赋给类对象
        final UserInfoData infoData = controlInfoList.get(position- 1);
        // Column 1 maps to header entry 0; a null entry skips binding.
        if (infoData != null && position > 0){
            //动态设置Android布局内的控件里的元素
            viewHolder.infoTextView.setText(infoData.getInfor());
        }
    }

    //左侧名称列设置
    private void setControlQrView(int position, UserManageViewPageAdapter.ControlQrViewHolder viewHolder){
        //取ArrayList内的数据赋给类对象
        final int index = position;
        // Row n shows account n-1. Unlike the content cells, this column never sets a text colour.
        final GroupAccountData nameData = controlQrList.get(position-1);
        if (nameData != null && position > 0) {
            //动态设置Android布局内的控件里的元素
            viewHolder.controlQrTextView.setText(nameData.getName());

            //实现加载项中项点击响应函数
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                // The listener is replaced on every bind, so a recycled name cell reports the row
                // it currently shows.
                @Override
                public void onClick(View v) {
                    mOnControlQrViewItemClick.onControlQrViewItemClick(v, index);
                }
            });
        }
    }

    //中间主要内容部分设置。实现异常颜色标识
    private void setContentView(int rowPosition, int columnPosition, UserManageViewPageAdapter.ControlContentViewHolder viewHolder){
        //取ArrayList内的数据赋给类对象
        final UserContentData contentData = controlContentList.get(rowPosition - 1).get(columnPosition - 1);
        // Both coordinates shift by one; for example, cell (3,10) reads
        // controlContentList.get(2).get(9).
        if (contentData != null && rowPosition > 0 && columnPosition > 0) {
            //动态设置Android布局内的控件里的元素
            //动态设置布局内元素的背景
            viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
            //设置显示的内容
            viewHolder.controlContentTextView.setText(contentData.getContent());
            // Columns 3 and 10 can only switch to red, so this reset is what turns a recycled red
            // cell back to black.
            viewHolder.controlContentTextView.setTextColor(Color.BLACK);

            //具体哪一列的特殊标识
            if(columnPosition == 3){
                // Column 3 turns red only for the exact text 离线.
                if(contentData.getContent().equals("离线")){
                    viewHolder.controlContentTextView.setTextColor(Color.RED);
                }
            }
            else if(columnPosition == 10){
                // Column 10 turns red for any text other than 正常; every other column stays black.
                if(!contentData.getContent().equals("正常")){
                    viewHolder.controlContentTextView.setTextColor(Color.RED);
                }
            }

        }
    }


    //左上角题目的显示内容
    private static class ControlTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ControlTitleViewHolder(View view) {
            super(view);
            this.titleTextView = view.findViewById(R.id.list_control_title);
        }
    }

    //主要内容列表元素设置与加载
    private static class ControlContentViewHolder extends RecyclerView.ViewHolder {
        public TextView controlContentTextView;
        /**
         * The root view is kept so that setContentView can set the cell background.
         */
        public View view;
        public ControlContentViewHolder(View view) {
            super(view);
            this.view = view;
            this.controlContentTextView = view.findViewById(R.id.list_control_content);
        }
    }

    //左侧名称列表元素设置与加载
    private static class ControlQrViewHolder extends RecyclerView.ViewHolder {
        public TextView controlQrTextView;
        public ControlQrViewHolder(View view) {
            super(view);
            this.controlQrTextView = view.findViewById(R.id.list_control_qr);
        }
    }

    //顶部表头元素设置与加载
    private static class ControlInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView infoTextView;
        public ControlInfoViewHolder(View itemView) {
            super(itemView);
            infoTextView = itemView.findViewById(R.id.list_control_infor);
        }
    }


    public void setcontrolQrList(List<GroupAccountData> controlQrList) {
        // The setter keeps the caller's list object itself, so the row count follows that list's
        // current size.
        this.controlQrList = controlQrList;
    }

    public void setcontrolInfoList(List<UserInfoData> infoList) {
        // The header list fixes the column count, so every content row must hold at least this
        // many entries.
        this.controlInfoList = infoList;
    }

    public void setcontrolContentList(List<List<UserContentData>> itemList) {
        // The outer list is indexed by account row and each inner list by header column.
        this.controlContentList = itemList;
    }
}
