/*
 * Holds the reply to a management login as plain, mutable fields. The top level has the same Res,
 * Msg, RentStatus and AuthToken layout as the other replies. Its DataBean carries group identity,
 * a set of counters and flags, and a list of SubGrpsBean entries that each hold a GrpId and a
 * GrpName. Nothing is computed: getters return stored values, references default to null, and
 * numbers and flags default to 0 or false.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * 管理账号登录成功后，返回的响应数据
 */

public class LoginResponseData {

    private int Res;
    private String Msg;
    /**
     * Null until set, so readers must check it before reading any group field.
     */
    private DataBean Data;
    private int RentStatus;
    private String AuthToken;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static class DataBean {

        /**
         * GrpId, ParentId and GrpCata are plain ints; nothing here checks that ParentId names any
         * known group.
         */
        private int GrpId;
        private String GrpName;
        private int ParentId;
        private int GrpCata;
        private int AvailableDays;
        private int Rent;
        /**
         * The counters are independent ints. Nothing keeps NormalEmpCnt, OverDueEmpCnt,
         * StoppedEmpCnt and the rest summing to EmpCnt, so an EmpCnt of 10 with a NormalEmpCnt of
         * 7 says nothing about how the other 3 are split.
         */
        private int CurMonthRegs;
        private int YesterdayRegs;
        private int CurAvailableEmps;
        private int CurRented;
        private int EmpCnt;
        private int NormalEmpCnt;
        private int OverDueEmpCnt;
        private int StoppedEmpCnt;
        private int PauseChargeEmpCnt;
        private int FreezedEmpCnt;
        private int AvailableDaysLess3DayEmpCnt;
        private int NonChgBatOver3DayEmpCnt;
        private int RestCapcityLessEmpCnt;
        /**
         * MasterLogin and NeedRemindGoingOverDue are plain flags, false until set; nothing in this
         * class acts on them.
         */
        private boolean MasterLogin;
        private int ActivedCnt;
        private boolean NeedRemindGoingOverDue;
        /**
         * The element type is left open as List<?>, so entries can only be read as Object, and
         * nothing but null can be added.
         */
        private List<?> DateSumms;
        private List<?> YearMonthSumms;
        /**
         * Stored and returned as the same reference, not copied; it may be null as well as empty.
         */
        private List<SubGrpsBean> SubGrps;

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

        public int getAvailableDays() {
            return AvailableDays;
        }

        public void setAvailableDays(int AvailableDays) {
            this.AvailableDays = AvailableDays;
        }

        public int getRent() {
            return Rent;
        }

        public void setRent(int Rent) {
            this.Rent = Rent;
        }

        public int getCurMonthRegs() {
            return CurMonthRegs;
        }

        public void setCurMonthRegs(int CurMonthRegs) {
            this.CurMonthRegs = CurMonthRegs;
        }

        public int getYesterdayRegs() {
            return YesterdayRegs;
        }

        public void setYesterdayRegs(int YesterdayRegs) {
            this.YesterdayRegs = YesterdayRegs;
        }

        public int getCurAvailableEmps() {
            return CurAvailableEmps;
        }

        public void setCurAvailableEmps(int CurAvailableEmps) {
            this.CurAvailableEmps = CurAvailableEmps;
        }

        public int getCurRented() {
            return CurRented;
        }

        public void setCurRented(int CurRented) {
            this.CurRented = CurRented;
        }

        public int getEmpCnt() {
            return EmpCnt;
        }

        public void setEmpCnt(int EmpCnt) {
            this.EmpCnt = EmpCnt;
        }

        public int getNormalEmpCnt() {
            return NormalEmpCnt;
        }

        public void setNormalEmpCnt(int NormalEmpCnt) {
            this.NormalEmpCnt = NormalEmpCnt;
        }

        public int getOverDueEmpCnt() {
            return OverDueEmpCnt;
        }

        public void setOverDueEmpCnt(int OverDueEmpCnt) {
            this.OverDueEmpCnt = OverDueEmpCnt;
        }

        public int getStoppedEmpCnt() {
            return StoppedEmpCnt;
        }

        public void setStoppedEmpCnt(int StoppedEmpCnt) {
            this.StoppedEmpCnt = StoppedEmpCnt;
        }

        public int getPauseChargeEmpCnt() {
            return PauseChargeEmpCnt;
        }

        public void setPauseChargeEmpCnt(int PauseChargeEmpCnt) {
            this.PauseChargeEmpCnt = PauseChargeEmpCnt;
        }

        public int getFreezedEmpCnt() {
            return FreezedEmpCnt;
        }

        public void setFreezedEmpCnt(int FreezedEmpCnt) {
            this.FreezedEmpCnt = FreezedEmpCnt;
        }

        public int getAvailableDaysLess3DayEmpCnt() {
            return AvailableDaysLess3DayEmpCnt;
        }

        public void setAvailableDaysLess3DayEmpCnt(int AvailableDaysLess3DayEmpCnt) {
            this.AvailableDaysLess3DayEmpCnt = AvailableDaysLess3DayEmpCnt;
        }

        public int getNonChgBatOver3DayEmpCnt() {
            return NonChgBatOver3DayEmpCnt;
        }

        public void setNonChgBatOver3DayEmpCnt(int NonChgBatOver3DayEmpCnt) {
            this.NonChgBatOver3DayEmpCnt = NonChgBatOver3DayEmpCnt;
        }

        public int getRestCapcityLessEmpCnt() {
            return RestCapcityLessEmpCnt;
        }

        public void setRestCapcityLessEmpCnt(int RestCapcityLessEmpCnt) {
            this.RestCapcityLessEmpCnt = RestCapcityLessEmpCnt;
        }

        public boolean isMasterLogin() {
            return MasterLogin;
        }

        public void setMasterLogin(boolean MasterLogin) {
            this.MasterLogin = MasterLogin;
        }

        public int getActivedCnt() {
            return ActivedCnt;
        }

        public void setActivedCnt(int ActivedCnt) {
            this.ActivedCnt = ActivedCnt;
        }

        public boolean isNeedRemindGoingOverDue() {
            return NeedRemindGoingOverDue;
        }

        public void setNeedRemindGoingOverDue(boolean NeedRemindGoingOverDue) {
            this.NeedRemindGoingOverDue = NeedRemindGoingOverDue;
        }

        public int getParentId() {
            return ParentId;
        }

        /**
         * The parameter is lower-case, so the bare ParentId on the left is the field; setGrpCata
         * below works the same way.
         */
        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getGrpCata() {
            return GrpCata;
        }

        public void setGrpCata(int grpCata) {
            GrpCata = grpCata;
        }

        public List<?> getDateSumms() {
            return DateSumms;
        }

        public void setDateSumms(List<?> DateSumms) {
            this.DateSumms = DateSumms;
        }

        public List<?> getYearMonthSumms() {
            return YearMonthSumms;
        }

        public void setYearMonthSumms(List<?> YearMonthSumms) {
            this.YearMonthSumms = YearMonthSumms;
        }

        public List<SubGrpsBean> getSubGrps() {
            return SubGrps;
        }

        public void setSubGrps(List<SubGrpsBean> SubGrps) {
            this.SubGrps = SubGrps;
        }

        /**
         * Minimal sub-group entry; nothing ties its GrpId to the outer GrpId or ParentId.
         */
        public static class SubGrpsBean {

            private int GrpId;
            private String GrpName;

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
        }
    }
}
