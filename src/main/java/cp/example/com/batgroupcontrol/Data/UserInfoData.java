/*
 * Mutable holder for one header label, null until setInfor runs.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 人员表格顶部的表头
 */
public class UserInfoData {
    private String infor;

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }
}
