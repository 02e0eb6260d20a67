/*
 * Models a reply made of a status code, a message, a rent status, an auth token and a list of
 * groups. Each group DataBean holds an id, a name, a parent id, a category value and two lists:
 * typed battery records of type OutCabBatterysBean, and a second list whose element type is left
 * open. Data goes in only through setters and comes out only through getters, with no checks or
 * conversions, so unset ints read 0 and unset strings and lists read null. Callers walking from
 * Data down to OutCabBatterys must guard each level for null.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every value is supplied after creation.
 */
public class SearchOutBatResponse {

    private int Res;
    private String Msg;
    private int RentStatus;
    private String AuthToken;
    /**
     * getData and setData pass this list reference through unchanged, so edits made through either
     * side are seen by the other.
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
     * This has the same simple name as SearchOpendoorResponse.DataBean but is a different type, so
     * imports must pick the right outer class.
     */
    public static class DataBean {

        private int GrpId;
        private String GrpName;
        /**
         * ParentId is a plain int: nothing here looks up or checks the group it refers to, and an
         * unset value reads 0.
         */
        private int ParentId;
        private int GrpCata;
        private List<OutCabBatterysBean> OutCabBatterys;
        /**
         * The wildcard element type means callers can read entries only as Object and cannot add
         * anything but null, so using this list needs a cast or an instanceof check on each
         * element.
         */
        private List<?> OutCabBatteryLogs;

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

        public List<OutCabBatterysBean> getOutCabBatterys() {
            return OutCabBatterys;
        }

        public void setOutCabBatterys(List<OutCabBatterysBean> OutCabBatterys) {
            this.OutCabBatterys = OutCabBatterys;
        }

        public List<?> getOutCabBatteryLogs() {
            return OutCabBatteryLogs;
        }

        public void setOutCabBatteryLogs(List<?> OutCabBatteryLogs) {
            this.OutCabBatteryLogs = OutCabBatteryLogs;
        }

        /**
         * The class is nested two levels deep but static, so it is built without any DataBean or
         * reply instance. Its GrpId is a separate value, and nothing keeps it equal to the
         * enclosing DataBean's GrpId.
         */
        public static class OutCabBatterysBean {

            private int OBLogId;
            private int GrpId;
            private String BatteryId;
            private int Status;
            private int FrmCata;
            private String FrmCataDesc;
            /**
             * DispatchDt and AcceptDt are stored as unparsed strings, so the caller must parse
             * them before comparing them.
             */
            private String DispatchDt;
            private int DispatchManaId;
            private String Dispatcher;
            /**
             * AcceptManaId and Accepter, like DispatchManaId and Dispatcher, are separate fields
             * set independently, and nothing here checks that an id and its neighbouring text
             * agree.
             */
            private int AcceptManaId;
            private String Accepter;
            private String AcceptDt;
            private String OutFrmCabId;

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

            public String getOutFrmCabId() {
                return OutFrmCabId;
            }

            public void setOutFrmCabId(String OutFrmCabId) {
                this.OutFrmCabId = OutFrmCabId;
            }
        }
    }
}
