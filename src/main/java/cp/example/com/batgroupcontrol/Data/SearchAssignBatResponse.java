/*
 * Adds the pending-battery list to the shared answer fields, so one object carries Res, Msg,
 * AuthToken and Data. Each DataBean holds one dispatch: record id, battery id, dispatcher, time
 * text and group id.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * 待签收(已调度)电池的查询应答
 */
public class SearchAssignBatResponse extends ServerAnswer {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Id;
        private String BatteryId;
        private String Dispatcher;
        private String DispatchDt;
        private int GrpId;

        public int getId() {
            return Id;
        }

        public String getBatteryId() {
            return BatteryId;
        }

        public String getDispatcher() {
            return Dispatcher;
        }

        public String getDispatchDt() {
            return DispatchDt;
        }

        public int getGrpId() {
            return GrpId;
        }
    }
}
