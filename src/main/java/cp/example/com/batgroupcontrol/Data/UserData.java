/*
 * Holds one user record: id, name, phone, borrow and battery details, several status strings and a
 * position. Each setter stores its argument and each getter returns it. No method validates,
 * converts or links two fields. With no constructor declared, a new instance starts with null
 * strings, 0 ints and 0.0 doubles.
 */
package cp.example.com.batgroupcontrol.Data;

public class UserData {
    private String id;
    private String name;
    private String phone;
    /**
     * dueData is an int while rstData is a String, so the two cannot be compared without
     * converting rstData first.
     */
    private int dueData;//逾期时间
    private String rstData;//剩余天数
    private String borrowBatQR;
    private double borrowBatSOC;
    /**
     * overdueStatus, chargeStatus, freezeStatus and accountStatus are free text, and this class
     * defines no set of allowed values.
     */
    private String overdueStatus;//逾期状态
    private String chargeStatus;//充电状态
    private String freezeStatus;//冻结状态
    private String batcommData;//通信断开时间
    private String borrowData;//借电账单
    private String accountStatus;//账户状态
    private String updMark;//更新标志
    /**
     * lo and la default to 0.0, so a record whose position was never set reads as 0,0.
     */
    private double lo;//经度
    private double la;//纬度
    private int mapId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getUpdMark() {
        return updMark;
    }

    public void setUpdMark(String updMark) {
        this.updMark = updMark;
    }

    public int getMapId() {
        return mapId;
    }

    /**
     * Although the parameter is named id, it writes mapId. The separate id field is set only by
     * setId.
     */
    public void setMapId(int id) {
        this.mapId = id;
    }

    public double getLo() {
        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public String getBorrowData() {
        return borrowData;
    }

    public void setBorrowData(String borrowData) {
        this.borrowData = borrowData;
    }

    public String getBatcommData() {
        return batcommData;
    }

    public void setBatcommData(String batcommData) {
        this.batcommData = batcommData;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getOverdueStatus() {
        return overdueStatus;
    }

    public void setOverdueStatus(String overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    /**
     * No bounds check is applied, so any double is stored as given.
     */
    public double getBorrowBatSOC() {
        return borrowBatSOC;
    }

    public void setBorrowBatSOC(double borrowBatSOC) {
        this.borrowBatSOC = borrowBatSOC;
    }

    public String getBorrowBatQR() {
        return borrowBatQR;
    }

    public void setBorrowBatQR(String borrowBatQR) {
        this.borrowBatQR = borrowBatQR;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns 0 when setDueData was never called, which looks the same as a stored 0.
     */
    public int getDueData() {
        return dueData;
    }

    public void setDueData(int dueData) {
        this.dueData = dueData;
    }

    public String getRstData() {
        return rstData;
    }

    public void setRstData(String rstData) {
        this.rstData = rstData;
    }
}
