/*
 * Data holder for a reply carrying Res, Msg, a nested DataBean, RentStatus and AuthToken at the
 * top level. With no naming annotations Gson matches JSON keys to the exact field names, so
 * missing keys leave numbers at 0 and objects and strings null.
 */
package cp.example.com.batgroupcontrol.Data;

public class EmployeeAnswer {

    private int Res;
    private String Msg;
    private DataBean Data;
    private int RentStatus;
    /**
     * Null when the reply omits it, so read it only after checking.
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
     * Static nested so Gson can create it without an outer EmployeeAnswer; Data stays null when
     * the key is absent.
     */
    public static class DataBean {

        /**
         * An int while the other ids are strings, so a quoted non-numeric AppId fails the parse.
         */
        private int AppId;
        private String AccId;
        private String MemberName;
        private String MemberId;

        public int getAppId() {
            return AppId;
        }

        public void setAppId(int AppId) {
            this.AppId = AppId;
        }

        public String getAccId() {
            return AccId;
        }

        public void setAccId(String AccId) {
            this.AccId = AccId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }
    }
}
