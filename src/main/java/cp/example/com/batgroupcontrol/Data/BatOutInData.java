/*
 * Mutable ledger row made of four plain strings, direction and time included. Any formatting or
 * ordering is left to whoever fills it. The ledger screen shows them as battery id, reason,
 * direction and time.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 柜外电池进出台账的一行：电池ID、原因、方向(加入/移出柜外)及时间
 */
public class BatOutInData {
    private String batID;
    private String reason;
    private String dir;
    private String time;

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

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
