/*
 * Holds a version reply: Res, Msg, RentStatus and a nested Data object whose Version entry carries
 * VerNo, VerFile, AppUrl and related strings. Reading AppUrl takes
 * getData().getVersion().getAppUrl(). Each step returns null until its setter has run, so callers
 * must check every level.
 */
package cp.example.com.batgroupcontrol.Data;

public class VersionResponse {

    private int Res;
    private String Msg;
    /**
     * The only path to the version details, and null until setData runs.
     */
    private DataBean Data;
    private int RentStatus;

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

    /**
     * Static nested wrapper whose single field is the Version entry.
     */
    public static class DataBean {

        private VersionBean Version;

        public VersionBean getVersion() {
            return Version;
        }

        public void setVersion(VersionBean Version) {
            this.Version = Version;
        }

        /**
         * All values are kept as given. VerNo is a String, so any comparison between versions is
         * left to the caller and nothing here orders them numerically.
         */
        public static class VersionBean {

            private String HostPort;
            private int KeyId;
            private String VerNo;
            private String VerFile;
            private String VerDesc;
            private String AddDt;
            private String AppUrl;

            public String getHostPort() {
                return HostPort;
            }

            public void setHostPort(String HostPort) {
                this.HostPort = HostPort;
            }

            public int getKeyId() {
                return KeyId;
            }

            public void setKeyId(int KeyId) {
                this.KeyId = KeyId;
            }

            public String getVerNo() {
                return VerNo;
            }

            public void setVerNo(String VerNo) {
                this.VerNo = VerNo;
            }

            public String getVerFile() {
                return VerFile;
            }

            public void setVerFile(String VerFile) {
                this.VerFile = VerFile;
            }

            public String getVerDesc() {
                return VerDesc;
            }

            public void setVerDesc(String VerDesc) {
                this.VerDesc = VerDesc;
            }

            public String getAddDt() {
                return AddDt;
            }

            public void setAddDt(String AddDt) {
                this.AddDt = AddDt;
            }

            /**
             * AppUrl and HostPort are separate strings, and this class does not join them into one
             * address.
             */
            public String getAppUrl() {
                return AppUrl;
            }

            public void setAppUrl(String AppUrl) {
                this.AppUrl = AppUrl;
            }
        }
    }
}
