/*
 * Holds one list-style reply as a plain, mutable object graph. The top level carries Res, Msg,
 * RentStatus and AuthToken and points to a DataBean, which holds a RecordCount and a list of
 * EntitiesBean rows, one row per member with status flags, string dates and map coordinates. No
 * method computes or checks anything: each getter returns what its setter last stored, so
 * references stay null and numbers or flags stay 0 or false until filled. To reach a row, a reader
 * goes getData() then getEntities() and must handle a null at either step.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * 用户列表数据
 */

public class GroupMemberInforData {

    /**
     * Plain int with no range check; it reads as 0 until setRes is called.
     */
    private int Res;
    /**
     * Returned exactly as stored and may be null, so string work on it needs a null check first.
     */
    private String Msg;
    /**
     * Null until set, so callers must check it before calling getEntities on it.
     */
    private DataBean Data;
    /**
     * Plain int, 0 until set; nothing in this class reads or interprets it.
     */
    private int RentStatus;
    /**
     * Stored and returned unchanged; nothing here clears or replaces the token on its own.
     */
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

    /**
     * Wraps the list part of the reply; RecordCount and Entities are set by separate calls and
     * never compared.
     */
    public static class DataBean {

        /**
         * Nothing keeps this equal to getEntities().size(), so a count of 50 can arrive with a
         * list of 10 rows or with a null list.
         */
        private int RecordCount;
        private List<EntitiesBean> Entities;

        public int getRecordCount() {
            return RecordCount;
        }

        public void setRecordCount(int RecordCount) {
            this.RecordCount = RecordCount;
        }

        /**
         * Returns the stored list reference, so changes a caller makes to it are seen by everyone
         * else holding this DataBean.
         */
        public List<EntitiesBean> getEntities() {
            return Entities;
        }

        public void setEntities(List<EntitiesBean> Entities) {
            this.Entities = Entities;
        }

        /**
         * One member row; every field is set on its own and no setter looks at any other field.
         */
        public static class EntitiesBean {

            /**
             * Kept as given with no format check; it can be null or empty.
             */
            private String MobileId;
            /**
             * GUStatus and GUStatusDesc are set separately, so changing the code does not update
             * its text.
             */
            private int GUStatus;
            private String GUStatusDesc;
            /**
             * InitDays, AvailableDays and AssignDays are independent ints; AvailableDays is never
             * recomputed from the other two.
             */
            private int InitDays;
            private int AvailableDays;
            /**
             * The date fields (RegDt, CancelDt, AssignDt, LastestCmdDt, CurRentDt) stay strings
             * and are never parsed, so any comparison or ordering by date needs parsing by the
             * caller.
             */
            private String RegDt;
            private String CancelDt;
            private boolean IsActived;
            /**
             * RestCapacity is a double and RestCapacityDesc a separate string; neither is derived
             * from the other.
             */
            private double RestCapacity;
            private String RestCapacityDesc;
            private String AssignDt;
            private int AssignDays;
            /**
             * Each Is... flag is a stored boolean, false by default, and none is computed from
             * other fields: a row can hold AvailableDays 1 with IsAvailableDaysLess3Day still
             * false.
             */
            private boolean IsNonChgBatOver3Day;
            private boolean IsOverDue;
            private boolean IsStopped;
            private boolean IsPaused;
            private boolean IsRestCapacityLess;
            private boolean IsFreezed;
            private boolean IsCurMonthReg;
            private boolean IsYesterdayReg;
            private boolean IsAvailableDaysLess3Day;
            private boolean IsAvailable;
            private boolean IsNormalAcc;
            private boolean IsMember;
            private boolean IsRent;
            /**
             * Longitude, Latitude, CenterX and CenterY take any double with no range check; an
             * unset row reports 0.0 for all four.
             */
            private double Longitude;
            private double Latitude;
            /**
             * GrpId and MapId are plain ints that read as 0 when unset.
             */
            private int GrpId;
            private double CenterX;
            private double CenterY;
            private String EmpName;
            private String LastestCmdDt;
            private String UpdMark;
            private String AddManaName;
            private String RentingBatId;
            private String CurRentDt;
            /**
             * LastestCmdDtStr and CurRentDtStr are separate strings from LastestCmdDt and
             * CurRentDt; setting one leaves its partner untouched.
             */
            private String LastestCmdDtStr;
            private String CurRentDtStr;
            private int MapId;

            public String getCurRentDtStr() {
                return CurRentDtStr;
            }

            /**
             * The parameter name is lower-case, so the bare name on the left binds to the field.
             * Renaming the parameter to match the field would turn this into a self-assignment
             * unless this. is added. The same pattern appears in setLastestCmdDtStr,
             * setRentingBatId, setIsRent, setUpdMark, setCurRentDt, setLastestCmdDt and
             * setAddManaName.
             */
            public void setCurRentDtStr(String curRentDtStr) {
                CurRentDtStr = curRentDtStr;
            }

            public String getLastestCmdDtStr() {
                return LastestCmdDtStr;
            }

            public void setLastestCmdDtStr(String lastestCmdDtStr) {
                LastestCmdDtStr = lastestCmdDtStr;
            }

            public int getMapId() {
                return MapId;
            }

            public void setMapId(int MapId) {
                this.MapId = MapId;
            }

            public int getGrpId() {
                return GrpId;
            }

            public void setGrpId(int GrpId) {
                this.GrpId = GrpId;
            }

            public String getMobileId() {
                return MobileId;
            }

            public void setMobileId(String MobileId) {
                this.MobileId = MobileId;
            }

            public String getEmpName() {
                return EmpName;
            }

            public void setEmpName(String EmpName) {
                this.EmpName = EmpName;
            }

            /**
             * Declared among the accessors rather than with the other fields; it is an ordinary
             * instance field, null until setMemberId runs.
             */
            private String MemberId;

            public String getMemberId() {
                return MemberId;
            }

            public void setMemberId(String MemberId) {
                this.MemberId = MemberId;
            }

            public int getGUStatus() {
                return GUStatus;
            }

            public void setGUStatus(int GUStatus) {
                this.GUStatus = GUStatus;
            }

            public String getGUStatusDesc() {
                return GUStatusDesc;
            }

            public void setGUStatusDesc(String GUStatusDesc) {
                this.GUStatusDesc = GUStatusDesc;
            }

            public int getInitDays() {
                return InitDays;
            }

            public void setInitDays(int InitDays) {
                this.InitDays = InitDays;
            }

            public int getAvailableDays() {
                return AvailableDays;
            }

            public void setAvailableDays(int AvailableDays) {
                this.AvailableDays = AvailableDays;
            }

            public String getRentingBatId() {
                return RentingBatId;
            }

            public void setRentingBatId(String rentingBatId) {
                RentingBatId = rentingBatId;
            }

            /**
             * Boolean getters add the is prefix to names that already start with Is, giving
             * isIsRent; any code that finds accessors by name must use these exact names.
             */
            public boolean isIsRent() {
                return IsRent;
            }

            public void setIsRent(boolean isRent) {
                IsRent = isRent;
            }

            public String getUpdMark() {
                return UpdMark;
            }

            public void setUpdMark(String updMark) {
                UpdMark = updMark;
            }

            public String getRegDt() {
                return RegDt;
            }

            public void setRegDt(String RegDt) {
                this.RegDt = RegDt;
            }

            public String getCurRentDt() {
                return CurRentDt;
            }

            public void setCurRentDt(String curRentDt) {
                CurRentDt = curRentDt;
            }

            public String getCancelDt() {
                return CancelDt;
            }

            public void setCancelDt(String CancelDt) {
                this.CancelDt = CancelDt;
            }

            public boolean isIsActived() {
                return IsActived;
            }

            public void setIsActived(boolean IsActived) {
                this.IsActived = IsActived;
            }

            public double getRestCapacity() {
                return RestCapacity;
            }

            public void setRestCapacity(double RestCapacity) {
                this.RestCapacity = RestCapacity;
            }

            public String getRestCapacityDesc() {
                return RestCapacityDesc;
            }

            public void setRestCapacityDesc(String RestCapacityDesc) {
                this.RestCapacityDesc = RestCapacityDesc;
            }

            public String getAssignDt() {
                return AssignDt;
            }

            public void setAssignDt(String AssignDt) {
                this.AssignDt = AssignDt;
            }

            public int getAssignDays() {
                return AssignDays;
            }

            public void setAssignDays(int AssignDays) {
                this.AssignDays = AssignDays;
            }

            public boolean isIsNonChgBatOver3Day() {
                return IsNonChgBatOver3Day;
            }

            public void setIsNonChgBatOver3Day(boolean IsNonChgBatOver3Day) {
                this.IsNonChgBatOver3Day = IsNonChgBatOver3Day;
            }

            public boolean isIsOverDue() {
                return IsOverDue;
            }

            public void setIsOverDue(boolean IsOverDue) {
                this.IsOverDue = IsOverDue;
            }

            public boolean isIsStopped() {
                return IsStopped;
            }

            public void setIsStopped(boolean IsStopped) {
                this.IsStopped = IsStopped;
            }

            public boolean isIsPaused() {
                return IsPaused;
            }

            public void setIsPaused(boolean IsPaused) {
                this.IsPaused = IsPaused;
            }

            public boolean isIsRestCapacityLess() {
                return IsRestCapacityLess;
            }

            public void setIsRestCapacityLess(boolean IsRestCapacityLess) {
                this.IsRestCapacityLess = IsRestCapacityLess;
            }

            public boolean isIsFreezed() {
                return IsFreezed;
            }

            public void setIsFreezed(boolean IsFreezed) {
                this.IsFreezed = IsFreezed;
            }

            public boolean isIsCurMonthReg() {
                return IsCurMonthReg;
            }

            public void setIsCurMonthReg(boolean IsCurMonthReg) {
                this.IsCurMonthReg = IsCurMonthReg;
            }

            public boolean isIsYesterdayReg() {
                return IsYesterdayReg;
            }

            public void setIsYesterdayReg(boolean IsYesterdayReg) {
                this.IsYesterdayReg = IsYesterdayReg;
            }

            public boolean isIsAvailableDaysLess3Day() {
                return IsAvailableDaysLess3Day;
            }

            public void setIsAvailableDaysLess3Day(boolean IsAvailableDaysLess3Day) {
                this.IsAvailableDaysLess3Day = IsAvailableDaysLess3Day;
            }

            public boolean isIsAvailable() {
                return IsAvailable;
            }

            public void setIsAvailable(boolean IsAvailable) {
                this.IsAvailable = IsAvailable;
            }

            public boolean isIsNormalAcc() {
                return IsNormalAcc;
            }

            public void setIsNormalAcc(boolean IsNormalAcc) {
                this.IsNormalAcc = IsNormalAcc;
            }

            public boolean isIsMember() {
                return IsMember;
            }

            public void setIsMember(boolean IsMember) {
                this.IsMember = IsMember;
            }

            public String getLastestCmdDt() {
                return LastestCmdDt;
            }

            public void setLastestCmdDt(String lastestCmdDt) {
                LastestCmdDt = lastestCmdDt;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public double getCenterX() {
                return CenterX;
            }

            public void setCenterX(double CenterX) {
                this.CenterX = CenterX;
            }

            public double getCenterY() {
                return CenterY;
            }

            public void setCenterY(double CenterY) {
                this.CenterY = CenterY;
            }

            public String getAddManaName() {
                return AddManaName;
            }

            public void setAddManaName(String addManaName) {
                AddManaName = addManaName;
            }
        }
    }
}
