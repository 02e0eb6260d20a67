/*
 * Mutable pending-signing row. The int id identifies the dispatch record, reason carries the
 * dispatcher's name and date is plain text. The signing list shows battery id, dispatcher and
 * time, followed by a sign button.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 待签收电池的一行：调度记录Id、电池ID、调度人及调度时间
 */
public class ConfigbatData {
    private int id;
    private String batID;
    private String reason;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
