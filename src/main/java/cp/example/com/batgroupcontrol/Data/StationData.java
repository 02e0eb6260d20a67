/*
 * Holds one record of numeric counters, a current reading, several status strings and a QR text,
 * with a getter and setter per field and no logic between them. Ints default to 0, current to 0.0
 * and strings to null until set.
 */
package cp.example.com.batgroupcontrol.Data;

public class StationData {
    private int seqNo;
    /**
     * current is a double, so it can carry fractional readings, and no range or unit is enforced
     * here.
     */
    private double current;
    /**
     * The status fields are free text, so the caller makes any comparison against expected values
     * and must handle null.
     */
    private String comStatus;
    private String useStatus;
    private String fireAlarm;

    private int ordNumber;
    private int batNumber;
    private int cellNumber;
    private String qr;

    private String fireDetection;
    private String electMode;
    /**
     * maxChargingUnitCnt accepts any int, negatives included, and nothing checks it against
     * cellNumber or batNumber.
     */
    private int maxChargingUnitCnt;

    public int getMaxChargingUnitCnt() {
        return maxChargingUnitCnt;
    }

    public void setMaxChargingUnitCnt(int maxChargingUnitCnt) {
        this.maxChargingUnitCnt = maxChargingUnitCnt;
    }

    public String getElectMode() {
        return electMode;
    }

    public void setElectMode(String electMode) {
        this.electMode = electMode;
    }

    public String getFireDetection() {
        return fireDetection;
    }

    public void setFireDetection(String fireDetection) {
        this.fireDetection = fireDetection;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public int getCellNumber() {
        return cellNumber;
    }

    public void setCellNumber(int cellNumber) {
        this.cellNumber = cellNumber;
    }

    public int getBatNumber() {
        return batNumber;
    }

    public void setBatNumber(int batNumber) {
        this.batNumber = batNumber;
    }

    public int getOrdNumber() {
        return ordNumber;
    }

    public void setOrdNumber(int ordNumber) {
        this.ordNumber = ordNumber;
    }

    public int getSeqNo() {
        return seqNo;
    }

    /**
     * The parameter is named id, but it writes seqNo, and getSeqNo returns that same value.
     */
    public void setSeqNo(int id) {
        this.seqNo = id;
    }


    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }


    public String getComStatus() {
        return comStatus;
    }

    public void setComStatus(String comStatus) {
        this.comStatus = comStatus;
    }


    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getFireAlarm() {
        return fireAlarm;
    }

    public void setFireAlarm(String fireAlarm) {
        this.fireAlarm = fireAlarm;
    }

}
