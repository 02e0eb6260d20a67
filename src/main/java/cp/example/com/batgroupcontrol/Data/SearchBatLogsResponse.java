/*
 * Holds the reply to a search by battery ID. It has the same top-level Res, Msg, RentStatus and
 * AuthToken fields as the other replies, followed by a list of DataBean entries. Each entry holds
 * one group's identity and its OutCabBatteryLogsBean rows. Every field is a plain stored value
 * with no checks, so references may be null and numbers or flags read 0 or false when unset.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * 根据电池ID，返回各个柜子的查询到的业务数据
 */

public class SearchBatLogsResponse {

    private int Res;
    private String Msg;
    private int RentStatus;
    private String AuthToken;
    /**
     * Unlike the other replies, Data is a list rather than a single DataBean: callers must iterate
     * it, and it may be null or empty.
     */
    private List<DataBean> Data;

    public int getRes() {
        return Res;
    }

    public void setRes(int Res) {
        this.Res = Res;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getRentStatus() {
        return RentStatus;
    }

    public void setRentStatus(int RentStatus) {
        this.RentStatus = RentStatus;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String AuthToken) {
        this.AuthToken = AuthToken;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One group's entry: GrpId, GrpName, ParentId and GrpCata alongside its battery lists, all set
     * independently.
     */
    public static class DataBean {

        private int GrpId;
        private String GrpName;
        private int ParentId;
        private int GrpCata;
        /**
         * The element type is left open as List<?>, so entries can only be read as Object.
         */
        private List<?> OutCabBatterys;
        /**
         * May be null or empty for a group; nothing here guarantees at least one log row per
         * entry.
         */
        private List<OutCabBatteryLogsBean> OutCabBatteryLogs;

        public int getGrpId() {
            return GrpId;
        }

        public void setGrpId(int GrpId) {
            this.GrpId = GrpId;
        }

        public String getGrpName() {
            return GrpName;
        }

        public void setGrpName(String GrpName) {
            this.GrpName = GrpName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getGrpCata() {
            return GrpCata;
        }

        public void setGrpCata(int GrpCata) {
            this.GrpCata = GrpCata;
        }

        public List<?> getOutCabBatterys() {
            return OutCabBatterys;
        }

        public void setOutCabBatterys(List<?> OutCabBatterys) {
            this.OutCabBatterys = OutCabBatterys;
        }

        public List<OutCabBatteryLogsBean> getOutCabBatteryLogs() {
            return OutCabBatteryLogs;
        }

        public void setOutCabBatteryLogs(List<OutCabBatteryLogsBean> OutCabBatteryLogs) {
            this.OutCabBatteryLogs = OutCabBatteryLogs;
        }

        /**
         * One log row; its own GrpId is set separately and is not checked against the enclosing
         * DataBean's GrpId.
         */
        public static class OutCabBatteryLogsBean {

            /**
             * Plain int, 0 when unset, with no uniqueness check across rows.
             */
            private int OBLogId;
            private int GrpId;
            private String BatteryId;
            /**
             * Status, FrmCata and BreakCata are bare ints. FrmCata and BreakCata each have a
             * separate Desc string that is not updated when the code changes, and Status has no
             * text at all.
             */
            private int Status;
            private int FrmCata;
            private String FrmCataDesc;
            /**
             * DispatchDt, AcceptDt and BreakDt stay strings and are never parsed, so ordering rows
             * by time needs parsing by the caller.
             */
            private String DispatchDt;
            /**
             * Each id and its name are set separately (DispatchManaId with Dispatcher,
             * AcceptManaId with Accepter), so a row can hold an id with a null name; ToManaId and
             * Revoker are likewise separate fields.
             */
            private int DispatchManaId;
            private String Dispatcher;
            /**
             * Unit numbers take any int; an unset row reports 0, which cannot be told apart here
             * from a real unit 0.
             */
            private int OutFrmUnitNo;
            private int ToUnitNo;
            private int AcceptManaId;
            private String Accepter;
            private String AcceptDt;
            private int BreakCata;
            private String BreakCataDesc;
            private String BreakDt;
            private int ToManaId;
            private String Revoker;
            /**
             * Cabinet ids are strings kept as given, stored separately from the int unit numbers.
             */
            private String OutFrmCabId;
            private String ToCabinetId;

            public int getOBLogId() {
                return OBLogId;
            }

            public void setOBLogId(int OBLogId) {
                this.OBLogId = OBLogId;
            }

            public int getGrpId() {
                return GrpId;
            }

            public void setGrpId(int GrpId) {
                this.GrpId = GrpId;
            }

            public String getBatteryId() {
                return BatteryId;
            }

            public void setBatteryId(String BatteryId) {
                this.BatteryId = BatteryId;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getFrmCata() {
                return FrmCata;
            }

            public void setFrmCata(int FrmCata) {
                this.FrmCata = FrmCata;
            }

            public String getFrmCataDesc() {
                return FrmCataDesc;
            }

            public void setFrmCataDesc(String FrmCataDesc) {
                this.FrmCataDesc = FrmCataDesc;
            }

            public String getDispatchDt() {
                return DispatchDt;
            }

            public void setDispatchDt(String DispatchDt) {
                this.DispatchDt = DispatchDt;
            }

            public int getDispatchManaId() {
                return DispatchManaId;
            }

            public void setDispatchManaId(int DispatchManaId) {
                this.DispatchManaId = DispatchManaId;
            }

            public String getDispatcher() {
                return Dispatcher;
            }

            public void setDispatcher(String Dispatcher) {
                this.Dispatcher = Dispatcher;
            }

            public int getOutFrmUnitNo() {
                return OutFrmUnitNo;
            }

            public void setOutFrmUnitNo(int OutFrmUnitNo) {
                this.OutFrmUnitNo = OutFrmUnitNo;
            }

            public int getToUnitNo() {
                return ToUnitNo;
            }

            public void setToUnitNo(int ToUnitNo) {
                this.ToUnitNo = ToUnitNo;
            }

            public int getAcceptManaId() {
                return AcceptManaId;
            }

            public void setAcceptManaId(int AcceptManaId) {
                this.AcceptManaId = AcceptManaId;
            }

            public String getAccepter() {
                return Accepter;
            }

            public void setAccepter(String Accepter) {
                this.Accepter = Accepter;
            }

            public String getAcceptDt() {
                return AcceptDt;
            }

            public void setAcceptDt(String AcceptDt) {
                this.AcceptDt = AcceptDt;
            }

            public int getBreakCata() {
                return BreakCata;
            }

            public void setBreakCata(int BreakCata) {
                this.BreakCata = BreakCata;
            }

            public String getBreakCataDesc() {
                return BreakCataDesc;
            }

            public void setBreakCataDesc(String BreakCataDesc) {
                this.BreakCataDesc = BreakCataDesc;
            }

            public String getBreakDt() {
                return BreakDt;
            }

            public void setBreakDt(String BreakDt) {
                this.BreakDt = BreakDt;
            }

            public int getToManaId() {
                return ToManaId;
            }

            public void setToManaId(int ToManaId) {
                this.ToManaId = ToManaId;
            }

            public String getRevoker() {
                return Revoker;
            }

            public void setRevoker(String Revoker) {
                this.Revoker = Revoker;
            }

            public String getOutFrmCabId() {
                return OutFrmCabId;
            }

            public void setOutFrmCabId(String OutFrmCabId) {
                this.OutFrmCabId = OutFrmCabId;
            }

            public String getToCabinetId() {
                return ToCabinetId;
            }

            public void setToCabinetId(String ToCabinetId) {
                this.ToCabinetId = ToCabinetId;
            }
        }
    }
}
