/*
 * Feeds a two-dimensional scrollable panel in which row 0 is a header built from controlInfoList,
 * column 0 shows the entries of controlNameList, and every other cell shows
 * controlContentList[row-1][column-1]. The panel sizes the grid from getRowCount and
 * getColumnCount and classifies each cell with getItemViewType. It then inflates the matching
 * station layout in onCreateViewHolder and fills the cell in onBindViewHolder, which hands off to
 * one of three set...View helpers. The three lists come from the public setters and must line up:
 * one content row per name, and each content row at least as long as the header list. Name cells
 * are coloured by their state, some content columns by their text, and a click on a name cell goes
 * to the registered listener.
 */
package cp.example.com.batgroupcontrol.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kelin.scrollablepanel.library.PanelAdapter;

import cp.example.com.batgroupcontrol.Data.ControlContentData;
import cp.example.com.batgroupcontrol.Data.ControlInfoData;
import cp.example.com.batgroupcontrol.Data.ControlNameData;
import cp.example.com.batgroupcontrol.R;

import java.util.ArrayList;
import java.util.List;

public class StationControlViewPageAdapter extends PanelAdapter {

    /**
     * All three lists start empty, so before the setters run the panel reports a 1x1 grid holding
     * only the top-left title cell.
     */
    private List<ControlNameData> controlNameList = new ArrayList<>();
    private List<ControlInfoData> controlInfoList = new ArrayList<>();
    private List<List<ControlContentData>> controlContentList = new ArrayList<>();

    /**
     * View-type codes returned by getItemViewType and switched on by both onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private static final int CONTROL_QR_TYPE = 0;
    private static final int CONTROL_INFO_TYPE = 1;
    private static final int CONTROL_CONTENT_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    /**
     * ControlQrViewItem Click Listener
     */
    public interface ControlQrViewItemClick {
        /**
         * position is the panel row of the clicked name cell, which counts from 1 because row 0 is
         * the header, so the matching controlNameList entry is at position - 1.
         */
        void onControlQrViewItemClick(View view, int position);
    }
    /**
     * The field is read inside onClick, so whichever listener is set at the moment of the click is
     * the one called.
     */
    private ControlQrViewItemClick mOnControlQrViewItemClick;
    public void setOnControlQrViewItemClick(ControlQrViewItemClick onControlQrViewItemClick) {
        mOnControlQrViewItemClick = onControlQrViewItemClick;
    }

    @Override
    public int getRowCount() {
        // One extra row for header row 0; for example, 5 names give 6 rows.
        return controlNameList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // One extra column for name column 0; for example, 9 header entries give 10 columns, which
        // makes content columns 7, 8 and 9 reachable.
        return controlInfoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int rowPosition, int columnPosition) {
        // The type is derived again from the position, so each cast below matches the holder class
        // that onCreateViewHolder built for the same cell.
        final int type = getItemViewType(rowPosition, columnPosition);
        switch (type) {
            case CONTROL_QR_TYPE:
                setControlnNameView(rowPosition, (ControlQrViewHolder) viewHolder);
                break;
            case CONTROL_INFO_TYPE:
                setControlInfoView(columnPosition,(ControlInfoViewHolder) viewHolder);
                break;
            case CONTROL_CONTENT_TYPE:
                setContentView(rowPosition,columnPosition, (ControlContentViewHolder) viewHolder);
                break;
            // The top-left cell binds no data and shows whatever its inflated layout holds.
            case TITLE_TYPE:
                break;
            default:
                setContentView(rowPosition,columnPosition, (ControlContentViewHolder) viewHolder);
                break;
        }
    }

    @Override
    public int getItemViewType(int rowPosition, int columnPosition) {
        // Worked cases: (0,0) is the title, (3,0) is a name, (0,4) is a header and (3,4) is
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
        // Each type inflates its own layout with attachToRoot false, which leaves attaching the
        // view to the panel; an unknown type falls back to a content cell.
        switch (type) {
            case TITLE_TYPE:
                return new ControlTitleViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_station_title, viewGroup, false));
            case CONTROL_QR_TYPE:
                return new ControlQrViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_station_qr, viewGroup, false));
            case CONTROL_INFO_TYPE:
                return new ControlInfoViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_station_info, viewGroup, false));
            case CONTROL_CONTENT_TYPE:
                return new ControlContentViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_station_content, viewGroup, false));
            default:
                return new ControlContentViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_station_content, viewGroup, false));
        }
    }

    //顶部表头内容部分设置
    private void setControlInfoView(int position, ControlInfoViewHolder viewHolder){//位置，内容
        //取ArrayList内的数据赋给类对象
        final ControlInfoData infoData = controlInfoList.get(position- 1);
        // Column 1 maps to header entry 0; when the entry is null, the text is not bound.
        if (infoData != null && position > 0){
            //动态设置Android布局内的控件里的元素
            viewHolder.infoTextView.setText(infoData.getControlInfor());
        }
    }

    //左侧名称列设置。状态正常显示绿色，否则红色
    private void setControlnNameView(int position, ControlQrViewHolder viewHolder){
        //取ArrayList内的数据赋给类对象
        final int index = position;
        // Row n reads name entry n-1; for example, row 1 shows controlNameList.get(0).
        final ControlNameData nameData = controlNameList.get(position-1);
        if (nameData != null && position > 0) {
            //动态设置Android布局内的控件里的元素
            viewHolder.controlQrTextView.setText(nameData.getControlName());
            // Both branches set a colour, so a recycled holder never keeps the colour of the row
            // it showed before.
            if (controlNameList.get(position-1).isState())
                viewHolder.controlQrTextView.setTextColor(Color.GREEN);
            else
                viewHolder.controlQrTextView.setTextColor(Color.RED);

            //实现加载项中项点击响应函数
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                // A new listener replaces the old one on every bind, so a recycled view reports
                // its current row; index is that panel row, not the list index.
                @Override
                public void onClick(View v) {
                    //点击事件回调
                    mOnControlQrViewItemClick.onControlQrViewItemClick(v, index);
                }
            });
        }
    }


    //中间主要内容部分设置。实现异常颜色标识
    private void setContentView(int rowPosition, int columnPosition, ControlContentViewHolder viewHolder){
        //取ArrayList内的数据赋给类对象
        final ControlContentData contentData = controlContentList.get(rowPosition - 1).get(columnPosition - 1);
        // Both coordinates shift down by one; for example, cell (2,3) reads
        // controlContentList.get(1).get(2).
        if (contentData != null && rowPosition > 0 && columnPosition > 0) {
            //动态设置Android布局内的控件里的元素
            //动态设置布局内元素的背景
            viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
            //设置显示的内容
            viewHolder.controlContentTextView.setText(contentData.getContent());
            // The background and black text are reset on every bind, so a recycled holder starts
            // from the defaults before the column rules below recolour it.
            viewHolder.controlContentTextView.setTextColor(Color.BLACK);

            //具体哪一列的特殊标识
            if(columnPosition == 9 || columnPosition == 7){
                // Columns 7 and 9 turn green only for the exact text 正常 and red for any other
                // text.
                if(contentData.getContent().equals("正常")){
                    viewHolder.controlContentTextView.setTextColor(Color.GREEN);
                }else
                    viewHolder.controlContentTextView.setTextColor(Color.RED);
            }
            else if(columnPosition == 8){
                // Column 8 reverses the rule: it is red for 隐藏 and green otherwise. Every other
                // column stays black.
                if(contentData.getContent().equals("隐藏")){
                    viewHolder.controlContentTextView.setTextColor(Color.RED);
                }else
                    viewHolder.controlContentTextView.setTextColor(Color.GREEN);
            }

        }
    }


    //左上角题目的显示内容
    private static class ControlTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ControlTitleViewHolder(View view) {
            super(view);
            this.titleTextView = view.findViewById(R.id.list_station_title);
        }
    }

    //主要内容列表元素设置与加载
    private static class ControlContentViewHolder extends RecyclerView.ViewHolder {
        public TextView controlContentTextView;
        /**
         * The root view is kept so that setContentView can change the cell background.
         */
        public View view;
        public ControlContentViewHolder(View view) {
            super(view);
            this.view = view;
            this.controlContentTextView = view.findViewById(R.id.list_station_content);
        }
    }

    //左侧名称列表元素设置与加载
    private static class ControlQrViewHolder extends RecyclerView.ViewHolder {
        public TextView controlQrTextView;
        public ControlQrViewHolder(View view) {
            super(view);
            this.controlQrTextView = view.findViewById(R.id.list_station_qr);
        }
    }

    //顶部表头元素设置与加载
    private static class ControlInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView infoTextView;
        public ControlInfoViewHolder(View itemView) {
            super(itemView);
            infoTextView = itemView.findViewById(R.id.list_station_infor);
        }
    }


    /**
     * 设置项目名称列表显示元素
     * @param nameList
     */
    public void setcontrolNameList(List<ControlNameData> nameList) {
        // The setter keeps the caller's own list object, so the row count follows that list's size
        // whenever the panel asks again.
        this.controlNameList = nameList;
    }

    /**
     * 设置顶部表头列表显示元素
     * @param infoList
     */
    public void setcontrolInfoList(List<ControlInfoData> infoList) {
        // The header list fixes the column count, so every content row must be at least this long.
        this.controlInfoList = infoList;
    }

    /**
     * 设置中间主要内容列表显示元素
     * @param itemList
     */
    public void setcontrolContentList(List<List<ControlContentData>> itemList) {
        // The outer list is indexed by name row and each inner list by header column.
        this.controlContentList = itemList;
    }
}
