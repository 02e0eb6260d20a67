/*
 * Six independent String fields make up one row of a door-open record list. Each setter stores its
 * argument as given, so no value is parsed or checked, and any of them may be null.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 开门记录页面的数据模型
 */

public class OpenDoorRecordData {

    private String cabID;//柜子的ID
    /**
     * Kept as text, so sorting rows by this field compares strings: "10" sorts before "9".
     */
    private String drawerNO;//抽屉号
    private String time;//开门时间
    private String name;//操作人员姓名
    private String batID;//电池ID
    private String reason;//开门原因

    public String getCabID() {
        return cabID;
    }

    public void setCabID(String cabID) {
        this.cabID = cabID;
    }

    public String getDrawerNO() {
        return drawerNO;
    }

    public void setDrawerNO(String drawerNO) {
        this.drawerNO = drawerNO;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatID() {
        return batID;
    }

    public void setBatID(String batID) {
        this.batID = batID;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
