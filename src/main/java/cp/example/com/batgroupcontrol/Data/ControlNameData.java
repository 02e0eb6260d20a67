/*
 * Mutable cabinet name plus a boolean state. A new instance has state false, meaning not opened,
 * until setState(true) is called.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 柜子表格左侧的名称列：柜子名与状态(开启为true)
 */
public class ControlNameData {
    private String controlName;
    private boolean state;

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
