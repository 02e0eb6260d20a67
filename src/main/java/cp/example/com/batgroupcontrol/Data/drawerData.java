/*
 * Holds a set of readings and flags: a voltage string, capacity, tempearture, current, several
 * booleans and a qr string. The only constructor takes a value for every field, and the setters
 * later change single fields. No method derives one field from another, so canRent and canRevert
 * stay as given even when other flags change. Several boolean fields have both an is and a get
 * accessor reading the same field.
 */
package cp.example.com.batgroupcontrol.Data;

public class drawerData {
    /**
     * voltage is text carrying its unit, as its initializer shows. No number is parsed from it
     * here.
     */
    private String voltage = "0V";
    private int capacity =0;
    private boolean boardcardStatus = false;
    private boolean batStatus= false;
    private boolean orderFlag= false;
    private boolean doorStatus= false;
    private int tempearture = 0;
    private double current = 0;
    private boolean chargecardStatus=false;
    private boolean batinsert=false;
    private boolean lockStatus=false;
    private boolean canRent=false;
    private boolean canRevert=false;
    private String qr="";

    /**
     * The argument order differs from the field order: voltage, capacity, boardcard, batStatus,
     * orderFlag, doorStatus, qr, batinsert, tempearture, chargecardStatus, lockStatus, current,
     * canrent, canrevert. Many booleans sit next to each other, so swapping two of them still
     * compiles.
     */
    public drawerData(String voltage, int capacity, boolean boardcard, boolean batStatus, boolean orderFlag, boolean doorStatus, String  qr, boolean batinsert, int tempearture, boolean chargecardStatus, boolean lockStatus, double current,boolean canrent,boolean canrevert){
        // Every field is assigned in this body, so a null voltage or qr argument is stored as
        // null.
        this.voltage = voltage;
        this.capacity = capacity;
        this.boardcardStatus = boardcard;
        this.doorStatus = doorStatus;
        this.batStatus = batStatus;
        this.orderFlag = orderFlag;
        this.qr = qr;
        this.tempearture = tempearture;
        this.batinsert = batinsert;
        this.chargecardStatus = chargecardStatus;
        this.lockStatus = lockStatus;
        this.current = current;
        this.canRent = canrent;
        this.canRevert = canrevert;
    }

    /**
     * canRent and canRevert are stored flags, not computed from lockStatus, doorStatus or
     * batinsert. Setting lockStatus to true leaves canRent at its earlier value.
     */
    public boolean isCanRent() {
        return canRent;
    }

    public void setCanRent(boolean canRent) {
        this.canRent = canRent;
    }

    public boolean isCanRevert() {
        return canRevert;
    }

    public void setCanRevert(boolean canRevert) {
        this.canRevert = canRevert;
    }

    public boolean isBoardcardStatus() {
        return boardcardStatus;
    }

    /**
     * isBatStatus and getBatStatus both read batStatus, so either may be used. The same holds for
     * the orderFlag, doorStatus and boardcardStatus pairs.
     */
    public boolean isBatStatus() {
        return batStatus;
    }

    public boolean isOrderFlag() {
        return orderFlag;
    }

    public boolean isDoorStatus() {
        return doorStatus;
    }

    /**
     * tempearture is an int with no range check here, and its accessors keep that spelling.
     */
    public int getTempearture() {
        return tempearture;
    }

    public void setTempearture(int tempearture) {
        this.tempearture = tempearture;
    }

    /**
     * current is a double, so fractional readings are kept, unlike tempearture and capacity, which
     * are ints.
     */
    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public boolean isChargecardStatus() {
        return chargecardStatus;
    }

    public void setChargecardStatus(boolean chargecardStatus) {
        this.chargecardStatus = chargecardStatus;
    }

    public boolean isBatinsert() {
        return batinsert;
    }

    public void setBatinsert(boolean batinsert) {
        this.batinsert = batinsert;
    }

    public boolean isLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(boolean lockStatus) {
        this.lockStatus = lockStatus;
    }

    public boolean getBatStatus() {
        return batStatus;
    }

    public void setBatStatus(boolean batStatus) {
        this.batStatus = batStatus;
    }

    public boolean getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(boolean orderFlag) {
        this.orderFlag = orderFlag;
    }

    public boolean getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(boolean doorStatus) {
        this.doorStatus = doorStatus;
    }

    public String getQr() {
        return qr;
    }

    /**
     * Stored as given, so passing null makes getQr return null.
     */
    public void setQr(String qr) {
        this.qr = qr;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public boolean getBoardcardStatus() {
        return boardcardStatus;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setBoardcardStatus(boolean boardcard) {
        boardcardStatus = boardcard;
    }
}
