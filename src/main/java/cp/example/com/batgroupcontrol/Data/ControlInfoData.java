/*
 * Holds one message string in infor, exposed as ControlInfor through a plain getter and setter.
 */
package cp.example.com.batgroupcontrol.Data;

public class ControlInfoData {
    private String infor;   //信息体

    public String getControlInfor()
    {
        return infor;
    }

    public void setControlInfor(String infor)
    {
        this.infor = infor;
    }
}
