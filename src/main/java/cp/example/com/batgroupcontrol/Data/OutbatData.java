/*
 * Mutable outside-stock row made of four plain strings. The outside-battery list shows them in the
 * order battery id, operator, source and time, for example a dispatched battery with the
 * dispatcher as operator.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 柜外电池页面的一行：电池ID、操作人、来源及加入时间
 */
public class OutbatData {
    private String batID;
    private String name;
    private String reason;
    private String time;

    public String getBatID() {
        return batID;
    }

    public void setBatID(String batID) {
        this.batID = batID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
