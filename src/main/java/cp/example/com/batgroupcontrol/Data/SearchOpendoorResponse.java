/*
 * Holds one reply made of a status code, a message, a rent status value, an auth token string and
 * a list of log entries, each entry a DataBean. Every member is a private field with a public
 * getter and setter, and no method checks or converts anything. Ints start at 0, the boolean at
 * false and references at null, and they keep those values until a setter or a field-writing tool
 * fills them. Callers must test Data and the string fields for null before using them.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists, and all state
 * arrives through setters after creation.
 */
public class SearchOpendoorResponse {

    /**
     * Res and the other capitalized fields carry no annotations, so any tool that maps fields by
     * name sees exactly these spellings. Renaming a field breaks that match even though its getter
     * and setter would still compile.
     */
    private int Res;
    private String Msg;
    private int RentStatus;
    private String AuthToken;
    /**
     * getData returns this same list reference, not a copy, so a caller that edits the list
     * changes what every later getData call sees. setData likewise keeps the caller's own list.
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
     * The class is static, so it is created without an outer instance. It shares its simple name
     * with SearchOutBatResponse.DataBean in the same package, so code using both must write the
     * outer class name to tell them apart.
     */
    public static class DataBean {

        private int IOLogId;
        private int SiteId;
        private String SiteName;
        private String AreaName;
        private String CabinetId;
        private int UnitNo;
        private String BatteryId;
        /**
         * The int code fields here and the String fields ending in Desc are stored independently,
         * and no method keeps a code and a neighbouring text in step.
         */
        private int IOCata;
        private String IOCataDesc;
        private int BattOwnerChg;
        private String BattOwnerChgDesc;
        /**
         * An unset value leaves DoorClosed false, and isDoorClosed reports that exactly like a
         * value set to false, so callers cannot tell a missing value from an explicit one.
         */
        private boolean DoorClosed;
        private String ManaName;
        private int RVE_Cause;
        private String RevertExpDesc;
        private int REE_Cause;
        private String RentExpDesc;
        private int Cmd;
        /**
         * OccurDt is kept as raw text with no parsing, so any ordering or date arithmetic must
         * parse it first.
         */
        private String OccurDt;
        private int OpenDoorAppId;
        private int OpenDoorManaId;
        private int BattDispatchId;
        private String MobileId;
        private String MemberName;

        public int getIOLogId() {
            return IOLogId;
        }

        public void setIOLogId(int IOLogId) {
            this.IOLogId = IOLogId;
        }

        public String getOccurDt() {
            return OccurDt;
        }

        public void setOccurDt(String OccurDt) {
            this.OccurDt = OccurDt;
        }

        public int getSiteId() {
            return SiteId;
        }

        public void setSiteId(int SiteId) {
            this.SiteId = SiteId;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getCabinetId() {
            return CabinetId;
        }

        public void setCabinetId(String CabinetId) {
            this.CabinetId = CabinetId;
        }

        public int getUnitNo() {
            return UnitNo;
        }

        public void setUnitNo(int UnitNo) {
            this.UnitNo = UnitNo;
        }

        public String getBatteryId() {
            return BatteryId;
        }

        public void setBatteryId(String BatteryId) {
            this.BatteryId = BatteryId;
        }

        public int getIOCata() {
            return IOCata;
        }

        public void setIOCata(int IOCata) {
            this.IOCata = IOCata;
        }

        public String getIOCataDesc() {
            return IOCataDesc;
        }

        public void setIOCataDesc(String IOCataDesc) {
            this.IOCataDesc = IOCataDesc;
        }

        public int getBattOwnerChg() {
            return BattOwnerChg;
        }

        public void setBattOwnerChg(int BattOwnerChg) {
            this.BattOwnerChg = BattOwnerChg;
        }

        public String getBattOwnerChgDesc() {
            return BattOwnerChgDesc;
        }

        public void setBattOwnerChgDesc(String BattOwnerChgDesc) {
            this.BattOwnerChgDesc = BattOwnerChgDesc;
        }

        /**
         * The is prefix follows the usual bean convention for a primitive boolean property.
         */
        public boolean isDoorClosed() {
            return DoorClosed;
        }

        public void setDoorClosed(boolean DoorClosed) {
            this.DoorClosed = DoorClosed;
        }

        public int getOpenDoorAppId() {
            return OpenDoorAppId;
        }

        public void setOpenDoorAppId(int OpenDoorAppId) {
            this.OpenDoorAppId = OpenDoorAppId;
        }

        public int getOpenDoorManaId() {
            return OpenDoorManaId;
        }

        public void setOpenDoorManaId(int OpenDoorManaId) {
            this.OpenDoorManaId = OpenDoorManaId;
        }

        public String getManaName() {
            return ManaName;
        }

        public void setManaName(String ManaName) {
            this.ManaName = ManaName;
        }

        public int getBattDispatchId() {
            return BattDispatchId;
        }

        public void setBattDispatchId(int BattDispatchId) {
            this.BattDispatchId = BattDispatchId;
        }

        public int getRVE_Cause() {
            return RVE_Cause;
        }

        public void setRVE_Cause(int RVE_Cause) {
            this.RVE_Cause = RVE_Cause;
        }

        public String getRevertExpDesc() {
            return RevertExpDesc;
        }

        public void setRevertExpDesc(String RevertExpDesc) {
            this.RevertExpDesc = RevertExpDesc;
        }

        public int getREE_Cause() {
            return REE_Cause;
        }

        public void setREE_Cause(int REE_Cause) {
            this.REE_Cause = REE_Cause;
        }

        public String getRentExpDesc() {
            return RentExpDesc;
        }

        public void setRentExpDesc(String RentExpDesc) {
            this.RentExpDesc = RentExpDesc;
        }

        public int getCmd() {
            return Cmd;
        }

        public void setCmd(int Cmd) {
            this.Cmd = Cmd;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getMobileId() {
            return MobileId;
        }

        public void setMobileId(String MobileId) {
            this.MobileId = MobileId;
        }
    }
}
