/*
 * Holds one reply made of Res, Msg, RentStatus, AuthToken and a list of DataBean entries, each
 * entry a flat record of ints, doubles, booleans and strings. No method computes, checks or
 * converts anything: each setter stores its argument as given and each getter hands back the
 * stored value. Any rule about what a value means therefore lives in the callers. Until a setter
 * runs, ints read 0, doubles 0.0 and booleans false, while the strings and the list read null.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * The capitalized field names are kept exactly as they stand. Renaming one also changes what any
 * name-based mapping of this class matches.
 */
public class UnRegisterMemberData {

    /**
     * Nothing here defines which Res values mean success, and a reply whose Res was never set
     * reads 0.
     */
    private int Res;
    private String Msg;
    private int RentStatus;
    private String AuthToken;
    /**
     * Stays null until setData runs, so check for null before walking the entries.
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

    /**
     * Stores the caller's list itself, not a copy. A later change to that list by the caller
     * changes this object's Data as well, and entries added through the list returned by getData
     * land here too.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One entry of the list; being static, it is built without an outer instance. Several pairs of
     * fields hold related facts, such as a code and its text or a count and a flag, and this class
     * does not keep them in step.
     */
    public static class DataBean {

        private int MapId;
        private int GrpId;
        private String MobileId;
        private String EmpName;
        private String MemberId;
        /**
         * GUStatus and GUStatusDesc are separate fields. Setting one leaves the other unchanged,
         * so a caller that updates the code must also set the text.
         */
        private int GUStatus;
        private String GUStatusDesc;
        /**
         * InitDays, AvailableDays and AssignDays have no range check, so negative values are
         * stored as given.
         */
        private int InitDays;
        private int AvailableDays;
        private boolean IsRent;
        private String UpdMark;
        /**
         * RegDt, CurRentDt, CancelDt, AssignDt and LastestCmdDt are kept as raw strings, and each
         * reads null until set. Any parsing or comparison of them happens outside this class.
         */
        private String RegDt;
        private String CurRentDt;
        private String CancelDt;
        private boolean IsActived;
        /**
         * RestCapacity and RestCapacityDesc are independent. Setting RestCapacity to 35.5 leaves
         * RestCapacityDesc at whatever it held before.
         */
        private double RestCapacity;
        private String RestCapacityDesc;
        private String AssignDt;
        private int AssignDays;
        private boolean IsNonChgBatOver3Day;
        private boolean IsOverDue;
        private boolean IsStopped;
        private boolean IsPaused;
        private boolean IsRestCapacityLess;
        private boolean IsFreezed;
        private boolean IsCurMonthReg;
        private boolean IsYesterdayReg;
        /**
         * This flag is not derived from AvailableDays. With AvailableDays set to 2 and this flag
         * never set, isIsAvailableDaysLess3Day still returns false.
         */
        private boolean IsAvailableDaysLess3Day;
        private boolean IsAvailable;
        private boolean IsNormalAcc;
        private boolean IsMember;
        private String LastestCmdDt;
        /**
         * Longitude and Latitude default to 0.0, so an entry whose coordinates were never set
         * reads as 0,0. It cannot be told apart from one set to zero.
         */
        private double Longitude;
        private double Latitude;
        /**
         * CenterX and CenterY form a second pair of doubles, and nothing here links or converts
         * between them and Longitude and Latitude.
         */
        private double CenterX;
        private double CenterY;
        private String AddManaName;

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

        /**
         * Boolean accessors put "is" in front of the full field name, giving isIsRent, isIsActived
         * and so on. Callers must use that exact spelling.
         */
        public boolean isIsRent() {
            return IsRent;
        }

        public void setIsRent(boolean IsRent) {
            this.IsRent = IsRent;
        }

        public String getUpdMark() {
            return UpdMark;
        }

        public void setUpdMark(String UpdMark) {
            this.UpdMark = UpdMark;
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

        public void setCurRentDt(String CurRentDt) {
            this.CurRentDt = CurRentDt;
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

        public void setLastestCmdDt(String LastestCmdDt) {
            this.LastestCmdDt = LastestCmdDt;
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

        /**
         * Like every setter here, it stores the reference as given, so passing null makes
         * getAddManaName return null.
         */
        public void setAddManaName(String AddManaName) {
            this.AddManaName = AddManaName;
        }
    }
}
